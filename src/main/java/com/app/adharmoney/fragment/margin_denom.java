/*
 * Lists the margintab.denom records in a vertical RecyclerView through margin_denom_Adapter. The
 * list is built in onCreateView. The adapter is attached there when records already exist, or
 * later through the static runAdapter.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.margin_denom_Adapter;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class margin_denom extends Fragment {

    /**
     * Shared with the static runAdapter. It stays null until onCreateView first runs and points to
     * the newest view afterwards.
     */
    public static RecyclerView rv;
    View view;
    LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.margindenom, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = view.findViewById(R.id.rvv);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Zero records skip the adapter, so the list stays empty until runAdapter is called.
        if (margintab.denom.size() > 0) {
            runAdapter(getContext());
        }
        return view;
    }

    public static void runAdapter(Context context) {
        // Each call builds a new adapter and replaces whatever rv held before.
        margin_denom_Adapter adapter= new margin_denom_Adapter(context,margintab.denom);
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}

/*
 * Shows the AEPS entries of margintab.aepsRecord in a vertical RecyclerView, using the adapter
 * class that margin_dmt also uses plus an extra "aeps" argument. onCreateView sets up the list and
 * fills it at once when records exist. Otherwise a later call to the static runAdapter fills it.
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

import com.app.adharmoney.Adapter.margin_dmt_Adapter;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class margin_aeps extends Fragment {

    /**
     * Static so runAdapter can reach it without an instance. It is null until the first
     * onCreateView and is replaced by each new view, so runAdapter needs a view to exist first.
     */
    public static RecyclerView rv;
    View view;
    LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_margin_aeps, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = view.findViewById(R.id.rvv);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // With an empty list no adapter is attached, and the RecyclerView stays blank until
        // runAdapter runs.
        if (margintab.aepsRecord.size() > 0) {
            runAdapter(getContext());
        }
        return view;
    }

    public static void runAdapter(Context context) {

        margin_dmt_Adapter adapter = new margin_dmt_Adapter(context, margintab.aepsRecord, "aeps");
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}

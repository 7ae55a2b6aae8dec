/*
 * Shows the margintab.gas records in a vertical RecyclerView through margin_gas_Adapter.
 * onCreateView prepares the list and fills it immediately if records exist. Otherwise the static
 * runAdapter fills it later.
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

import com.app.adharmoney.Adapter.margin_gas_Adapter;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class margin_gas extends Fragment {

    View view;

    /**
     * Read by the static runAdapter. It is null until onCreateView runs and afterwards points at
     * the newest view.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.margingas, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=view.findViewById(R.id.rv);
        linearLayoutManager=new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // Only a non-empty list gets an adapter here. An empty one stays blank until runAdapter is
        // called.
        if (margintab.gas.size()>0)
        runAdapter(getContext());
        return view;
    }

    public static void runAdapter(Context context) {
        // Every call attaches a freshly built adapter in place of the old one.
        margin_gas_Adapter adapter= new margin_gas_Adapter(context,margintab.gas);
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}

/*
 * Shows the margintab.pan records in a vertical RecyclerView via margin_pan_Adapter. onCreateView
 * sets up the list and fills it straight away if records exist. Otherwise a later call to the
 * static runAdapter fills it.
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

import com.app.adharmoney.Adapter.margin_pan_Adapter;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class margin_pan extends Fragment {
    View view;
    /**
     * Shared with the static runAdapter. It stays null until onCreateView has run and then tracks
     * the latest view.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.marginpan, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=view.findViewById(R.id.rv);
        linearLayoutManager=new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // No records means no adapter, and the list stays empty until runAdapter is called.
        if (margintab.pan.size()>0)
        runAdapter(getContext());
        return view;

    }
    public static void runAdapter(Context context) {
        // A new adapter is built on every call and replaces the previous one.
        margin_pan_Adapter adapter= new margin_pan_Adapter(context,margintab.pan);
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}

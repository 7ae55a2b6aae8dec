/*
 * Hosts the profit report tabs: it binds a TabLayout to a ViewPager whose pages come from
 * profit_adapter, and its back control forwards to the activity's back handling.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.profit_adapter;
import com.app.adharmoney.R;
import com.google.android.material.tabs.TabLayout;

public class profittab extends Fragment
{
    View view;
    TabLayout tab;
    RelativeLayout back;
    /**
     * Static, so each onCreateView overwrites it with the pager of the newest view.
     */
    static ViewPager viewPager;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.profit_tab, container, false);
        tab = (TabLayout)view.findViewById(R.id.tab);
        back=(RelativeLayout)view.findViewById(R.id.back);
        viewPager = (ViewPager)view.findViewById(R.id.pager);
        // The child fragment manager nests the page fragments in this fragment's lifecycle.
        viewPager.setAdapter(new profit_adapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps selection in
        // sync both ways.
        tab.setupWithViewPager(viewPager);
        // All three callbacks are empty; switching pages is handled by setupWithViewPager.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Font replacement runs here, once getView() returns the inflated tree.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}

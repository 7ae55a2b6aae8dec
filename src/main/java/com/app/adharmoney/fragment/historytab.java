/*
 * Shows the history screen by inflating a tabbed layout, filling its ViewPager with pages from
 * history_adapter, and binding the TabLayout to that pager so tabs and swipes stay in step. A back
 * button starts the Dashboard activity, and once the host activity exists the fonts of the whole
 * view tree are replaced.
 */
package com.app.adharmoney.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.history_adapter;
import com.app.adharmoney.R;
import com.google.android.material.tabs.TabLayout;

public class historytab extends Fragment {
    View view;
    TabLayout tab;
    RelativeLayout back;
    String select;
    static ViewPager viewPager;
    RelativeLayout search,settings, titlebar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=  inflater.inflate(R.layout.history_tab, container, false);
        tab=view.findViewById(R.id.tab);
        back=view.findViewById(R.id.back);
        viewPager= view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's, so they are torn down together with it.
        viewPager.setAdapter(new history_adapter(getChildFragmentManager()));
        // Builds one tab per adapter page from its titles and keeps the selected tab and the
        // visible page in step both ways.
        tab.setupWithViewPager(viewPager);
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
            public void onClick(View v) {
                // Starts Dashboard as a new activity on top; the current activity is not finished,
                // so it stays below on the back stack.
                Intent intent = new Intent(getContext(), Dashboard.class);
                startActivity(intent);
            }
        });
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so getView() is the inflated root and every child
        // view gets the replacement font.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }

}

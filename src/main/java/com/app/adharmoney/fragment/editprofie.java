/*
 * Shows a tab strip paired with a ViewPager whose pages come from editprofile_adapter, selects the
 * first tab and sends the back control to the activity's back handling. The strip and the pager
 * are public static; onDestroyView clears them only if they still belong to this instance's view.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.editprofile_adapter;
import com.app.adharmoney.R;
import com.google.android.material.tabs.TabLayout;

public class editprofie extends Fragment {
    View view;
    RelativeLayout settings,back,titlebar,search;
    public static TabLayout tab;
    public static ViewPager viewPager;
    String select;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.editprofille_tab, container, false);
        tab=view.findViewById(R.id.tab);
        back=view.findViewById(R.id.back);

        viewPager=view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new editprofile_adapter(getChildFragmentManager()));
        tab.setupWithViewPager(viewPager);

        // getTabAt(0) returns null when the adapter supplies no pages, so this line needs at least
        // one page.
        tab.getTabAt(0).select();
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

        back.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewGroup vg = (ViewGroup)getView();
        ReplaceFont.replaceFonts(vg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer instance may already have replaced the static fields, so comparing against this
        // view's own lookups avoids nulling that instance's references.
        if (view != null && tab == view.findViewById(R.id.tab)) tab = null;
        if (view != null && viewPager == view.findViewById(R.id.pager)) viewPager = null;
        view = null;
        back = null;
    }


}

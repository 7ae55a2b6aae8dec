/*
 * Shows a swipeable pager fed by ViewPagerAdapter, with a TabLayout bound to it and a row of dot
 * TextViews that marks the current page. onCreateView sets up the pager, reads its page count,
 * builds one dot per page, then installs a page transformer and a scroll listener that recolors
 * the dots. onActivityCreated passes the finished view to ReplaceFont.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.ViewPagerAdapter;
import com.app.adharmoney.Classes.trans;
import com.app.adharmoney.R;
import com.google.android.material.tabs.TabLayout;

public class tab extends Fragment {


    View view;
    TabLayout tab;
   /**
    * Static, so every instance shares it, and it points at the pager of the most recently created
    * view.
    */
   static ViewPager viewPager;
   TextView[] mDotsText;
   LinearLayout dotsLayout;
   Integer mDotsCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab, container, false);

        tab = view.findViewById(R.id.tab);
        dotsLayout = view.findViewById(R.id.image_count);

        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));

        tab.setupWithViewPager(viewPager);

        // The count must be read before setdots runs, because it sizes the dot array; with three
        // adapter pages, three dots are made.
        mDotsCount = viewPager.getAdapter().getCount();
        setdots();


      // Passing true asks the pager to draw page views from last to first for the trans
      // transformer.
      viewPager.setPageTransformer(true, new trans());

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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The pager reports i as the leftmost visible page while dragging, so in a swipe from
            // page 0 to 1 dot 0 stays highlighted until page 1 settles. Resetting every dot to the
            // hint color first leaves just the dot at i in colorApp after each call.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // highlight the dot of the current page
                for (int j=0;j<mDotsCount;j++)
                {
                    mDotsText[j].setTextColor(getResources().getColor(R.color.colorhint));

                }
                mDotsText[i].setTextColor(getResources().getColor(R.color.colorApp));
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });





        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup mContainer = (ViewGroup) getView();
        ReplaceFont.replaceFonts(mContainer);

    }



    private void setdots() {

        // Each dot is a period at text size 45 in colorhint, appended to the dots layout in page
        // order. Any exception while building them is caught and dropped, which keeps the dots
        // made so far.
        mDotsText = new TextView[mDotsCount];
        try {
            for (int i = 0; i < mDotsCount; i++) {
                mDotsText[i] = new TextView(getContext());
                mDotsText[i].setText(".");
                mDotsText[i].setTextSize(45);
                mDotsText[i].setTextColor(getResources().getColor(R.color.colorhint));
                dotsLayout.addView(mDotsText[i]);
            }
        }catch (Exception e)
        {}

    }

}

/*
 * Hosts a four-step form in a pager fed by stepformPagerAdapter, with a TabLayout bound to it. It
 * keeps the step indicators held in static fields of the stepform activity in line with the page
 * shown and with the form1 to form4 completion flags. Each time the view is created, all four
 * flags are cleared. Each scroll callback then repaints every indicator from the current position
 * and those flags. Fonts are replaced over the inflated view in onActivityCreated.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.stepformPagerAdapter;
import com.app.adharmoney.R;
import com.google.android.material.tabs.TabLayout;

public class tab_stepform extends Fragment {


    View view;
    TabLayout tab;
    /**
     * Public and static, so code outside this fragment can reach the pager of the most recently
     * created view; each new view overwrites it.
     */
    public static ViewPager viewPager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same tab layout as the welcome pager, which has the TabLayout at R.id.tab and
        // the pager at R.id.pager.
        view = inflater.inflate(R.layout.tab, container, false);

        tab = view.findViewById(R.id.tab);

        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(new stepformPagerAdapter(getChildFragmentManager()));

        // Binding after the adapter is set lets the TabLayout build one tab per adapter page,
        // taking its titles from the adapter.
        tab.setupWithViewPager(viewPager);

        // The completion flags are static, so they outlive this view; clearing them here starts
        // the form with no step counted as done, whatever an earlier run left in them.
        form1.isComplete = false;
        form2.isComplete = false;
        form3.isComplete = false;
        form4.isComplete = false;


        // All three tab callbacks are empty. A tap on a tab still moves the pager through the
        // binding made by setupWithViewPager, and that move reaches the page listener below.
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
            // Each step's indicator has two looks. The done look gives the rl view circular_bg,
            // hides the tv view and shows the i view. The pending look gives the rl view
            // circular_lightclr, shows tv and hides i.
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // mark the current step active and the others by their completion state

                if (i == 0)
                {
                    // Drawables are fetched through getContext() on every callback, so these calls
                    // need the fragment to be attached.
                    stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.tv1.setVisibility(View.GONE);
                    stepform.i1.setVisibility(View.VISIBLE);


                    // Only the flags of the other steps are read in this branch; form1.isComplete
                    // has no effect while page 0 is current.
                    if (form2.isComplete)
                    {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv2.setVisibility(View.GONE);
                        stepform.i2.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv2.setVisibility(View.VISIBLE);
                        stepform.i2.setVisibility(View.GONE);
                    }

                    if(form3.isComplete)
                    {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv3.setVisibility(View.GONE);
                        stepform.i3.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv3.setVisibility(View.VISIBLE);
                        stepform.i3.setVisibility(View.GONE);
                    }
                    if (form4.isComplete)
                    {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv4.setVisibility(View.GONE);
                        stepform.i4.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv4.setVisibility(View.VISIBLE);
                        stepform.i4.setVisibility(View.GONE);
                    }


                }
                // The four branches differ only in which step is forced to the done look. A
                // position outside 0 to 3 matches none of them and leaves every indicator as it
                // was. While dragging from page 1 to 2, i stays 1 until the new page settles.
                if (i == 1)
                {
                    stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.tv2.setVisibility(View.GONE);
                    stepform.i2.setVisibility(View.VISIBLE);

                    if (form1.isComplete)
                    {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv1.setVisibility(View.GONE);
                        stepform.i1.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv1.setVisibility(View.VISIBLE);
                        stepform.i1.setVisibility(View.GONE);
                    }

                    if(form3.isComplete)
                    {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv3.setVisibility(View.GONE);
                        stepform.i3.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv3.setVisibility(View.VISIBLE);
                        stepform.i3.setVisibility(View.GONE);
                    }

                    if (form4.isComplete)
                    {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv4.setVisibility(View.GONE);
                        stepform.i4.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv4.setVisibility(View.VISIBLE);
                        stepform.i4.setVisibility(View.GONE);
                    }
                }

                if (i == 2)
                {

                    stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.tv3.setVisibility(View.GONE);
                    stepform.i3.setVisibility(View.VISIBLE);


                    if (form1.isComplete)
                    {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv1.setVisibility(View.GONE);
                        stepform.i1.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv1.setVisibility(View.VISIBLE);
                        stepform.i1.setVisibility(View.GONE);
                    }

                    if (form2.isComplete)
                    {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv2.setVisibility(View.GONE);
                        stepform.i2.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv2.setVisibility(View.VISIBLE);
                        stepform.i2.setVisibility(View.GONE);
                    }


                    if (form4.isComplete)
                    {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv4.setVisibility(View.GONE);
                        stepform.i4.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv4.setVisibility(View.VISIBLE);
                        stepform.i4.setVisibility(View.GONE);
                    }
                }

                if (i == 3)
                {
                    stepform.rl4.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                    stepform.tv4.setVisibility(View.GONE);
                    stepform.i4.setVisibility(View.VISIBLE);

                    if (form1.isComplete)
                    {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv1.setVisibility(View.GONE);
                        stepform.i1.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl1.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv1.setVisibility(View.VISIBLE);
                        stepform.i1.setVisibility(View.GONE);
                    }

                    if (form2.isComplete)
                    {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv2.setVisibility(View.GONE);
                        stepform.i2.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl2.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv2.setVisibility(View.VISIBLE);
                        stepform.i2.setVisibility(View.GONE);
                    }


                    if (form3.isComplete)
                    {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_bg));
                        stepform.tv3.setVisibility(View.GONE);
                        stepform.i3.setVisibility(View.VISIBLE);

                    }else {
                        stepform.rl3.setBackground(getContext().getResources().getDrawable(R.drawable.circular_lightclr));
                        stepform.tv3.setVisibility(View.VISIBLE);
                        stepform.i3.setVisibility(View.GONE);
                    }
                }
            }

            // Nothing happens on selection; every indicator update comes from onPageScrolled.
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }



        });


        return view;
    }

    /**
     * This runs after onCreateView has returned, so getView() gives the inflated root, and that
     * root is handed to ReplaceFont.replaceFonts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup mContainer = (ViewGroup) getView();
        ReplaceFont.replaceFonts(mContainer);

    }


}

/*
 * Supplies a three-page pager: getCount takes its size from TITLES, getItem builds the fragment
 * for a position, and getPageTitle labels it from the same array, so the switch cases and the
 * title order must stay in step.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.one;
import com.app.adharmoney.fragment.three;
import com.app.adharmoney.fragment.two;

/** The pages of tab: one, two and three. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"One", "Two", "Three"};

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behavior only the page on screen is resumed, and the pages kept beside it stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new one();
            case 1:
                return new two();
            // Position 2, the last one, lands here.
            default:
                return new three();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

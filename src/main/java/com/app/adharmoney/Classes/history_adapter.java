/*
 * Holds a single tab whose fragment is the retailer recharge history; getCount stays at 1 because
 * TITLES has one entry.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.frag_recharge_history_retailer;

/** The tabs of historytab: the recharge history. */
public class history_adapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Recharge History"};

    public history_adapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is not read, so every call returns a new history fragment; with a count of
        // 1, the pager asks only for position 0.
        return new frag_recharge_history_retailer();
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

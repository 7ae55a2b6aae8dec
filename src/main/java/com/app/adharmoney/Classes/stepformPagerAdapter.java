/*
 * Pages the four steps of a form: positions 0 to 3 map to form1 to form4 in order and are labelled
 * "Step 1" to "Step 4" from TITLES, which also fixes the count at four.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.form1;
import com.app.adharmoney.fragment.form2;
import com.app.adharmoney.fragment.form3;
import com.app.adharmoney.fragment.form4;

/** The steps of tab_stepform: form1 to form4 of the BC registration. */
public class stepformPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Step 1", "Step 2", "Step 3", "Step 4"};

    public stepformPagerAdapter(FragmentManager fm) {
        // Only the step on screen is resumed, so work in a step's onResume runs when that step
        // becomes current rather than when a neighbour is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new form1();
            case 1:
                return new form2();
            case 2:
                return new form3();
            // Position 3 arrives here.
            default:
                return new form4();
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

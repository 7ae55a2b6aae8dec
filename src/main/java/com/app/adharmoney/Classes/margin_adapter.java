/*
 * Backs a twelve-tab pager with one tab per service margin list. TITLES drives both the tab count
 * and the tab labels, while getItem's switch picks the fragment by the same index, so entry n of
 * TITLES must name the fragment of case n. For example, index 9 reads "DMT" and builds margin_dmt.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.margin_aeps;
import com.app.adharmoney.fragment.margin_denom;
import com.app.adharmoney.fragment.margin_dmt;
import com.app.adharmoney.fragment.margin_dth;
import com.app.adharmoney.fragment.margin_electricity;
import com.app.adharmoney.fragment.margin_fastag;
import com.app.adharmoney.fragment.margin_gas;
import com.app.adharmoney.fragment.margin_insurance;
import com.app.adharmoney.fragment.margin_pan;
import com.app.adharmoney.fragment.margin_payout;
import com.app.adharmoney.fragment.margin_postpaid;
import com.app.adharmoney.fragment.margin_prepaid;

/** The tabs of margintab: one margin list per service. */
public class margin_adapter extends FragmentPagerAdapter {
    /**
     * The order here matches the switch below. AePS sits at 10 and Payout at 11, the reverse of
     * profit_adapter, so an index from one pager does not carry over to the other.
     */
    private static final String[] TITLES = {"Prepaid", "Postpaid", "DTH", "Electricity", "Gas", "FASTag", "Insurance", "PAN", "Denomination", "DMT", "AePS", "Payout"};

    public margin_adapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new margin_prepaid();
            case 1:
                return new margin_postpaid();
            case 2:
                return new margin_dth();
            case 3:
                return new margin_electricity();
            case 4:
                return new margin_gas();
            case 5:
                return new margin_fastag();
            case 6:
                return new margin_insurance();
            case 7:
                return new margin_pan();
            case 8:
                return new margin_denom();
            case 9:
                return new margin_dmt();
            case 10:
                return new margin_aeps();
            // Index 11, "Payout", comes here.
            default:
                return new margin_payout();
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

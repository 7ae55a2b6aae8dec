/*
 * Backs a fourteen-tab pager of per-service profit reports. The tab count and labels come from
 * TITLES, and getItem builds the matching fragment from a switch on the same index; for example,
 * index 12 reads "BBPS" and yields ProfitBBPS. FragmentPagerAdapter reuses a fragment already in
 * the FragmentManager for a position, so getItem runs only when none is found.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.ProfitAePS;
import com.app.adharmoney.fragment.ProfitBBPS;
import com.app.adharmoney.fragment.ProfitMatm;
import com.app.adharmoney.fragment.profit_denom;
import com.app.adharmoney.fragment.profit_dmt;
import com.app.adharmoney.fragment.profit_dth;
import com.app.adharmoney.fragment.profit_electricity;
import com.app.adharmoney.fragment.profit_fastag;
import com.app.adharmoney.fragment.profit_gas;
import com.app.adharmoney.fragment.profit_insurance;
import com.app.adharmoney.fragment.profit_pan;
import com.app.adharmoney.fragment.profit_payout;
import com.app.adharmoney.fragment.profit_postpaid;
import com.app.adharmoney.fragment.profit_prepaid;

/** The tabs of profittab: one profit report per service. */
public class profit_adapter extends FragmentPagerAdapter {
    /**
     * Fourteen entries cover cases 0 to 12 plus the default; adding a service means a new title
     * here and a new case at the same index.
     */
    private static final String[] TITLES = {"Prepaid", "Postpaid", "DTH", "Electricity", "Gas", "FASTag", "Insurance", "PAN", "Denomination", "DMT", "Payout", "AePS", "BBPS", "mATM"};

    public profit_adapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new profit_prepaid();
            case 1:
                return new profit_postpaid();
            case 2:
                return new profit_dth();
            case 3:
                return new profit_electricity();
            case 4:
                return new profit_gas();
            case 5:
                return new profit_fastag();
            case 6:
                return new profit_insurance();
            case 7:
                return new profit_pan();
            case 8:
                return new profit_denom();
            case 9:
                return new profit_dmt();
            case 10:
                return new profit_payout();
            case 11:
                return new ProfitAePS();
            case 12:
                return new ProfitBBPS();
            // Index 13, "mATM", comes here, as would any index past it in getItem alone.
            default:
                return new ProfitMatm();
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

/*
 * Feeds the four edit-profile tabs: getCount is the length of TITLES, getItem maps positions 0 to
 * 3 onto profile, shop, bank_account and kyc, and getPageTitle reads the same array, so a tab that
 * is added or moved must change in both places in the same order.
 */
package com.app.adharmoney.Classes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.adharmoney.fragment.bank_account;
import com.app.adharmoney.fragment.kyc;
import com.app.adharmoney.fragment.profile;
import com.app.adharmoney.fragment.shop;

/** The tabs of editprofie: profile, shop, bank account and KYC. */
public class editprofile_adapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Profile", "Shop", "Bank Account", "KYC"};

    public editprofile_adapter(FragmentManager fm) {
        // Only the visible tab's fragment is resumed; the neighbours the adapter keeps stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new profile();
            case 1:
                return new shop();
            case 2:
                return new bank_account();
            // Reached for position 3; a larger position would also get kyc here, but getPageTitle
            // would throw for it.
            default:
                return new kyc();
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

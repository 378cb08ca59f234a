/*
 * Supplies the special-service tab pages: titles come from the array given to the constructor, and
 * pages are chosen by position.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SpecialServiceAdapter extends FragmentPagerAdapter {
    String[] mTab;

    public SpecialServiceAdapter(FragmentManager manager, String[] mTab) {
        super(manager);
        this.mTab = mTab;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 6 map to fixed fragments, and any other position, including 7 and above,
        // gets VoucherFragment. Each call builds a new instance.
        if (position == 0) {
            return SpecialServiceSummaryFragment.newInstance();
        } else if (position == 1) {
            return ShopJoinFragment.newInstance();
        } else if (position == 2) {
            return ProfitInfoFragment.newInstance();
        } else if (position == 3) {
            return PurchaseFragment.newInstance();
        } else if (position == 4) {
            return ProfitAccountFragment.newInstance();
        } else if (position == 5) {
            return PrePaidFragment.newInstance();
        } else if (position == 6) {
            return IntegralFragment.newInstance();
        } else {
            return VoucherFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the title array, so the array order must match the position
        // mapping in getItem.
        return mTab.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab[position];
    }
}

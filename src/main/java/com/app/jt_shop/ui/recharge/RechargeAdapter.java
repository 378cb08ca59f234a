/*
 * Supplies the two pager pages, the online remittance list and remittance registration, with their
 * titles taken from mTab.
 */
package com.app.jt_shop.ui.recharge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 在线汇款和汇款登记的Adapter
 */
public class RechargeAdapter extends FragmentPagerAdapter {

    private String[] mTab = new String[]{"在线汇款", "汇款登记"};

    public RechargeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return OnlineRemittanceFragment.newInstance();
        }
        // Every position other than 0 gets the registration page. With a count of 2, that means
        // only position 1.
        return RemittanceRegistrationFragment.newInstance();
    }

    @Override
    public int getCount() {
        // The page count follows mTab, so a new title also needs a branch in getItem.
        return mTab.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab[position];
    }

}

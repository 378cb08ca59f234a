/*
 * Shows the account information screen as two tabs in a ViewPager, 进货账户 and 专项进货. onCreateView
 * finds the views and installs the toolbar, whose back arrow finishes the activity. onLazyInitView
 * later fills the pager with PurchaseFragment and SpecialPurchaseFragment and ties the tab strip
 * to it. The adapter depends on tab and viewpager, so it must run after onCreateView has set them.
 */
package com.app.jt_shop.ui.accountinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;

/**
 * 账户信息：进货账户和专项进货两个页面
 */
public class AccountInfoFragment extends BaseFragment {

    /**
     * The order matters: index 0 must be the purchase account page and index 1 the special
     * purchase page, to match getItem and getPageTitle.
     */
    private static final String[] TABS = new String[]{"进货账户", "专项进货"};

    TabLayout tab;
    ViewPager viewpager;

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        tab = view.findViewById(R.id.tab);
        viewpager = view.findViewById(R.id.viewpager);
        toolbar.setTitle("账户信息");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back finishes the whole activity rather than popping a fragment, since this fragment is
        // the root of AccountInfoActivity.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child fragment manager is needed because the pages are nested inside this fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the special purchase page, so a third tab would
                // need its own branch here.
                if (position == 0) {
                    return PurchaseFragment.newInstance();
                }
                return SpecialPurchaseFragment.newInstance();
            }

            @Override
            public int getCount() {
                // The count comes from TABS, so it stays in step with the titles.
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        // The tab strip takes its labels from getPageTitle, which is why the adapter must be set
        // before this call.
        tab.setupWithViewPager(viewpager);
    }
}

/*
 * The top-level recharge screen, made of a toolbar, a TabLayout and a two-page ViewPager. The
 * pager adapter is attached and linked to the tabs in onLazyInitView, not while the view is
 * created.
 */
package com.app.jt_shop.ui.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;

public class RechargeFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle("充值");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // This is the root fragment, so the back arrow closes the whole activity instead of
            // popping.
            _mActivity.finish();
        });
        // These tabs are replaced once setupWithViewPager rebuilds the tab list from the adapter's
        // page titles.
        tab.addTab(tab.newTab().setText("在线汇款"));
        tab.addTab(tab.newTab().setText("汇款登记"));
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The pages are nested in this fragment, so they use the child fragment manager.
        viewpager.setAdapter(new RechargeAdapter(getChildFragmentManager()));
        tab.setupWithViewPager(viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the toolbar, tab and pager fields, so nothing should use them after
        // this point.
        unbinder.unbind();
    }
}

/*
 * Shows a payment web page inside a fragment. newInstance stores the page address in the
 * arguments, and onCreateView binds the views, makes the toolbar the action bar and loads that
 * address into an AgentWeb view inside the root LinearLayout. Leaving the page, by the toolbar's
 * up arrow or by the back key, posts EventCenter(1) on the "payStatus" tag of the default EventBus
 * so a subscriber can check the payment result. The Unbinder kept by onCreateView is released in
 * onDestroyView.
 */
package com.app.jt_shop.ui.recharge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.eventbus.EventCenter;
import com.just.agentweb.AgentWeb;

import org.simple.eventbus.EventBus;

public class EasyPayFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.easypay_root)
    LinearLayout easypayRoot;
    /**
     * Set in onCreateView and used in onDestroyView; a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * The URL goes into the arguments, so a fragment the system recreates loads the same page.
     */
    public static EasyPayFragment newInstance(String payUrl) {
        Bundle args = new Bundle();
        args.putString("url", payUrl);
        EasyPayFragment easyPayFragment = new EasyPayFragment();
        easyPayFragment.setArguments(args);
        return easyPayFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page address is read from the arguments set by newInstance.
        View view = inflater.inflate(R.layout.fragment_easy_pay, container, false);
        // Must run before any use of toolbar or easypayRoot, which stay null until bound.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        toolbar.setTitle("易宝支付");
        // Without this, getSupportActionBar on the next line would not return this toolbar, and
        // the up arrow would not show.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            pop();

            //返回时通知支付状态
            EventBus.getDefault().post(new EventCenter(1),"payStatus");
        });
        // The web view is built in code and added to easypayRoot, filling it in both directions.
        AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(easypayRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件 ，如果父控件为RelativeLayout ， 那么第二参数需要传入RelativeLayout.LayoutParams
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getArguments().getString("url"));
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Gives the same signal as the up arrow, so subscribers hear about either exit.
        EventBus.getDefault().post(new EventCenter(1),"payStatus");
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

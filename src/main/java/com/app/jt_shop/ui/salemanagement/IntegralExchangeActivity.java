/*
 * Hosts the points exchange screen: on first creation it loads IntegralExchangeFragment into
 * fl_container, passing the "upgradeFlag" extra parsed as an int. It subscribes to
 * "orderPaySuccess" on the EventBus and closes itself when that event arrives.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.eventbus.EventCenter;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 积分兑换页面
 */
public class IntegralExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        EventBus.getDefault().register(this);
        // The extra must be numeric: Integer.parseInt throws for null or non-digit text, and "1"
        // gives 1.
        String upgradeFlag=getIntent().getStringExtra("upgradeFlag");
        // On recreation the restored fragment is kept, so no second root fragment is added.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, IntegralExchangeFragment.newInstance(Integer.parseInt(upgradeFlag)));
        }
    }
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }
    /**
     * POST mode runs this handler on the thread that posted the event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter eventCenter) {
        finish();
    }
}

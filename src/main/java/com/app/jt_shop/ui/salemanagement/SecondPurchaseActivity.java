/*
 * Hosts SecondPurchaseFragment in fl_container and passes it the intent's upgradeFlag as an int.
 * It listens on the default EventBus for the orderPaySuccess tag and closes when that tag arrives.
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
 * 二次进货页面: extra "upgradeFlag" "0" for a repeat purchase, "1"/"2" for upgrading an experience
 * store to 微营店/专营店. Closes when an order payment succeeds.
 */
public class SecondPurchaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_purchase);
        EventBus.getDefault().register(this);
        String upgradeFlag = getIntent().getStringExtra("upgradeFlag");
        // Loads only on first creation. After a restore the fragment framework brings the fragment
        // back itself, and loading again would add a second one.
        if (savedInstanceState == null) {
            // parseInt throws if the extra is missing or not a number, so every caller must put a
            // numeric upgradeFlag.
            loadRootFragment(R.id.fl_container, SecondPurchaseFragment.newInstance(Integer.parseInt(upgradeFlag)));
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter eventCenter) {
        finish();
    }
}

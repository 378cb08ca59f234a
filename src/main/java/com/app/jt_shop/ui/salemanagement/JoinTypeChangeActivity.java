/*
 * Hosts JoinTypeChangeFragment as the root fragment with horizontal transitions, and closes itself
 * when an "orderPaySuccess" event is posted.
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

public class JoinTypeChangeActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_type_change);

        // Registration is required for orderPaySuccess to receive events; BaseActivity
        // unregisters it in onDestroy.
        EventBus.getDefault().register(this);

        // The root fragment is added only on first creation. On recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, JoinTypeChangeFragment.newInstance());
        }
    }
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    //订单支付成功，关闭页面
    @Subscriber(tag = "orderPaySuccess", mode = ThreadMode.POST)
    public void orderPaySuccess(EventCenter eventCenter) {
        // Finishing the activity also tears down the fragments it hosts.
        finish();
    }
}

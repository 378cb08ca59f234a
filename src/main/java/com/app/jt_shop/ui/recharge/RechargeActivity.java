/*
 * Hosts the recharge screens. On first creation it loads RechargeFragment into fl_container, and
 * it starts any fragment carried by a StartBrotherEvent on its own stack. Fragment transitions use
 * a horizontal animation.
 */
package com.app.jt_shop.ui.recharge;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.eventbus.StartBrotherEvent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        EventBus.getDefault().register(this);
        // After a recreation the saved fragments are restored, so the root is loaded only when
        // there is no saved state; loading it again would add a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, RechargeFragment.newInstance());
        }
    }

    @Subscriber
    public void startBrother(StartBrotherEvent event) {
        // The fragment is pushed on this activity's stack, so pages inside the pager can open full
        // screens over RechargeFragment.
        start(event.targetFragment);
    }

    /**
     * 设置Fragment默认动画为横向动画
     */
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

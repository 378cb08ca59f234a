/*
 * Hosts the account information screen. On the first creation it loads AccountInfoFragment into
 * fl_container. It registers on the EventBus so that pages nested in that fragment's ViewPager can
 * post StartBrotherEvent, and this activity then starts the target fragment on its own stack with
 * a horizontal animation.
 */
package com.app.jt_shop.ui.accountinfo;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.eventbus.StartBrotherEvent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 账户信息入口：加载账户页（进货账户、专项进货），子页面通过 StartBrotherEvent 打开转账转出
 */
public class AccountInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Registration comes before any page can post, so a StartBrotherEvent sent by a nested
        // page reaches startBrother below.
        EventBus.getDefault().register(this);
        // After re-creation the fragment manager restores the fragment by itself; loading it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, AccountInfoFragment.newInstance());
        }
    }

    @Subscriber
    public void startBrother(StartBrotherEvent event) {
        start(event.targetFragment);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}

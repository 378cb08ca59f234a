/*
 * Hosts the product-selection flow, starting with SaleFragment as the root page. It registers
 * itself with EventBus in onCreate so that a page can close it by posting "orderPaySuccess".
 */
package com.app.jt_shop.ui.jtpreference;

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
 * 选购商品：商品列表、确认结算、支付成功；支付完成离开成功页（"orderPaySuccess"）后关闭
 */
public class SaleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jtpreference);
        EventBus.getDefault().register(this);
        // On re-creation the fragment manager restores the saved stack. Loading the root again
        // would put a second list on top of the restored one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SaleFragment.newInstance());
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * ThreadMode.POST runs the handler on the posting thread, so finish() is called inline from
     * the post in PreferenceSaleSuccessFragment.leave().
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter eventCenter) {
        finish();
    }
}

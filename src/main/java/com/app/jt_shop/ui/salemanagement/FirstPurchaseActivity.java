/*
 * Hosts FirstPurchaseFragment as the root of a fragment stack with horizontal slide transitions.
 * It closes itself when an 'orderPaySuccess' event is posted.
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

public class FirstPurchaseActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_purchase);
        EventBus.getDefault().register(this);

        // The root fragment is loaded only on a fresh start; after recreation the restored stack
        // already contains it.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, FirstPurchaseFragment.newInstance());
        }

    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {

        return new DefaultHorizontalAnimator();
    }


    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter eventCenter){
        // Any post with this tag ends the whole activity, together with every fragment in its
        // stack.
        finish();
    }
}

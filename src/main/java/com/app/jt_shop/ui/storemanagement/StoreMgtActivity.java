package com.app.jt_shop.ui.storemanagement;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.eventbus.StartBrotherEvent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 店铺管理: hosts the store screens on one fragment stack, with StoreMgtFragment at its root; the
 * pages inside the root (the market list) navigate by posting StartBrotherEvent here.
 */
public class StoreMgtActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_mgt);
        EventBus.getDefault().register(this);
        // Only on first creation; after a restore the fragment stack comes back by itself, and
        // loading again would put a second root on it.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, StoreMgtFragment.newInstance());
        }
    }

    /**
     * Pages nested inside StoreMgtFragment post StartBrotherEvent so that the target is started on
     * this activity's stack, not inside their parent.
     */
    @Subscriber
    public void startBrother(StartBrotherEvent event) {
        start(event.targetFragment);
    }

    /**
     * 设置Fragment默认动画为横向动画
     */
    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}

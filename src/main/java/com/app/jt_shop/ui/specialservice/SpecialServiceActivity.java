/*
 * Hosts the special-service screens in one container. A new instance loads SpecialServiceFragment
 * as the root. Any StartBrotherEvent posted on the default EventBus pushes its targetFragment onto
 * this activity's stack, with horizontal transitions.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.eventbus.StartBrotherEvent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SpecialServiceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_service);
        EventBus.getDefault().register(this);
        // On recreation the saved fragment state is restored. Loading the root again would add a
        // second copy, so it is loaded only when there is no saved state.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SpecialServiceFragment.newInstance());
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

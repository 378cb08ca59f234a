package com.app.jt_shop.eventbus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Asks the host activity to start a fragment on its own stack, for pages that sit inside a
 * ViewPager.
 */
public class StartBrotherEvent {

    /**
     * The fragment the activity pushes with start(). A page inside a ViewPager is a child
     * fragment, so the activity's stack has to do the push.
     */
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}

/*
 * Hosts the About screen: the activity inflates its layout and loads AboutFragment as the root of
 * its fragment stack, but only on a fresh start, because a restored instance gets its fragments
 * back from the saved state. Later fragment changes slide horizontally.
 */
package com.app.jt_shop.ui.setting.about;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Function:关于
 */

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, AboutFragment.newInstance());
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }
}

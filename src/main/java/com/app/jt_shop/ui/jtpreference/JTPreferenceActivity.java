/*
 * On first creation, loads JTPreferenceFragment as the root of fl_container. Fragment changes use
 * horizontal slide animations.
 */
package com.app.jt_shop.ui.jtpreference;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 金天优选 / 陌尚卫生巾 订单入口，产品线由缓存 OTHER_SALE 决定（"1" 金天优选，"2" 陌尚卫生巾）
 */
public class JTPreferenceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jtpreference);
        // After recreation the restored fragment stack already holds the root, so loading it again
        // would add a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, JTPreferenceFragment.newInstance());
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}

/*
 * Sets the container layout, loads the sale management root fragment on a fresh start, and uses
 * horizontal transitions.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 销售管理入口，加载根页面
 */

public class SaleMgtActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_mgt);
        // After a restore the system rebuilds the fragment stack itself, so loading the root again
        // would add a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SaleMgtFragment.newInstance());
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        //可设置无效果,默认有
        return new DefaultHorizontalAnimator();
    }
}

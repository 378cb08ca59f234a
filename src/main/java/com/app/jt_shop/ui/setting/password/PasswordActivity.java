/*
 * Hosts the password settings screens: on first creation it installs PasswordFragment as the root
 * of the container, and every later screen is pushed on top of it with horizontal transitions.
 */
package com.app.jt_shop.ui.setting.password;

import android.os.Bundle;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class PasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        /*这里判断savedInstanceState是否为null是因为：
        当Activity由于异常情况被回收时重启之后系统会把被回收前的Fragment等全部恢复，开发者无需手动加载。
        可以在onCreate中判断参数是否为null，来处理添加Fragment和其他初始化任务*/
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, PasswordFragment.newInstance());
        }
    }

    /**
     * 入栈动画
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Applied to the start() and pop() transitions between the password screens.
        return new DefaultHorizontalAnimator();
    }
}

/*
 * Shows the password settings menu with two entries and pushes the matching reset screen when one
 * is tapped. Views and clicks are bound when the view is created and released in onDestroyView,
 * and the click routing depends on the view ids set by that binding.
 */
package com.app.jt_shop.ui.setting.password;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;

public class PasswordFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reset_loginpassword)
    LinearLayout resetLoginpassword;
    @BindView(R.id.reset_paypassword)
    LinearLayout resetPaypassword;


    public static PasswordFragment newInstance() {
        Bundle args = new Bundle();
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle("密码设置");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This fragment is the root of PasswordActivity, so navigating up finishes the whole
        // activity instead of popping a fragment.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; a second unbind would throw, so this must
        // run once per created view.
        unbinder.unbind();
    }



    @OnClick({R.id.reset_loginpassword, R.id.reset_paypassword})
    public void onViewClicked(View view) {
        // Ids other than the two bound rows fall through without any action.
        switch (view.getId()) {
            case R.id.reset_loginpassword:
                start(ResetLoginPasswordFragment.newInstance());
                break;
            case R.id.reset_paypassword:
                start(ResetPayPasswordFragment.newInstance());
                break;
        }
    }
    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so the default back handling runs.
        return false;
    }


}

package com.app.jt_shop.ui.setting.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.tencent.bugly.beta.Beta;

/**
 * Function:关于
 */

public class AboutFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.about_licence)
    LinearLayout aboutLicence;
    @BindView(R.id.about_copyright)
    LinearLayout aboutCopyright;
    @BindView(R.id.about_update)
    LinearLayout aboutUpdate;
    @BindView(R.id.currentversion)
    TextView currentVersion;
    Unbinder unbinder;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle("关于");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // This is the bottom fragment of the About stack, so the arrow closes the activity
            // instead of popping.
            _mActivity.finish();
        });

        // The version is read from the package manager for this app's own package name. If the
        // lookup fails, the stack trace is printed and the label keeps whatever text the layout
        // gave it.
        try {
            PackageInfo pi = _mActivity.getPackageManager().getPackageInfo(_mActivity.getPackageName(), 0);
            currentVersion.setText("当前版本：" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.about_licence, R.id.about_copyright, R.id.about_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_licence:
                start(AboutLicenceFragment.newInstance());
                break;
            case R.id.about_copyright:
                start(AboutCopyrightFragment.newInstance());
                break;
            case R.id.about_update:
                Beta.checkUpgrade();
                break;
        }
    }


    /**
     * Returning false means this fragment does not consume the back press, so it falls through to
     * the host's default handling.
     */
    @Override
    public boolean onBackPressedSupport() {

        return false;
    }
}

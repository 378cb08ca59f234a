package com.app.jt_shop.ui.setting.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.just.agentweb.AgentWeb;

/**
 * Function:关于-版权信息
 */

public class AboutCopyrightFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    LinearLayout root;
    Unbinder unbinder;

    public static AboutCopyrightFragment newInstance() {
        return new AboutCopyrightFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_copy_right, container, false);
        unbinder = ButterKnife.bind(this, view);

        unbinder = ButterKnife.bind(this, view);


        toolbar.setTitle("版权信息");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // pop removes only this fragment, so the arrow goes back to the About list that started it
        // rather than closing the activity.
        toolbar.setNavigationOnClickListener(v -> {
            pop();
        });

        // The web view is added to root as a full-size child, so root must already be bound at
        // this point. useDefaultIndicator shows the library's progress bar while the page loads.
        AgentWeb.with(this)
                .setAgentWebParent(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://android.shop.example/SHOPmall/banquanxinxi.jsp");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so nothing may touch toolbar or root once the
        // view is destroyed.
        unbinder.unbind();
    }
}

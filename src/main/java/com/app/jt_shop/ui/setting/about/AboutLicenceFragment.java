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
 * Function:关于-软件许可证
 */

public class AboutLicenceFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    LinearLayout root;

    public static AboutLicenceFragment newInstance() {
        return new AboutLicenceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_licence, container, false);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle("软件许可协议");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            // pop leaves the activity open and returns to the fragment below, which is
            // AboutFragment when this screen is reached from its licence row.
            pop();
        });

        // root is the parent that receives the web view, so it must be bound before this chain
        // runs, as it is just above.
        AgentWeb.with(this)
                .setAgentWebParent(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://android.shop.example/SHOPmall/ruanjianxieyi.jsp");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; they must not be used after the view is gone.
        unbinder.unbind();
    }


}

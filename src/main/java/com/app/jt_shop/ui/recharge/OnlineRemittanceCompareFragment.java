/*
 * Shows the online remittance comparison records for the logged-in customer. onCreateView binds
 * the views, sets up a toolbar whose back arrow pops this fragment, and reads the cached user.
 * When the enter animation ends, getCompareInfo sends one signed request to the remote service.
 * The status view then goes from loading to content, and from there to empty or error. The retry
 * button on the error view reruns the same request.
 */
package com.app.jt_shop.ui.recharge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.CompareBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 汇款对照界面
 */
public class OnlineRemittanceCompareFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remittance_compare_lv)
    ListView remittanceCompareLv;
    Unbinder unbinder;
    MultipleStatusView multipleStatusView;
    UserBean userBean;
    ACache aCache;

    public static OnlineRemittanceCompareFragment newInstance() {
        return new OnlineRemittanceCompareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_remittance_compare, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This view is not bound by ButterKnife (the binding class sets only the toolbar and
        // list), so it is looked up by id here.
        multipleStatusView = view.findViewById(R.id.multiple_status_view);
        toolbar.setTitle("在线汇款对照");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            pop();
        });
        aCache = ACache.get(_mActivity);
        // getCompareInfo reads the first entry of the parsed user's data list, so the cached
        // USERINFO JSON must hold at least one data entry.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        return view;
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first request waits for the transition to finish, and the retry listener is attached
        // only after it.
        getCompareInfo();
        /** 加载错误时再点击重新加载数据*/
        multipleStatusView.setOnRetryClickListener(view -> getCompareInfo());
    }

    private void getCompareInfo() {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.Remittance.onlinelookuptwo");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed from the map as it stands at this point, so it is put last.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));

        // The subscription is kept in the field inherited from BaseFragment, and doOnSubscribe
        // shows the loading view before the request runs.
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() ->
                        multipleStatusView.showLoading()
                )
                .subscribe(result -> {
                    // Content is shown first so the loading view goes away, and the checks below
                    // may then switch to the empty or error view.
                    multipleStatusView.showContent();
                    CompareBean compareBean = JSON.parseObject(result, CompareBean.class);
                    if (compareBean.getResultCode() == 200) {
                        // An empty detail list prints as "[]", and that case shows the empty view
                        // instead of an adapter.
                        if (!compareBean.getResult().getListDetail().toString().equals("[]")) {
                            remittanceCompareLv.setAdapter(new OnlineRemittanceCompareAdapter(_mActivity, compareBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        // Any result code other than 200 shows the same error view as a network
                        // failure, so retry covers both cases.
                        multipleStatusView.showError();
                    }
                }, throwable -> {
                    // Any exception raised while showing the error view is caught and printed, so
                    // it does not escape the error callback.
                    try {
                        multipleStatusView.showError();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

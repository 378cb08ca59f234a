/*
 * Loads and shows the franchise-store policy. It sends a signed rop.account.notice request with
 * type POLICY_TYPE through RetrofitFactory. On a 200 reply with at least one entry, it renders
 * that entry's ZA0104 HTML in a WebView. Otherwise it shows an error toast. The request starts
 * from onCreateView, so it runs each time the view is built.
 */
package com.app.jt_shop.ui.storemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.SpecialServicePolicyBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * 特许专营店铺政策: pushed from the 店铺注册 forms; shows the franchise-store policy (HTML) that
 * rop.account.notice gives for its own type, and goes back with the toolbar.
 */
public class StoreMgtPolicyFragment extends BaseFragment {

    /** The policy type of the franchise-store policy (the special-service policy is "3"). */
    static final String POLICY_TYPE = "4";

    Toolbar toolbar;
    WebView policyContent;

    public static StoreMgtPolicyFragment newInstance() {
        return new StoreMgtPolicyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_mgt_policy, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        policyContent = view.findViewById(R.id.store_policy_content);
        toolbar.setTitle("特许专营店铺政策");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // pop() returns to the form that pushed this page, not out of the activity.
        toolbar.setNavigationOnClickListener(v -> pop());
        getPolicyData();
        return view;
    }

    /**
     * 获取特许专营店铺政策
     */
    private void getPolicyData() {
        // The map holds only the signed parameters. RopUtils sorts them by name and skips null
        // values, so the order of the puts here does not matter.
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.notice");
        params.put("type", POLICY_TYPE);
        // The signature is computed from every entry put so far and then added last, so it is not
        // part of its own input. Any parameter put after this line would travel unsigned.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));

        // The subscription is kept in the base-class field. Progress shows when the request is
        // subscribed, and both the reply branch and the error branch dismiss it.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    SpecialServicePolicyBean policyBean = JSON.parseObject(s, SpecialServicePolicyBean.class);
                    // Success needs all three checks: code 200, a non-null result and at least one
                    // entry. Anything else, such as 200 with an empty list, falls to the toast.
                    if (policyBean.getResultCode() == 200 && policyBean.getResult() != null
                            && !policyBean.getResult().isEmpty()) {
                        // The null base URL loads the HTML with no page address. The charset in
                        // the MIME type keeps Chinese text readable.
                        policyContent.loadDataWithBaseURL(null, policyBean.getResult().get(0).getZA0104(), "text/html;charset=UTF-8", "utf-8", null);
                    } else {
                        Toasty.error(_mActivity, "获取特许专营店铺政策失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    // Transport and other stream errors go to the base class's showError instead
                    // of the policy toast.
                    showError(throwable);
                });
    }
}

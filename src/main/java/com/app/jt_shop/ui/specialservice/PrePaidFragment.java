/*
 * Shows the user's prepaid wallet, with two balances and a list of wallet entries fetched from the
 * server. onCreateView binds the views, opens the cache and registers on the event bus. The first
 * fetch runs from onLazyInitView, and the status view's retry button runs it again. getPrepaidInfo
 * builds a signed request from the cached user record and shows loading while subscribed. It then
 * fills the balances and either sets the list adapter or switches to the empty or error state.
 * onDestroyView unregisters, cancels any pending request and clears the bindings.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.ElectronicBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class PrePaidFragment extends BaseFragment {


    public static PrePaidFragment newInstance() {
        return new PrePaidFragment();
    }


    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the bound view fields are null
     * after that.
     */
    Unbinder unbinder;
    /**
     * Set in onCreateView, so getPrepaidInfo depends on the view having been created first.
     */
    ACache aCache;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.prepaid_lv)
    ListView prepaidLv;
    @BindView(R.id.prepaid_balance)
    TextView prepaidBalance;
    @BindView(R.id.prepaid_enabled_balance)
    TextView prepaidEnabledBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_paid, container, false);
        // Binding has to come before the retry listener below, which uses multipleStatusView.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Paired with the unregister in onDestroyView, so each created view adds exactly one
        // registration.
        EventBus.getDefault().register(this);

        // A retry repeats the whole request and replaces the stored subscription.
        multipleStatusView.setOnRetryClickListener(view1 -> {
            getPrepaidInfo();
        });
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This is the first load; later loads come only from the retry button.
        getPrepaidInfo();
    }


    public void getPrepaidInfo() {
        // Reads the user JSON cached under Constant.USERINFO; only the first entry of its data
        // list supplies the login name and customer ID.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);

		Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.wallert.list");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("iop", "4");
        // The signature covers only the parameters already in the map, so sign must stay the last
        // entry added.
        params.put("sign", RopUtils.signString(params,"YOUR_APP_SECRET"));

        // Kept so onDestroyView can cancel a reply that arrives after the view is gone.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    multipleStatusView.showLoading();
                })
                .subscribe(result -> {
                    // Content is shown first so the checks below can still switch to the empty or
                    // error state.
                    multipleStatusView.showContent();
                    ElectronicBean electronicBean = JSON.parseObject(result,ElectronicBean.class);
                    // Only resultCode 200 fills the screen; any other code shows the error state
                    // and leaves the old balance text.
                    if (electronicBean.getResultCode() == 200){
                        // OPTP goes to the total and ENABLEDMONEY to the enabled balance; the + ""
                        // makes the value a string, so OPTP 150.5 shows as "￥ 150.5".
                        prepaidBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP()+ "");
                        prepaidEnabledBalance.setText("￥ " + electronicBean.getResult().getPa().getENABLEDMONEY()+ "");
                        // An empty detail list prints as "[]", so an empty wallet shows the empty
                        // state instead of a blank list.
                        if (!electronicBean.getResult().getWillertDetailed().toString().equals("[]")){
                            prepaidLv.setAdapter(new PurchaseAdapter(_mActivity, electronicBean));
                        }else {
                            multipleStatusView.showEmpty();
                        }
                    }else {
                        multipleStatusView.showError();
                    }
                }, e->{
                    // Network or parse failures land here and also show the error state, with the
                    // stack trace printed.
                    multipleStatusView.showError();
                    e.printStackTrace();
                });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // A reply still on its way would reach the views cleared below.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

}

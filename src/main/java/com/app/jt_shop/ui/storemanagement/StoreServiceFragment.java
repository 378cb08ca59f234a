/*
 * Shows the service market list for the cached user. When its view is created it sets up the
 * toolbar and a pull-to-refresh handler, then fetches the data at once. getServiceMarketInfo
 * builds signed request parameters and calls the service provider endpoint. A 200 result code
 * installs a new StoreServiceAdapter, any other code shows an error toast, and a failed call goes
 * to showError. The refresh indicator turns on at subscribe time and turns off in every outcome.
 */
package com.app.jt_shop.ui.storemanagement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.StoreServiceBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * 服务市场
 */
public class StoreServiceFragment extends BaseFragment {
    @BindView(R.id.store_service_refresh)
    SwipeRefreshLayout storeServiceRefresh;
    Unbinder unbinder;
    @BindView(R.id.store_service_lv)
    ListView storeServiceLv;
    ACache aCache;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static StoreServiceFragment newInstance() {
        return new StoreServiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        toolbar.setTitle("服务市场");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon enabled just above calls pop() when tapped.
        toolbar.setNavigationOnClickListener(v -> pop());
        // A pull-down runs the same fetch again, which replaces the adapter with one built from
        // the new response.
        storeServiceRefresh.setOnRefreshListener(() ->
                getServiceMarketInfo()
        );
        getServiceMarketInfo();
        return view;
    }

    //rop.user.ServiceMarket
    public void getServiceMarketInfo() {
        // Parses the user JSON cached under Constant.USERINFO. The customer ID comes from the
        // first entry of its data list.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.ServiceMarket");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed over the map as it stands at this point, so it must be added
        // after every other parameter; anything put in afterwards would not be covered by it.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        // The returned subscription is stored in the subscription field this class inherits.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> storeServiceRefresh.setRefreshing(true))
                .subscribe(json -> {
                    // The spinner stops before the result code is checked, so it stops whether or
                    // not the code is 200.
                    storeServiceRefresh.setRefreshing(false);
                    StoreServiceBean storeServiceBean = JSON.parseObject(json, StoreServiceBean.class);
                    if (storeServiceBean.getResultCode() == 200) {
                        storeServiceLv.setAdapter(new StoreServiceAdapter(_mActivity, storeServiceBean));
                    } else {
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    storeServiceRefresh.setRefreshing(false);
                    showError(error);
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. This relies on onCreateView having set unbinder.
        unbinder.unbind();
    }
}

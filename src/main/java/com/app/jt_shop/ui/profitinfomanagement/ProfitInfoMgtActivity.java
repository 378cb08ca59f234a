/*
 * Shows the signed-in customer's income records in a pull-to-refresh list. onCreate binds the
 * views, sets up the toolbar with a back arrow that finishes the screen, reads the cached user
 * info and starts the first load; each pull-to-refresh repeats the same load. getCommissionMgtInfo
 * builds a signed request and shows the refresh spinner when the request is subscribed. On a 200
 * result code it replaces the list's adapter with a new ProfitInfoAdapter over the response.
 */
package com.app.jt_shop.ui.profitinfomanagement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ProfitInfoMgtBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class ProfitInfoMgtActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commissionmgt_lv)
    ListView commissionmgtLv;
    @BindView(R.id.commissionmgt_refresh)
    SwipeRefreshLayout commissionmgtRefresh;
    ACache aCache;
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_mgt);
        ButterKnife.bind(this);
        aCache = ACache.get(this);

        toolbar.setTitle("费用管理");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // The cached user JSON must be present before any load, because the request takes the
        // customer ID from the first data entry of this bean.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        commissionmgtRefresh.setOnRefreshListener(() -> {
            getCommissionMgtInfo();
        } );

        getCommissionMgtInfo();
    }

    public void getCommissionMgtInfo() {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.income");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed over the map as it stands at this point, so every parameter
        // must be added before this line and none after it.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        // subscription is a field of a superclass, and each refresh overwrites the previous
        // reference.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> commissionmgtRefresh.setRefreshing(true))
                .subscribe(s -> {
                    // The spinner is stopped in both the success branch and the error branch, so a
                    // failed request does not leave it spinning.
                    commissionmgtRefresh.setRefreshing(false);
                    ProfitInfoMgtBean profitInfoMgtBean = JSON.parseObject(s, ProfitInfoMgtBean.class);
                    if (profitInfoMgtBean.getResultCode() == 200) {
                        // Each response gets a new adapter, which replaces the previous rows
                        // entirely rather than merging with them.
                        commissionmgtLv.setAdapter(new ProfitInfoAdapter(this, profitInfoMgtBean));
                    } else {
                        // Any other result code leaves the current adapter in place and shows an
                        // error toast.
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    commissionmgtRefresh.setRefreshing(false);
                    showError(e);
                });
    }
}

/*
 * Binds its views and registers on the EventBus in onCreateView. It loads the fee wallet in
 * onLazyInitView, and again on retry or on an elecProfit event. getProfitAccountInfo fills
 * electronicBean, which the withdrawal button checks, and switches the status view between
 * loading, content, empty and error. onDestroyView undoes the registration, the request and the
 * binding, in that order.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.ElectronicBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.eventbus.StartBrotherEvent;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 费用账户: shows the fee wallet's balance and its detail list, and opens the withdrawal screen.
 */
public class ProfitAccountFragment extends BaseFragment {

    @BindView(R.id.profit_cash)
    TextView profitCash;
    @BindView(R.id.profit_balance)
    TextView profitBalance;
    @BindView(R.id.profit_lv)
    ListView profitLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * The Unbinder returned by ButterKnife.bind, kept for onDestroyView.
     */
    Unbinder unbinder;

    ACache aCache;
    /**
     * Set from any reply that parses, even one whose resultCode is not 200; it stays null until
     * the first reply arrives.
     */
    ElectronicBean electronicBean;

    public static ProfitAccountFragment newInstance() {
        return new ProfitAccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profit_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getProfitAccountInfo();
        // Retry on the status view repeats the same load.
        multipleStatusView.setOnRetryClickListener(view -> getProfitAccountInfo());
    }

    public void getProfitAccountInfo() {
        // Requires USERINFO to be cached with at least one data entry, whose login name and
        // customer ID are sent.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.wallert.list");
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The fee wallet, the one withdrawals are made from.
        map.put("iop", "1");
        // The sign is computed from the map as built so far, so it is added after every other
        // entry.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    // Content is shown first, then replaced by the empty or error state if the
                    // reply calls for it.
                    multipleStatusView.showContent();
                    electronicBean = JSON.parseObject(s, ElectronicBean.class);
                    if (electronicBean.getResultCode() == 200) {
                        profitBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP());
                        // The detail list counts as empty when its toString is "[]", which is how
                        // an empty Java list prints.
                        if (!electronicBean.getResult().getWillertDetailed().toString().equals("[]")) {
                            // Each successful load sets a new adapter, so a refresh after a
                            // withdrawal shows the new list.
                            profitLv.setAdapter(new ProfitAccountAdapter(_mActivity, electronicBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        multipleStatusView.showError();
                    }
                }, e -> {
                    multipleStatusView.showError();
                    e.printStackTrace();
                });
    }

    @OnClick(R.id.profit_cash)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_cash:
                // A non-null electronicBean means at least one reply has parsed; before that, a
                // tap only shows a toast.
                if (electronicBean != null) {
                    EventBus.getDefault().post(new StartBrotherEvent(ProfitAccountCashFragment.newInstance()));
                } else {
                    Toasty.error(_mActivity, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reloads after a withdrawal, which ProfitAccountCashFragment posts with the tag "elecProfit".
     */
    @Subscriber(tag = "elecProfit")
    public void refresh(EventCenter eventCenter) {
        getProfitAccountInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so an elecProfit event after the view is gone does
        // not start a reload.
        EventBus.getDefault().unregister(this);
        // A reply still on its way would reach the views cleared below.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}

/*
 * Shows the customer's wallet balances and prepaid records in a list, loaded when the fragment
 * first becomes visible. onCreateView binds the views and keeps the ACache handle. onLazyInitView
 * then calls getSpecialPurchase, which reads the stored user from that cache and builds and signs
 * a request map. The reply moves the MultipleStatusView through its loading, content, empty or
 * error states. The status view's retry button repeats the same request, and onDestroyView unbinds
 * the views.
 */
package com.app.jt_shop.ui.accountinfo;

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

public class SpecialPurchaseFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.prepaid_lv)
    ListView prepaidLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.special_purchase_balance)
    TextView specialPurchaseBalance;
    @BindView(R.id.speical_purchase_enabled_balance)
    TextView specialPurchaseEnableBalance;
    ACache aCache;

    String ELEC_PREPAID = "";

    public static SpecialPurchaseFragment newInstance() {
        return new SpecialPurchaseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_purchase, container, false);
        // Fills the @BindView fields; the Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // getSpecialPurchase reads the logged-in user from this cache, so it has to be set before
        // onLazyInitView runs.
        aCache = ACache.get(_mActivity);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getSpecialPurchase();
        // Retry reruns the whole request, which rebuilds the map and its signature each time.
        multipleStatusView.setOnRetryClickListener(v -> {
            getSpecialPurchase();
        });
    }

    /**
     * 获取预付费
     */
    public void getSpecialPurchase() {
        // Expects a user cached under Constant.USERINFO with at least one data entry; the first
        // entry supplies both the login name and the customer ID.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.wallert.list");//获取电卡信息
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("iop", "5");
        // The signature covers every entry put before this line, so a parameter added after it is
        // not part of the signed map.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = (RetrofitFactory.getInstance().serviceProvider(map))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    // Content is shown first, so the branches below can still replace it with the
                    // empty or error state.
                    multipleStatusView.showContent();
                    ElectronicBean electronicBean = JSON.parseObject(s, ElectronicBean.class);
                    // Only result code 200 fills the two balances; any other code, or a failed
                    // request, shows the error state instead.
                    if (electronicBean.getResultCode() == 200) {
                        specialPurchaseBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP());
                        specialPurchaseEnableBalance.setText("￥ " + electronicBean.getResult().getPa().getENABLEDMONEY());
                        // An empty detail list is recognised by its string form being "[]"; the
                        // balances are still filled, but the status view switches to empty.
                        if (!electronicBean.getResult().getWillertDetailed().toString().equals("[]")) {
                            prepaidLv.setAdapter(new PurchaseAdapter(_mActivity, electronicBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        multipleStatusView.showError();
                    }
                }, e -> multipleStatusView.showError());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

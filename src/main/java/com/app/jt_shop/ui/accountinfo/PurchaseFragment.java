/*
 * Loads the purchase account's balance and detail list, and opens the transfer-out page. When the
 * fragment first becomes visible, getPurchaseInfo builds a signed request from the cached user
 * info and fetches the wallet list. The result moves the MultipleStatusView between loading,
 * content, empty and error. The parsed response is kept in electronicBean, and the transfer button
 * reads its wallet ID, so the button works only after a successful load. The fragment is on the
 * event bus from onCreateView until onDestroyView, and during that time an "elecPurchase" event
 * reloads the data.
 */
package com.app.jt_shop.ui.accountinfo;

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
 * 账户信息——进货账户：余额和明细，转账转出（外部）
 */
public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.purchase_trade)
    TextView purchaseTrade;
    @BindView(R.id.purchase_balance)
    TextView purchaseBalance;
    @BindView(R.id.purchase_lv)
    ListView purchaseLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;

    ACache aCache;
    /**
     * Last parsed wallet response. It is null until the first response arrives, and onViewClicked
     * checks it before reading the wallet ID.
     */
    ElectronicBean electronicBean;

    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Registration must be in place before a transfer-out posts "elecPurchase", or refresh
        // never runs; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getPurchaseInfo();
        // Retry runs the whole request again, including the loading state.
        multipleStatusView.setOnRetryClickListener(view -> getPurchaseInfo());
    }

    public void getPurchaseInfo() {
        // The cached user's first data entry supplies both the login name and the customer ID sent
        // below.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.wallert.list");
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("iop", "2");
        // The signature covers every entry already in the map, so all parameters must be put
        // before this line and none after.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    multipleStatusView.showContent();
                    electronicBean = JSON.parseObject(s, ElectronicBean.class);
                    // A call that succeeds with a resultCode other than 200 still ends in the
                    // error view.
                    if (electronicBean.getResultCode() == 200) {
                        purchaseBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP());
                        // Compares the detail list's string form with "[]", so an empty detail
                        // list shows the empty view and sets no adapter.
                        if (!electronicBean.getResult().getWillertDetailed().toString().equals("[]")) {
                            purchaseLv.setAdapter(new PurchaseAdapter(_mActivity, electronicBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        multipleStatusView.showError();
                    }
                }, e -> multipleStatusView.showError());
    }

    @OnClick(R.id.purchase_trade)
    public void onViewClicked() {
        if (electronicBean != null) {
            // Hands the wallet ID from the last response to the transfer-out page through a
            // StartBrotherEvent.
            EventBus.getDefault().post(new StartBrotherEvent(PurchaseOutputFragment.newInstance(electronicBean.getResult().getPa().getWID())));
        } else {
            // Before any response has been parsed there is no wallet ID to pass, so only a toast
            // is shown.
            Toasty.error(_mActivity, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 转账转出成功后刷新
     */
    @Subscriber(tag = "elecPurchase")
    public void refresh(EventCenter eventCenter) {
        // A successful transfer-out posts this tag; reloading updates both the balance and the
        // list.
        getPurchaseInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps refresh from running against view fields that unbind
        // sets to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}

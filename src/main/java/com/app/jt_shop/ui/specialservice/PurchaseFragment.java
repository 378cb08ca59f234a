/*
 * Shows the electronic wallet of the signed-in user: its balance, a list of its transaction
 * entries and a trade button that opens the output screen for that wallet. onCreateView binds the
 * views and registers with the event bus. onLazyInitView loads the wallet and makes retry reload
 * it, and an event tagged elecPurchase also reloads it. The last reply with code 200 is kept in
 * electronicBean, which both the list adapter and the trade button read. onDestroyView unregisters
 * and cancels the pending request before releasing the views.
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

public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.purchase_trade)
    TextView purchaseTrade;
    @BindView(R.id.purchase_balance)
    TextView purchaseBalance;
    @BindView(R.id.purchase_lv)
    ListView purchaseLv;
    Unbinder unbinder;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    ACache aCache;
    /**
     * Only set from a reply with code 200, so a later failed reload keeps the previous wallet and
     * its id.
     */
    ElectronicBean electronicBean;

    public PurchaseFragment() {
    }

    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

   @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getPurchaseInfo();
        multipleStatusView.setOnRetryClickListener(view -> getPurchaseInfo());
    }

    public void getPurchaseInfo() {
        // The user record is read from the cache on every load, so a reload uses whatever login is
        // cached at that moment; the first data entry supplies both the login name and the
        // customer id.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.wallert.list");
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("iop", "2");
        // The signature is computed from the map's current entries, so every other parameter must
        // be put before this line.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    multipleStatusView.showContent();
                    // Stored in a field once its code is 200, so the trade button can read the
                    // wallet id; it stays null until such a response arrives.
                    ElectronicBean bean = JSON.parseObject(s, ElectronicBean.class);
                    if (bean.getResultCode() == 200) {
                        electronicBean = bean;
                        // The balance is written before the list check, whether or not any entries
                        // exist.
                        purchaseBalance.setText("￥ " + electronicBean.getResult().getPa().getOPTP());
                        // An entry list whose string form is [] means there are no entries: the
                        // empty state is shown and no adapter is set, so the list keeps any
                        // adapter from an earlier load.
                        if (!electronicBean.getResult().getWillertDetailed().toString().equals("[]")) {
                            purchaseLv.setAdapter(new PurchaseAdapter(_mActivity, electronicBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        // Codes other than 200 show the error state and leave electronicBean as it
                        // was.
                        multipleStatusView.showError();
                    }
                }, e -> {
                    multipleStatusView.showError();
                    e.printStackTrace();
                });
    }

    /**
     * Wired up by the view binding class with click debouncing; the switch has only the one case.
     */
    @OnClick(R.id.purchase_trade)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_trade:
                // Guards clicks made before the wallet has loaded; the toast asks the user to wait
                // or check the network.
                if (electronicBean != null){
                    // The output screen is opened by posting an event that carries a new fragment
                    // built from the wallet id of the last good reply.
                    EventBus.getDefault().post(new StartBrotherEvent(PurchaseOutputFragment.newInstance(electronicBean.getResult().getPa().getWID())));
                }else {
                    Toasty.error(_mActivity, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Any post tagged elecPurchase reloads the wallet; the event's contents are not read.
     */
    @Subscriber(tag = "elecPurchase")
    public void refresh(EventCenter eventCenter){
        getPurchaseInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the views are released stops a refresh event from starting a load
        // against views that are gone.
        EventBus.getDefault().unregister(this);
        // A reply still on its way would reach views that are being cleared.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}

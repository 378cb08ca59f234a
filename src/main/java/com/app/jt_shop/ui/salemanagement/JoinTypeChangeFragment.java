/*
 * Lists the store-type packages returned by the "rop.user.stockProduct" call, tracks one selected
 * package and hands it on to order confirmation. getPurchaseInfo() fills salePurchaseBean, marks
 * item 0 as selected and shows its amount. After that, "joinTypeChange_isSelect" events move the
 * selection or open package details. onViewClicked() reads salePurchaseBean and position, so it
 * relies on a successful load. A successful load enables the settlement button, and every failure
 * disables it.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.app.jt_shop.bean.SalePurchaseBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class JoinTypeChangeFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sale_join_type_change_lv)
    ListView saleJoinTypeChangeLv;
    @BindView(R.id.sale_join_type_change_totalAmount)
    TextView saleJoinTypeChangeTotalAmount;
    @BindView(R.id.sale_join_type_change_real_totalAmount)
    TextView saleJoinTypeChangeSettlementRealAmount;
    @BindView(R.id.sale_join_type_change_settlement)
    LinearLayout saleJoinTypeChangeSettlement;
    @BindView(R.id.sale_join_type_change_settlementAmount)
    TextView saleJoinTypeChangeSettlementAmount;

    Unbinder unbinder;
    ACache aCache;
    SaleJoinTypeChangeAdapter saleJoinTypeChangeAdapter;

    /**
     * Null until the first usable response. The list adapter is given this same object, so flag
     * changes made here reach the list after notifyDataSetChanged().
     */
    SalePurchaseBean salePurchaseBean;

    /**
     * Index of the selected package. It starts at 0 to match the flag set on item 0 after loading,
     * and it changes only on flag-1 events.
     */
    int position = 0;

    public static JoinTypeChangeFragment newInstance() {
        return new JoinTypeChangeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_type_change, container, false);
        unbinder = ButterKnife.bind(this, view);

        aCache = ACache.get(_mActivity);
        // Registration lets joinTypeChangeOperation receive "joinTypeChange_isSelect" events.
        EventBus.getDefault().register(this);

        toolbar.setTitle("变更店铺类型");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow finishes the whole activity instead of popping this fragment.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());

        getPurchaseInfo();//获取套餐信息

        return view;
    }

    /**
     * 获取套餐信息
     */
    public void getPurchaseInfo() {
        // The customer id comes from the first data entry of the user JSON cached under
        // Constant.USERINFO.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);

        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.stockProduct");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("accessLogo", "3");

        // The signature covers every entry put so far, so it must be added last; any parameter put
        // after this line would go unsigned.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    salePurchaseBean = JSON.parseObject(s, SalePurchaseBean.class);
                    // A response counts as usable only with resultCode 200 and a result list whose
                    // toString() is not "[]". Anything else disables settlement and shows an error
                    // toast.
                    if (salePurchaseBean.getResultCode() == 200 && !salePurchaseBean.getResult().toString().equals("[]")) {
                        saleJoinTypeChangeSettlement.setEnabled(true);

                        // Item 0 starts selected, which matches position's initial value of 0.
                        salePurchaseBean.getResult().get(0).setFlag(1);

                        // Every package starts with a count of 1.
                        for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                            salePurchaseBean.getResult().get(i).setCount(1);
                        }

                        saleJoinTypeChangeAdapter = new SaleJoinTypeChangeAdapter(_mActivity, salePurchaseBean);
                        saleJoinTypeChangeLv.setAdapter(saleJoinTypeChangeAdapter);

                        // All three labels show the selected item's getZa0103() value. For
                        // example, a value of 99 gives "￥99", "￥99" and "(￥99)".
                        saleJoinTypeChangeTotalAmount.setText("￥" + salePurchaseBean.getResult().get(position).getZa0103());
                        saleJoinTypeChangeSettlementRealAmount.setText("￥" + salePurchaseBean.getResult().get(position).getZa0103());
                        saleJoinTypeChangeSettlementAmount.setText("(￥" + salePurchaseBean.getResult().get(position).getZa0103() + ")");

                    } else {
                        saleJoinTypeChangeSettlement.setEnabled(false);
                        Toasty.error(_mActivity,"服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A failed request disables settlement, just as an unusable response does.
                    showError(e);
                    saleJoinTypeChangeSettlement.setEnabled(false);
                });
    }

    /**
     * Stores the purchase flag and only the selected package, as a one-element JSON array, in the
     * cache before opening the confirmation page. With position 2, the array holds just the third
     * item, as "[{…}]".
     */
    @OnClick(R.id.sale_join_type_change_settlement)
    public void onViewClicked() {
        aCache.put(Constant.PURCHASE_FLAG, "3");
        aCache.put(Constant.PURCHASE_DATA, "[" + JSON.toJSONString(salePurchaseBean.getResult().get(position)) + "]");
        //加载订单确认页面
        start(SaleOrderConfirmFragment.newInstance(0));
    }

    /**
     * Flag 1 moves the selection to the event's position; flag 2 opens details for the tapped
     * package.
     */
    @Subscriber(tag = "joinTypeChange_isSelect", mode = ThreadMode.POST)
    public void joinTypeChangeOperation(EventCenter eventCenter) {
        // Flag 1 first clears every item's flag, then sets the flag at the event's position, so
        // exactly one item is flagged; selecting 2 in a list of four gives 0, 0, 1, 0. The labels
        // then repeat the load-time formatting for the new position. Flag 2 leaves the selection
        // alone and passes the tapped item's getZa0113(), getZa0103() and getZa0100() as the
        // detail page's name, price and pid.
        if (eventCenter.getFlag() == 1) {
            position = eventCenter.getPosition();

            for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                salePurchaseBean.getResult().get(i).setFlag(0);
            }
            salePurchaseBean.getResult().get(position).setFlag(1);

            // Makes the list redraw with the new flags.
            saleJoinTypeChangeAdapter.notifyDataSetChanged();

            saleJoinTypeChangeTotalAmount.setText("￥" + salePurchaseBean.getResult().get(position).getZa0103());
            saleJoinTypeChangeSettlementRealAmount.setText("￥" + salePurchaseBean.getResult().get(position).getZa0103());
            saleJoinTypeChangeSettlementAmount.setText("(￥" + salePurchaseBean.getResult().get(position).getZa0103() + ")");

        } else if (eventCenter.getFlag() == 2) {
            //加载套餐详情页面
            start(ProductPackageDetailFragment.newInstance(
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0113(),
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0103(),
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0100()));
        }
    }

    /**
     * Returning false leaves the back press unconsumed, so it goes on to the hosting activity.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the settlement click listener.
        unbinder.unbind();
    }
}

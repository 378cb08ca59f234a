/*
 * Lets the user pick stock items for a points exchange and shows the running totals. After the
 * enter animation, and on each pull to refresh, getPurchaseInfo fetches a signed stock list and
 * hands it to a new SaleSecondPurchaseAdapter. Row actions arrive as "secondPurchase_isSelect"
 * EventBus events; secondPurchaseOperation edits the shared salePurchaseBean and then recomputes
 * and displays integral, totalAmount and RealPay. Settlement requires that totals have been
 * computed and that RealPay is at least 2000. It then stores the chosen rows in ACache and opens
 * SaleOrderConfirmFragment with the upgradeFlag from the arguments.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 积分兑换
 */
public class IntegralExchangeFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.second_refresh)
    SwipeRefreshLayout secondRefresh;
    @BindView(R.id.sale_second_selectAll)
    ImageView saleSecondSelectAll;
    @BindView(R.id.sale_select_selectAll_linear)
    LinearLayout saleSelectSelectAllLinear;
    @BindView(R.id.sale_integral_discount)
    TextView saleIntegralDiscount;
    @BindView(R.id.sale_integral_totalAmount)
    TextView saleIntegralTotalAmount;
    @BindView(R.id.sale_integral_settlementAmount)
    TextView saleIntegralSettlementAmount;
    @BindView(R.id.sale_integral_settlement)
    LinearLayout saleIntegralSettlement;
    @BindView(R.id.sale_integral_lv)
    ListView saleIntegralLv;
    /**
     * Replaced on every successful fetch; the event handler calls notifyDataSetChanged on
     * whichever adapter is current.
     */
    SaleSecondPurchaseAdapter saleSecondPurchaseAdapter;
    int selectAllFlag = 0;
    Unbinder unbinder;
    ACache aCache;
    /**
     * Shared between the fetch and the event handler: events mutate its rows in place, and the
     * adapter is built from it.
     */
    SalePurchaseBean salePurchaseBean;
    /**
     * Reset to zero and rebuilt on every event; RealPay also decides whether settlement is
     * allowed.
     */
    float integral, RealPay, totalPV, SaleAids, PV;
    float totalAmount;
    /**
     * Multiplies PV and the first RealPay sum; onCreateView sets it to 1, so those sums equal the
     * plain ones.
     */
    float discount = 0;
    /**
     * Each recompute appends one "id," entry and one "count," entry per counted row; for example,
     * id 7 with count 3 adds "7," and "3,".
     */
    StringBuffer sbProductId = new StringBuffer();
    StringBuffer sbProductCount = new StringBuffer();
    /**
     * Stays null until the first event is handled, which is what onViewClicked checks; after that
     * it holds the selected rows whose count is non-zero.
     */
    List<SalePurchaseBean.ResultBean> resultBeanList;
    /**
     * The upgrade flag travels in the fragment's arguments, so each instance keeps its own and gets
     * it back when it is restored.
     */
    public static IntegralExchangeFragment newInstance(int flag) {
        IntegralExchangeFragment fragment = new IntegralExchangeFragment();
        Bundle args = new Bundle();
        args.putInt("upgradeFlag", flag);
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_exchange, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Registering lets "secondPurchase_isSelect" events reach secondPurchaseOperation.
        EventBus.getDefault().register(this);
        toolbar.setTitle("积分兑换");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes the whole activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        discount = 1;
        // Pull to refresh refetches the list, replacing both salePurchaseBean and the adapter.
        secondRefresh.setOnRefreshListener(() -> {
            getPurchaseInfo();
        });
        return view;
    }
    //在fragment动画结束之后运行
    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first fetch waits until the enter transition has finished.
        getPurchaseInfo();
    }
    /**
     * 获取进货单
     */
    public void getPurchaseInfo() {
        // Assumes the logged-in user is cached under USERINFO; the customerID of the first data
        // entry selects whose stock is fetched.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> signMap = Maps.newHashMap();
        signMap.put("appKey", "YOUR_APP_KEY");
        signMap.put("v", "1.0");
        signMap.put("format", "json");
        signMap.put("method", "rop.user.stockProduct");
        signMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        signMap.put("accessLogo", "6");
        // The signature covers every parameter put above, so it must be added last; a parameter
        // added after this line would not be signed.
        signMap.put("sign", RopUtils.signString(signMap, "YOUR_SECRET_KEY"));
        // The request is kept in the inherited subscription field; doOnSubscribe shows the
        // spinner, and both the success and error paths hide it.
        subscription = RetrofitFactory.getInstance().serviceProvider(signMap)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> secondRefresh.setRefreshing(true))
                .subscribe(s -> {
                    secondRefresh.setRefreshing(false);
                    salePurchaseBean = JSON.parseObject(s, SalePurchaseBean.class);
                    // Success needs code 200 and a result whose toString is not "[]", meaning an
                    // empty list; any other response disables select-all and settlement and shows
                    // a toast.
                    if (salePurchaseBean.getResultCode() == 200
                            && !salePurchaseBean.getResult().toString().equals("[]")) {
                        saleSecondPurchaseAdapter = new SaleSecondPurchaseAdapter(_mActivity, salePurchaseBean);
                        saleIntegralLv.setAdapter(saleSecondPurchaseAdapter);
                        saleSelectSelectAllLinear.setEnabled(true);
                        saleIntegralSettlement.setEnabled(true);
                    } else {
                        saleSelectSelectAllLinear.setEnabled(false);
                        saleIntegralSettlement.setEnabled(false);
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    showError(e);
                    secondRefresh.setRefreshing(false);
                    saleSelectSelectAllLinear.setEnabled(false);
                    saleIntegralSettlement.setEnabled(false);
                });

    }
    /**
     * Flags: 1 toggles a row's selection, 2 adds one capped at inventory, 3 removes one but not
     * below zero, 4 sets the event's count capped at inventory, and 5 opens a quantity dialog. The
     * totals below are recomputed after every flag, including 5.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "secondPurchase_isSelect")
    public void secondPurchaseOperation(EventCenter eventCenter) {
        final int position = eventCenter.getPosition();
        switch (eventCenter.getFlag()) {
            case 1:
                if (salePurchaseBean.getResult().get(position).getFlag() == 0) {
                    salePurchaseBean.getResult().get(position).setFlag(1);
                } else {
                    salePurchaseBean.getResult().get(position).setFlag(0);
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            case 2:
                salePurchaseBean.getResult().get(position).setCount(salePurchaseBean.getResult().get(position).getCount() + 1);
                // The inventory string is parsed as a double and truncated, so "5.0" gives 5, and
                // a count that rises to 6 is set back to 5.
                if (salePurchaseBean.getResult().get(position).getCount() > (int) Double.parseDouble(salePurchaseBean.getResult().get(position).getInventory())) {
                    Toasty.error(_mActivity, "选择数量超过库存", Toast.LENGTH_SHORT).show();
                    salePurchaseBean.getResult().get(position).setCount((int) Double.parseDouble(salePurchaseBean.getResult().get(position).getInventory()));
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            case 3:
                if (salePurchaseBean.getResult().get(position).getCount() > 0) {
                    salePurchaseBean.getResult().get(position).setCount(salePurchaseBean.getResult().get(position).getCount() - 1);
                    saleSecondPurchaseAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                // The count is stored first and then capped, so an over-inventory value is briefly
                // set before being replaced by the inventory.
                salePurchaseBean.getResult().get(position).setCount(eventCenter.getCount());
                if (eventCenter.getCount() > (int) Double.parseDouble(salePurchaseBean.getResult().get(position).getInventory())) {
                    Toasty.error(_mActivity, "选择数量超过库存", Toast.LENGTH_SHORT).show();
                    salePurchaseBean.getResult().get(position).setCount((int) Double.parseDouble(salePurchaseBean.getResult().get(position).getInventory()));
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            case 5:
                // The dialog opens with the row's current count, all of it selected and the
                // keyboard shown, so typing replaces the value.
                MaterialDialog numDialog = new MaterialDialog.Builder(_mActivity)
                        .customView(R.layout.dialog_second_purchase, false)
                        .show();
                ImageView numDialogAdd = numDialog.getCustomView().findViewById(R.id.second_dialog_add);
                ImageView numDialogMinus = numDialog.getCustomView().findViewById(R.id.second_dialog_minus);
                EditText numDialogNum = numDialog.getCustomView().findViewById(R.id.second_dialog_num);
                TextView dialogCancel = numDialog.getCustomView().findViewById(R.id.dialog_cancel);
                TextView dialogConfirm = numDialog.getCustomView().findViewById(R.id.dialog_confirm);
                if (!RegEx.verifySpecialCharacters(numDialogNum.getText().toString().trim())) {
                    //不能是特殊字符
                    Toasty.error(_mActivity, "数量不能含有特殊字符", Toast.LENGTH_SHORT).show();
                }
                numDialogNum.setText("" + salePurchaseBean.getResult().get(position).getCount());
                numDialogNum.requestFocus();
                numDialogNum.selectAll();// 将EditText中的内容全部选中
                showSoftInput(numDialogNum);
                // The field takes digits only; an empty field counts as 0, as confirming it does.
                numDialogAdd.setOnClickListener(v -> numDialogNum.setText("" + (Integer.parseInt("0" + numDialogNum.getText().toString().trim()) + 1)));
                numDialogMinus.setOnClickListener(v -> {
                    // The "0" prefix lets an empty field parse as 0, so the inner parse runs only
                    // on non-empty text; for example, "3" becomes "2" and "" stays empty.
                    if (Integer.parseInt("0" + numDialogNum.getText().toString().trim()) > 0) {
                        numDialogNum.setText("" + (Integer.parseInt(numDialogNum.getText().toString().trim()) - 1));
                    }
                });
                dialogCancel.setOnClickListener(v -> {
                    numDialog.dismiss();
                    hideSoftInput();
                });
                // Confirm does not set the count itself: it posts a flag-4 event on the same tag,
                // so the inventory cap and the totals run through this method again.
                dialogConfirm.setOnClickListener(v -> {
                    if (numDialogNum.getText().toString().trim().equals("")) {
                        EventBus.getDefault().post(new EventCenter(
                                4, position,
                                0), "secondPurchase_isSelect");
                    } else {
                        EventBus.getDefault().post(new EventCenter(
                                4, position,
                                Integer.parseInt(numDialogNum.getText().toString().trim())), "secondPurchase_isSelect");
                    }
                    numDialog.dismiss();
                    hideSoftInput();
                });
                break;
        }
        // Every total starts from zero, so each event yields figures for the current selection
        // only.
        PV = 0;
        SaleAids = 0;
        RealPay = 0;
        totalAmount = 0;
        totalPV = 0;
        integral = 0;
        resultBeanList = Lists.newArrayList();
        for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
            // A row counts only when it is selected (flag 1) and its count is non-zero.
            if (salePurchaseBean.getResult().get(i).getFlag() == 1 && salePurchaseBean.getResult().get(i).getCount() != 0) {
                // Each total is a getter value times the count; for example, getZa0105 of "10.5"
                // with count 2 adds 21. Float.valueOf throws on non-numeric text.
                integral += (Float.valueOf(salePurchaseBean.getResult().get(i).getZa0105())*salePurchaseBean.getResult().get(i).getCount());
                PV += (Float.valueOf(salePurchaseBean.getResult().get(i).getZa0122())*salePurchaseBean.getResult().get(i).getCount()*discount);
                totalPV += ((Float.valueOf(salePurchaseBean.getResult().get(i).getZa0122()) * salePurchaseBean.getResult().get(i).getCount()));
                totalAmount += ((Float.valueOf(salePurchaseBean.getResult().get(i).getZa0103()) * salePurchaseBean.getResult().get(i).getCount()));
                RealPay += Float.valueOf(salePurchaseBean.getResult().get(i).getZa0103()) * salePurchaseBean.getResult().get(i).getCount() * discount;
                if (salePurchaseBean.getResult().get(i).getCount() != 0) {
                    sbProductId.append(salePurchaseBean.getResult().get(i).getZa0100() + ",");
                    sbProductCount.append(salePurchaseBean.getResult().get(i).getCount() + ",");
                }
                resultBeanList.add(salePurchaseBean.getResult().get(i));
            }
        }
        // RealPay is reassigned to integral plus totalAmount; for example, 21 + 1980 = 2001 is
        // shown as "(2001.00)".
        RealPay = integral + totalAmount;
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        saleIntegralDiscount.setText("" + String.format("%.2f", integral));
        saleIntegralTotalAmount.setText("" + String.format("%.2f", totalAmount));
        saleIntegralSettlementAmount.setText("(" + String.format("%.2f", RealPay) + ")");
    }
    @OnClick({R.id.sale_integral_settlementAmount, R.id.sale_integral_settlement})
    public void onViewClicked(View view) {
        // Both the amount text and the settlement layout share this handler.
        if (view.getId() == R.id.sale_integral_settlementAmount || view.getId() == R.id.sale_integral_settlement) {
            // The list is null only until an event has been handled; a list with zero rows passes
            // this check and falls to the amount test.
            if (resultBeanList!=null) {
                // The check uses the RealPay from the last recompute; 1999.99 is refused and 2000
                // is accepted.
                if (RealPay < 2000) {
                    Toasty.error(_mActivity, "进货金额不能小于2000", Toast.LENGTH_SHORT).show();
                } else {
                    // The chosen rows are saved as JSON, together with purchase flag "4", before
                    // the confirm fragment opens.
                    aCache.put(Constant.PURCHASE_DATA, JSON.toJSONString(resultBeanList));
                    aCache.put(Constant.PURCHASE_FLAG, "4");
                    // The arguments always carry "upgradeFlag" when the fragment is created
                    // through newInstance.
                    start(SaleOrderConfirmFragment.newInstance(getArguments().getInt("upgradeFlag")));
                }
            }else {
                Toasty.error(_mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, and it may run only once per
        // onCreateView binding.
        unbinder.unbind();
    }
}

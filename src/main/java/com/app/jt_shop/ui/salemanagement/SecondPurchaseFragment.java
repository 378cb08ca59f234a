/*
 * Shows the shop's stock products from a signed service call, lets the user pick items and
 * quantities, and keeps a running list total and a discounted amount to pay. onCreateView picks
 * the discount from the cached shop grade and upgradeFlag. getPurchaseInfo loads the list after
 * the enter animation and on each pull-to-refresh. Every selection or quantity change arrives as
 * an EventCenter event tagged "secondPurchase_isSelect". secondPurchaseOperation changes the
 * shared salePurchaseBean in place, then recomputes the totals and rebuilds resultBeanList.
 * Settlement checks RealPay against a minimum for the upgradeFlag, caches the selected items and
 * opens the order confirmation screen.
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
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 二次进货界面
 */
public class SecondPurchaseFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sale_secondPurchase_lv)
    ListView saleSecondPurchaseLv;
    @BindView(R.id.sale_secondPurchase_totalAmount)
    TextView saleSecondPurchaseTotalAmount;
    @BindView(R.id.sale_secondPurchase_discount)
    TextView saleSecondPurchaseDiscount;
    @BindView(R.id.sale_secondPurchase_settlementAmount)
    TextView saleSecondPurchaseSettlementAmount;
    @BindView(R.id.sale_secondPurchase_settlement)
    LinearLayout saleSecondPurchaseSettlement;
    @BindView(R.id.sale_second_selectAll)
    ImageView saleSecondSelectAll;
    @BindView(R.id.sale_select_selectAll_linear)
    LinearLayout saleSelectSelectAllLinear;
    @BindView(R.id.second_refresh)
    SwipeRefreshLayout secondRefresh;
    Unbinder unbinder;

    /**
     * Holds the loaded product list. The adapter is built over this same object, so the flag and
     * count changes made here show up after notifyDataSetChanged.
     */
    SalePurchaseBean salePurchaseBean;
    ACache aCache;
    SaleSecondPurchaseAdapter saleSecondPurchaseAdapter;
    /**
     * 0 means a stock package, and 1 and 2 get their own minimums at settlement. It also picks
     * accessLogo, and for grade "5" it picks the discount.
     */
    int upgradeFlag; //进货商品包升级标志
    double PV;
    double RealPay;
    /**
     * Only the select-all click changes this; toggling single items leaves it as it was.
     */
    int selectAllFlag = 0; //全选文件 1：全选 0：取消全选
    /**
     * Stays null until the first event is handled, and settlement reads null as nothing selected.
     * Each recompute rebuilds it from items with flag 1 and a non-zero count.
     */
    List<SalePurchaseBean.ResultBean> resultBeanList;
    /**
     * Multiplier for discounted items. It stays 0 for any grade other than "1", "2" and "5", so
     * those items then add nothing to RealPay or PV.
     */
    float discount = 0; //二次进货的商品实时折扣
    /**
     * Both buffers are appended on every recompute. Each entry ends with a comma, so ids and
     * counts line up by position.
     */
    StringBuffer sbProductId = new StringBuffer(); //二次进货商品ID
    StringBuffer sbProductCount = new StringBuffer();//二次进货商品选择数量
    /**
     * Overwritten per promotional item, so it holds only the subtotal of the last one counted.
     */
    double SaleAids; //实时促销包金额
    double totalAmount; //进货总金额
    double totalPV; //进货总PV
    /**
     * upgradeFlag travels in the fragment's arguments, so each instance keeps its own and gets it
     * back when it is restored.
     */
    public static SecondPurchaseFragment newInstance(int flag) {
        SecondPurchaseFragment fragment = new SecondPurchaseFragment();
        Bundle args = new Bundle();
        args.putInt("upgradeFlag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_purchase, container, false);
        // Binding has to come before any use of the view fields below.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Needs the fragment to be created through newInstance; otherwise getArguments() returns
        // null.
        upgradeFlag = getArguments().getInt("upgradeFlag");
        // Registers the @Subscriber method so that events posted on its tag reach this fragment.
        EventBus.getDefault().register(this);
        toolbar.setTitle("二次进货");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        // Example: grade "1" gives a multiplier of 0.6 and the label 6折. Grade "5" gives 0.8 when
        // upgradeFlag is 0 and 1 (no discount) otherwise. The cached grade must be present, since
        // equals is called on it.
        if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
            discount = 0.6f;
            saleSecondPurchaseDiscount.setText("6折");
        } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
            discount = 0.5f;
            saleSecondPurchaseDiscount.setText("5折");
        } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
            if (upgradeFlag == 0) {
                discount = 0.8f;
                saleSecondPurchaseDiscount.setText("8折");
            } else {
                discount = 1;
                saleSecondPurchaseDiscount.setText("无折扣");
            }
        }

        // A refresh replaces the bean and the adapter, so any earlier selections and counts are
        // lost.
        secondRefresh.setOnRefreshListener(() -> getPurchaseInfo());
        return view;
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The list loads only once the enter animation has finished.
        getPurchaseInfo();
    }

    /**
     * 获取进货界面的商品信息
     */
    public void getPurchaseInfo() {
        // The customer ID comes from the first data entry of the cached user info.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.stockProduct");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID()); //会员ID
        // Any upgradeFlag other than 0 sends accessLogo "5".
        if (upgradeFlag == 0) {
            params.put("accessLogo", "2"); //取值1：升级 取值2：二次进货 进货商品包
        } else {
            params.put("accessLogo", "5");
        }
        // The signature is computed last over the finished map, so every parameter above is
        // covered by it.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));//签名
        // doOnSubscribe turns the refresh spinner on, and both the success and error branches turn
        // it off.
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(() -> secondRefresh.setRefreshing(true))
                .subscribe(str -> {
                    secondRefresh.setRefreshing(false);
                    salePurchaseBean = JSON.parseObject(str, SalePurchaseBean.class);
                    // The list counts as empty when its toString is "[]". In that case, or when
                    // the code isn't 200, select-all and settlement are disabled.
                    if (salePurchaseBean.getResultCode() == 200 && !salePurchaseBean.getResult().toString().equals("[]")) { //后台接口返回的数据
                        // A new adapter over the fresh bean, so the ListView shows only the newly
                        // loaded items.
                        saleSecondPurchaseAdapter = new SaleSecondPurchaseAdapter(_mActivity, salePurchaseBean);
                        saleSecondPurchaseLv.setAdapter(saleSecondPurchaseAdapter);
                        saleSelectSelectAllLinear.setEnabled(true);
                        saleSecondPurchaseSettlement.setEnabled(true);
                    } else { //后台接口未返回数据
                        saleSelectSelectAllLinear.setEnabled(false);
                        saleSecondPurchaseSettlement.setEnabled(false);
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // On a failed request, select-all and settlement are disabled just as for an
                    // empty response.
                    showError(throwable);
                    secondRefresh.setRefreshing(false);
                    saleSelectSelectAllLinear.setEnabled(false);
                    saleSecondPurchaseSettlement.setEnabled(false);
                });
    }

    /**
     * 处理商品选中和数量变化，并重新计算金额
     */
    @Subscriber(tag = "secondPurchase_isSelect", mode = ThreadMode.POST)
    public void secondPurchaseOperation(EventCenter event) {
        // po indexes into salePurchaseBean.getResult() and must be within its size.
        int po = event.getPosition();
        switch (event.getFlag()) {
            // Flips the item between 0 (unselected) and 1 (selected).
            case 1:
                if (salePurchaseBean.getResult().get(po).getFlag() == 0) {
                    salePurchaseBean.getResult().get(po).setFlag(1); //选中
                } else {
                    salePurchaseBean.getResult().get(po).setFlag(0); //未选中
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            // Inventory is parsed as a double and truncated. Example: inventory "5.0" with count 5
            // goes to 6, shows the toast and is set back to 5.
            case 2: //加号
                salePurchaseBean.getResult().get(po).setCount(salePurchaseBean.getResult().get(po).getCount() + 1);
                if (salePurchaseBean.getResult().get(po).getCount() > (int) Double.parseDouble(salePurchaseBean.getResult().get(po).getInventory())) {
                    Toasty.error(_mActivity, "选择数量超过库存", Toast.LENGTH_SHORT).show();
                    salePurchaseBean.getResult().get(po).setCount((int) Double.parseDouble(salePurchaseBean.getResult().get(po).getInventory()));
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            // A count never drops below 0 here; at 0 the click does nothing.
            case 3: //减号
                if (salePurchaseBean.getResult().get(po).getCount() > 0) {
                    salePurchaseBean.getResult().get(po).setCount(salePurchaseBean.getResult().get(po).getCount() - 1);
                    saleSecondPurchaseAdapter.notifyDataSetChanged();
                }
                break;
            // Takes the count from the event and then clamps it to inventory, the same way as the
            // plus case.
            case 4: //选择数量
                salePurchaseBean.getResult().get(po).setCount(event.getCount());
                if (event.getCount() > (int) Double.parseDouble(salePurchaseBean.getResult().get(po).getInventory())) {
                    Toasty.error(_mActivity, "选择数量超过库存", Toast.LENGTH_SHORT).show();
                    salePurchaseBean.getResult().get(po).setCount((int) Double.parseDouble(salePurchaseBean.getResult().get(po).getInventory())); //如果超过库存，则取当前库存值
                }
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            // Only opens the quantity dialog and changes no item. Its confirm button posts a
            // case-4 event that re-enters this method.
            case 5:
                MaterialDialog confirmDialogView = new MaterialDialog.Builder(_mActivity)
                        .customView(R.layout.dialog_second_purchase, false)
                        .show();
                ImageView secondDialogAdd = confirmDialogView.getCustomView().findViewById(R.id.second_dialog_add);
                ImageView secondDialogMinus = confirmDialogView.getCustomView().findViewById(R.id.second_dialog_minus);
                EditText secondDialogNum = confirmDialogView.getCustomView().findViewById(R.id.second_dialog_num);
                TextView secondDialogCancel = confirmDialogView.getCustomView().findViewById(R.id.dialog_cancel); //对话框取消按钮
                TextView secondDialogConfirm = confirmDialogView.getCustomView().findViewById(R.id.dialog_confirm); //对话框确认按钮
                //限制不能含有特殊字符
                if (!RegEx.verifySpecialCharacters(secondDialogNum.getText().toString().trim())) {
                    Toasty.error(_mActivity, "数量不能含有特殊字符", Toast.LENGTH_SHORT).show();
                }
                // The field is filled with the current count and fully selected, so typing
                // replaces it.
                secondDialogNum.setText(salePurchaseBean.getResult().get(po).getCount() + "");
                secondDialogNum.requestFocus();
                secondDialogNum.selectAll();//全选赋值
                showSoftInput(secondDialogNum);
                // The field takes digits only; an empty field counts as 0, as confirming it does.
                //对话框的加号
                secondDialogAdd.setOnClickListener(v -> secondDialogNum.setText(Integer.parseInt("0" + secondDialogNum.getText().toString().trim()) + 1 + ""));
                //对话框的减号
                secondDialogMinus.setOnClickListener(v -> {
                    // The "0" prefix makes an empty field read as 0, so minus then does nothing.
                    // With "3" it reads "03" = 3 and writes 2.
                    if (Integer.parseInt("0" + secondDialogNum.getText().toString().trim()) > 0) {
                        secondDialogNum.setText(Integer.parseInt(secondDialogNum.getText().toString().trim()) - 1 + "");
                    }
                });
                //对话框取消按钮
                secondDialogCancel.setOnClickListener(v -> {
                    confirmDialogView.dismiss();
                    KeyBoardUtils.closeKeyboard(_mActivity, secondDialogNum);
                });
                //对话框确认按钮
                secondDialogConfirm.setOnClickListener(v -> {
                    // An empty field confirms as a count of 0. Either way the posted case-4 event
                    // clamps the value and reruns the totals.
                    if (secondDialogNum.getText().toString().trim().equals("")) {
                        EventBus.getDefault().post(new EventCenter(4, po, 0), "secondPurchase_isSelect");
                    } else {
                        EventBus.getDefault().post(new EventCenter(4, po, Integer.parseInt(secondDialogNum.getText().toString().trim())), "secondPurchase_isSelect");
                    }
                    confirmDialogView.dismiss();
                    KeyBoardUtils.closeKeyboard(_mActivity, secondDialogNum);
                });
                break;
        }

        //清空数据源，重新计算商品金额
        PV = 0;
        // The totals are rebuilt from scratch after every event. Event 6 matches no case, so it
        // only gets this recompute.
        SaleAids = 0;
        RealPay = 0;
        totalAmount = 0;
        totalPV = 0;
        resultBeanList = Lists.newArrayList();
        for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
            // Only selected items with a non-zero count add to the totals and to resultBeanList.
            if (salePurchaseBean.getResult().get(i).getFlag() == 1 && salePurchaseBean.getResult().get(i).getCount() != 0) {
                //计算二次进货总金额
                if (salePurchaseBean.getResult().get(i).getZa0112().contains("12")) { //判断是否为赠送的实时促销包
                    // Items whose Za0112 contains "12" are charged at full price Za0103 × count.
                    // They get no discount and add no PV.
                    SaleAids = Float.valueOf(salePurchaseBean.getResult().get(i).getZa0103()) * salePurchaseBean.getResult().get(i).getCount();
                    totalAmount = totalAmount + SaleAids;
                    RealPay = RealPay + SaleAids;
                } else if (!salePurchaseBean.getResult().get(i).getZa0112().contains("12")) {
                    // Other items: PV and RealPay are discounted, while totalPV and totalAmount
                    // are not. Example: price 100, count 2, discount 0.6 adds 200 to totalAmount
                    // and 120 to RealPay.
                    PV = PV + Float.valueOf(salePurchaseBean.getResult().get(i).getZa0122()) * salePurchaseBean.getResult().get(i).getCount() * discount;
                    totalPV = totalPV + Float.valueOf(salePurchaseBean.getResult().get(i).getZa0122()) * salePurchaseBean.getResult().get(i).getCount();
                    totalAmount = totalAmount + Float.valueOf(salePurchaseBean.getResult().get(i).getZa0103()) * salePurchaseBean.getResult().get(i).getCount();
                    RealPay = RealPay + Float.valueOf(salePurchaseBean.getResult().get(i).getZa0103()) * salePurchaseBean.getResult().get(i).getCount() * discount;
                }
                if (salePurchaseBean.getResult().get(i).getCount() != 0) {
                    sbProductId.append(salePurchaseBean.getResult().get(i).getZa0100() + ",");
                    sbProductCount.append(salePurchaseBean.getResult().get(i).getCount() + ",");
                }
                // Adds the bean's own item objects, so later changes to the bean also show in this
                // list.
                resultBeanList.add(salePurchaseBean.getResult().get(i));
            }
        }
        //四舍五入至小数点2位
        BigDecimal bigDecimal = new BigDecimal(RealPay);
        // Both amounts are rounded half-up to 2 decimals. For example, 59.9999 becomes 60.00 and
        // then shows as "60.0" once turned back into a double.
        BigDecimal roundedPay = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalAmount = new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        RealPay = roundedPay.doubleValue();
        saleSecondPurchaseTotalAmount.setText(totalAmount + "");
        // The amount to pay is shown in parentheses after the undiscounted total.
        saleSecondPurchaseSettlementAmount.setText("(" + RealPay + ")");
    }

    @OnClick({R.id.sale_select_selectAll_linear, R.id.sale_secondPurchase_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sale_select_selectAll_linear:
                // Select-all marks every item and raises zero counts to 1. Deselect sets every
                // flag and count to 0.
                if (selectAllFlag == 0) {
                    selectAllFlag = 1;
                    saleSecondSelectAll.setImageResource(R.drawable.purchase_selected);
                    for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                        salePurchaseBean.getResult().get(i).setFlag(1);
                        if (salePurchaseBean.getResult().get(i).getCount() == 0) {
                            salePurchaseBean.getResult().get(i).setCount(1);
                        }
                    }
                } else {
                    selectAllFlag = 0;
                    saleSecondSelectAll.setImageResource(R.drawable.purchase_unselected);
                    for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                        salePurchaseBean.getResult().get(i).setFlag(0);
                        salePurchaseBean.getResult().get(i).setCount(0);
                    }
                }
                // This event matches no case in secondPurchaseOperation, so it only recomputes
                // totals and resultBeanList.
                EventBus.getDefault().post(new EventCenter(6), "secondPurchase_isSelect"); //商品全部选中或取消选中 重新计算金额和商品ID和商品数量
                saleSecondPurchaseAdapter.notifyDataSetChanged();
                break;
            case R.id.sale_secondPurchase_settlement:
                // After the first event the list is never null. An empty selection then passes
                // this check and is stopped by the RealPay checks.
                if (resultBeanList != null) {
                    // The floors are RealPay > 0 for flag 0, at least 3120 for flag 1 and at least
                    // 7020 for flag 2. Other flags get no check.
                    if (upgradeFlag == 0) { //进货商品包
                        if (RealPay <= 0) {
                            Toasty.error(_mActivity, "进货金额不能为0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (upgradeFlag == 1) { //升级到体验商
                        if (RealPay < 3120) {
                            Toasty.error(_mActivity, "进货金额不能小于3900", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (upgradeFlag == 2) { //升级到代理商
                        if (RealPay < 7020) {
                            Toasty.error(_mActivity, "进货金额不能小于7800", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The selection and PURCHASE_FLAG are cached before the confirmation screen
                    // opens, and that screen also gets upgradeFlag.
                    aCache.put(Constant.PURCHASE_DATA, JSON.toJSONString(resultBeanList));
                    aCache.put(Constant.PURCHASE_FLAG, "2"); //二次进货 进货商品包
                    start(SaleOrderConfirmFragment.newInstance(upgradeFlag));
                } else {
                    Toasty.error(_mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false means this fragment doesn't consume the back press.
        return false;
    }
}

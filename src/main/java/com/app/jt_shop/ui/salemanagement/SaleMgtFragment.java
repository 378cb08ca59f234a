/*
 * Shows the signed-in shop's purchase orders in a list, loaded by a signed remote call and
 * narrowed by the search text. It also starts new purchases, join-type changes, and the pay,
 * delete and detail actions on single orders. getMarketPurchaseInfo is the one loader: it stores
 * the parsed response in saleManageBean, caches a shop grade, sets which header buttons show and
 * rebuilds the adapter. Row actions arrive as EventBus events tagged "orderOperation" and index
 * into that same bean by position. The "orderPaySuccess" and "orderNoPay" events reload the whole
 * list. Views are bound in onCreateView, so onLazyInitView can then issue the first request
 * against them.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.app.jt_shop.bean.SaleManageBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.StoreRegInitBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import de.mrapp.android.bottomsheet.BottomSheet;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Fragment of the hosting _mActivity. It sets that activity's action bar and closes the activity
 * on navigation.
 */
public class SaleMgtFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.sale_search_et)
    EditText saleSearchEt;
    @BindView(R.id.salemgt_lv)
    ListView salemgtLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.joinTypeChange)
    TextView joinTypeChange;
    @BindView(R.id.salemgt_purchase)
    TextView salemgtPurchase;
    /**
     * Last parsed list response, or null until the first one arrives, which is why both click
     * branches check it. Event positions and payment indexes all refer to its sales list.
     */
    SaleManageBean saleManageBean;
    /**
     * Rebuilt on each non-empty load from saleManageBean. The delete and pay handlers change that
     * bean's list in place and then call notifyDataSetChanged on this adapter.
     */
    SaleMgtAdapter saleMgtAdapter;
    ACache aCache;
    /**
     * Replaced from the cache in onCreateView. Only the exact value "1" turns on the one-time
     * auto-open of the first order, and any other value leaves it off.
     */
    String isFrom = "0";
    /**
     * Both sheet fields are rebuilt on every joinTypeChange click that takes the grade "5" path.
     */
    BottomSheet.Builder builder;
    BottomSheet bottomSheet;

    public SaleMgtFragment() {
    }

    public static SaleMgtFragment newInstance() {
        return new SaleMgtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_mgt, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This one cache holds the user info JSON, the IS_FROM flag and the SHOP_GRADE value
        // written by the loader.
        aCache = ACache.get(_mActivity);
        // Registration is needed for the @Subscriber methods below to receive the
        // "orderOperation", "orderPaySuccess" and "orderNoPay" events.
        EventBus.getDefault().register(this);
        toolbar.setTitle("产品订购");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation finishes the whole activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        saleSearchEt.clearFocus();

        isFrom = aCache.getAsString(Constant.IS_FROM);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request is sent here, not in onCreateView.
        super.onLazyInitView(savedInstanceState);
        // Retry always reloads with an empty receiver string, so it ignores any text in the search
        // box.
        multipleStatusView.setOnRetryClickListener(v -> {
            getMarketPurchaseInfo("");
        });
        getMarketPurchaseInfo("");

        saleSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request with the trimmed text, and the subscription field
                // then points at the newest one.
                getMarketPurchaseInfo(saleSearchEt.getText().toString().trim());
            }
        });
        // Touching the list hides the soft keyboard. Returning false lets the list still scroll
        // and handle its own clicks.
        salemgtLv.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (_mActivity.getCurrentFocus() != null
                        && _mActivity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        });
    }

    /**
     * Fetches the purchase info, with receiver sent as a filter value, and drives the whole screen
     * from the result. Loading shows first. A 200 code with a non-null slt fills the list, and
     * every other outcome shows the empty view and hides both header buttons.
     */
    public void getMarketPurchaseInfo(String receiver) {

        // The cached user JSON is parsed on every call, and its first data entry supplies the
        // customerID.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.MarketPurchase");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("receiver", receiver);
        // The signature covers only the entries already in the map, so "sign" must stay the last
        // key added.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(result -> {
                    // Content is shown before the result is checked, and the branches below may
                    // switch to the empty view.
                    multipleStatusView.showContent();
                    saleManageBean = JSON.parseObject(result, SaleManageBean.class);
                    if (saleManageBean.getResultCode() == 200) {
                        joinTypeChange.setVisibility(View.VISIBLE);
                        salemgtPurchase.setVisibility(View.VISIBLE);
                        if (saleManageBean.getResult().getSlt() != null) {
                            //按za0107缓存店铺等级
                            if (saleManageBean.getResult().getSlt().getZa0107().equals("5")) {
                                // Grade mapping: "5" stays "5", "1" stays "1", and anything else
                                // is cached as "2". For example, za0107 "3" stores "2".
                                aCache.put(Constant.SHOP_GRADE, "5");
                            } else if (saleManageBean.getResult().getSlt().getZa0107().equals("1")) {
                                aCache.put(Constant.SHOP_GRADE, "1");
                            } else {
                                aCache.put(Constant.SHOP_GRADE, "2");
                            }
                            // Join-type button rules: za0107 "1" with Organization_Id not "1"
                            // shows it. za0107 "5" with Organization_Id not "1" shows it only when
                            // code is "1". Everything else hides it. For example, za0107 "5",
                            // organization "3", code "0" hides it.
                            if (saleManageBean.getResult().getSlt().getZa0107().equals("1") && !saleManageBean.getResult().getSlt().getOrganization_Id().equals("1")) {
                                joinTypeChange.setVisibility(View.VISIBLE);
                            } else if (saleManageBean.getResult().getSlt().getZa0107().equals("5") && !saleManageBean.getResult().getSlt().getOrganization_Id().equals("1")) {
                                if (saleManageBean.getResult().getSlt().getCode().equals("1")) {
                                    joinTypeChange.setVisibility(View.VISIBLE);
                                } else {
                                    joinTypeChange.setVisibility(View.GONE);
                                }
                            } else {
                                joinTypeChange.setVisibility(View.GONE);
                            }

                            // An empty list prints as "[]", so this string test sends an empty
                            // result to the empty view.
                            if (!saleManageBean.getResult().getSaleslist().toString().equals("[]")) {
                                // The third argument is the last index, for example 4 when five
                                // orders came back.
                                saleMgtAdapter = new SaleMgtAdapter(_mActivity, saleManageBean, saleManageBean.getResult().getSaleslist().size() - 1);
                                salemgtLv.setAdapter(saleMgtAdapter);
                                if ("1".equals(isFrom)) {
                                    // The board's 订单 opens the latest order's detail once, not on every reload.
                                    isFrom = "0";
                                    // After a 300 ms delay, the first order (index 0) opens, not a
                                    // chosen row.
                                    new Handler().postDelayed(() -> {
                                        if (!saleManageBean.getResult().getSaleslist().get(0).getZa0102().equals("4")) { //状态为4的订单不打开详情
                                            start(SaleOrderDetailFragment.newInstance(saleManageBean.getResult().getSaleslist().get(0).getZa0100()));
                                        }
                                    }, 300);

                                }
                            } else {
                                multipleStatusView.showEmpty();
                            }
                        } else {
                            multipleStatusView.showEmpty();
                            joinTypeChange.setVisibility(View.GONE);
                            salemgtPurchase.setVisibility(View.GONE);
                        }
                    } else {
                        multipleStatusView.showEmpty();
                        joinTypeChange.setVisibility(View.GONE);
                        salemgtPurchase.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    multipleStatusView.showEmpty();
                    joinTypeChange.setVisibility(View.GONE);
                    salemgtPurchase.setVisibility(View.GONE);
                    throwable.printStackTrace();
                });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves back handling to the default path instead of consuming it here.
        return false;
    }

    /**
     * Purchase goes to FirstPurchaseActivity when Organization_Id is "1". Otherwise it goes to
     * SecondPurchaseActivity with upgradeFlag "0". Join type with za0107 "5" offers two upgrade
     * choices in a bottom sheet, and any other grade opens JoinTypeChangeActivity.
     */
    @OnClick({R.id.salemgt_purchase, R.id.joinTypeChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.salemgt_purchase:
                hideSoftInput();
                if (saleManageBean != null) {
                    if (saleManageBean.getResult().getSlt().getOrganization_Id().equals("1")) {
                        Intent intent = new Intent(_mActivity, FirstPurchaseActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(_mActivity, SecondPurchaseActivity.class);
                        intent.putExtra("upgradeFlag", "0");
                        startActivity(intent);
                    }

                } else {
                    Toasty.error(_mActivity, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.joinTypeChange:
                if (saleManageBean != null) {
                    if (saleManageBean.getResult().getSlt().getZa0107().equals("5")) {
                        builder = new BottomSheet.Builder(_mActivity);
                        builder.setTitle("选择升级类型");
                        // AzlistBean is reused only as a pair: za0103 holds the upgradeFlag value
                        // and za0101 holds the label.
                        List<StoreRegInitBean.ResultBean.AzlistBean> list = new ArrayList<>();
                        StoreRegInitBean.ResultBean.AzlistBean azlistBean1 = new StoreRegInitBean.ResultBean.AzlistBean();
                        azlistBean1.setZa0103("1");
                        azlistBean1.setZa0101("雪莲生态保健微营店");
                        list.add(azlistBean1);
                        StoreRegInitBean.ResultBean.AzlistBean azlistBean2 = new StoreRegInitBean.ResultBean.AzlistBean();
                        azlistBean2.setZa0103("2");
                        azlistBean2.setZa0101("雪莲生态保健专营店");
                        list.add(azlistBean2);
                        for (int i = 0; i < list.size(); i++) {
                            // Each item id equals its list index, so the click listener can look
                            // the bean up again from id.
                            builder.addItem(i, list.get(i).getZa0101()).setTitleColor(Color.parseColor("#CCCCCC"));
                            builder.addDivider();
                        }
                        bottomSheet = builder.create();
                        bottomSheet.setItemColor(getResources().getColor(R.color.deepGery));
                        bottomSheet.setDividerColor(getResources().getColor(R.color.gray));
                        bottomSheet.show();

                        // id 0 sends upgradeFlag "1" and id 1 sends "2".
                        bottomSheet.setOnItemClickListener((parent, view1, position, id) -> {
                            Intent intent = new Intent(_mActivity, SecondPurchaseActivity.class);
                            intent.putExtra("upgradeFlag", list.get((int) id).getZa0103());
                            startActivity(intent);
                        });
                    } else {
                        Intent intent = new Intent(_mActivity, JoinTypeChangeActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Toasty.error(_mActivity, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "orderOperation")
    public void orderOperation(EventCenter eventCenter) {
        // Flag 1 pays, flag 2 deletes after confirmation, and flag 3 opens details. The event
        // position must match a row index in saleManageBean's current sales list.
        switch (eventCenter.getFlag()) {
            case 1://支付
                showPasswordInput(eventCenter.getPosition(), saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getZa0100(), saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getOrderNo());
                break;
            case 2://删除
                new MaterialDialog.Builder(_mActivity)
                        .title("删除订单？")
                        .content("删除订单后无法恢复！")
                        .negativeText("取消")
                        .positiveText("删除")
                        .negativeColor(getResources().getColor(R.color.colorPrimary))
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .onPositive((dialog, which) -> {
                            UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
                            Map<String, Object> params = Maps.newHashMap();
                            params.put("appKey", "YOUR_APP_KEY");
                            params.put("v", "1.0");
                            params.put("format", "json");
                            params.put("method", "rop.user.cancelOrder");
                            params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
                            // The server takes the order number under the key OrderName.
                            params.put("OrderName", saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getOrderNo());
                            params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
                            subscription = RetrofitFactory.getInstance().serviceProvider(params)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(result -> {
                                        StatusBean statusBean = JSON.parseObject(result, StatusBean.class);
                                        if (statusBean.getResultCode() == 200) {
                                            if (statusBean.getResult().getCode().equals("1")) {
                                                // The log text reads the order number at this
                                                // position before the remove below. Swapping the two
                                                // steps would log the next order's number.
                                                addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                                        userBean.getResult().getData().get(0).getLoginName(),
                                                        "android：订单删除，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，订单编号" +
                                                                saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getOrderNo());
                                                // The row is removed locally and no reload is sent,
                                                // so positions of later rows shift down by one.
                                                saleManageBean.getResult().getSaleslist().remove(eventCenter.getPosition());
                                                saleMgtAdapter.notifyDataSetChanged();
                                            } else {
                                                Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }, throwable -> {
                                        showError(throwable);
                                    });
                        })
                        .show();
                break;
            case 3://详情
                if (!saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getZa0102().equals("4")) { //状态为4的订单不打开详情
                    start(SaleOrderDetailFragment.newInstance(saleManageBean.getResult().getSaleslist().get(eventCenter.getPosition()).getZa0100()));
                }
                break;
        }
    }

    /**
     * Builds the payment dialog for the order at index. A non-empty trimmed password closes the
     * dialog and keyboard and hands the password to confirmOrderPayment.
     */
    private void showPasswordInput(int index, final String id, String orderNo) {

        final com.app.jt_shop.widget.PurchasePayDialog purchasePayDialog = new
                com.app.jt_shop.widget.PurchasePayDialog(_mActivity);
        purchasePayDialog.setContentView((LayoutInflater.from(getContext())).inflate(R.layout
                .dialog_purchase_payment, null));

        final EditText purchasePassword = purchasePayDialog.findViewById(R.id
                .purchase_payment_password);
        ImageView closeIv = purchasePayDialog.findViewById(R.id
                .img_dialog_paypassword_close);
        final TextView purchasePayment = purchasePayDialog.findViewById(R.id
                .purchase_payment);

        purchasePayment.setText("付款");
        // The dialog only closes through the close icon or a valid pay tap.
        purchasePayDialog.setCanceledOnTouchOutside(false);
        showSoftInput(purchasePassword);
        closeIv.setOnClickListener(v -> {
            KeyBoardUtils.closeKeyboard(_mActivity, purchasePassword);
            purchasePayDialog.dismiss();
        });
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pay button's look follows whether the trimmed password is empty: grey when
                // empty, active colours otherwise.
                if (purchasePassword.getText().toString().trim().equals("")) {
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_unchange);
                    purchasePayment.setTextColor(Color.parseColor("#999999"));
                } else {
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_change);
                    purchasePayment.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        purchasePayment.setOnClickListener(v -> {
            if (!purchasePassword.getText().toString().trim().equals("")) {
                purchasePayDialog.dismiss();
                KeyBoardUtils.closeKeyboard(_mActivity, purchasePassword);
                confirmOrderPayment(index, id, orderNo, purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });
        purchasePayDialog.show();

    }

    /**
     * Pays one order with the trade password. On success it posts an "isLogin" event, logs the
     * payment, marks the row with za0110 "1" and opens the success screen with the order's za0106
     * amount.
     */
    private void confirmOrderPayment(int index, final String orderID, String orderNo, String tradPassword) {
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.goldendaysba09");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("orderID", orderID);
        // "type" is only sent, as "2", when the order's za0102 status is "2".
        if (saleManageBean.getResult().getSaleslist().get(index).getZa0102().equals("2")) {
            params.put("type", "2");
        }
        params.put("OrderName",orderNo);
        // Only the MD5 hash of the password is sent, never the typed text.
        params.put("trandWord", MD5.md5(tradPassword));
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(result -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(result, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        if (statusBean.getResult().getCode().equals("1")) {
                            EventBus.getDefault().post(new EventCenter(1), "isLogin");
                            addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                    userBean.getResult().getData().get(0).getLoginName(),
                                    "android：未付款订单支付，登录账户：" + userBean.getResult().getData().get(0).getLoginName()
                                            + "，订单编号" + orderNo);
                            //跳转购买成功页面
                            saleManageBean.getResult().getSaleslist().get(index).setZa0110("1");
                            saleMgtAdapter.notifyDataSetChanged();
                            // za0106 must be numeric text; for example "12.5" becomes 12.5f.
                            start(SaleOrderPurchaseSuccessFragment.newInstance(orderID, Float.parseFloat(saleManageBean.getResult().getSaleslist().get(index).getZa0106())));
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * A successful payment elsewhere reloads the list with an empty receiver string.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter eventCenter) {
        getMarketPurchaseInfo("");
    }

    @Subscriber(mode = ThreadMode.POST, tag = "orderNoPay")
    public void orderNoPay(EventCenter eventCenter) {
        getMarketPurchaseInfo("");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null and must not be touched by late callbacks.
        unbinder.unbind();
    }
}

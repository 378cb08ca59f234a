/*
 * Builds a purchase order from the cart items cached in ACache, submits it to the signed RPC
 * service and then pays it with a password entered in a dialog. onCreateView reads the cached user
 * and item list and fetches the default delivery address. onEnterAnimationEnd picks the discount
 * and sums the checked items into the payable amount and the comma-joined id and count strings.
 * The submit click sends those with the chosen address, and a successful reply opens the password
 * dialog, whose button calls confirmOrderPayment. Fields such as address, receiver, discount,
 * productIds, productCounts and RealPay carry state between these steps; the address can be
 * replaced through AddressActivity or reloaded on the "noChoiceAddress" event.
 */
package com.app.jt_shop.ui.jtpreference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.PreferenceBean;
import com.app.jt_shop.bean.SaleOrderBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.setting.address.AddressActivity;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.PurchasePayDialog;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fragment screen that confirms a purchase order; it relies on BaseFragment for _mActivity,
 * subscription, progress display, addLog and navigation.
 */
public class PreferenceOrderConfirmFragment extends BaseFragment {
    @BindView(R.id.sale_order_confirm_noDefault)
    LinearLayout saleOrderConfirmNoDefault;
    @BindView(R.id.sale_order_comfirm_phone)
    TextView saleOrderComfirmPhone;

    @BindView(R.id.sale_order_confirm_recevier)
    TextView saleOrderConfirmRecevier;
    @BindView(R.id.sale_order_confirm_address)
    TextView saleOrderConfirmAddress;
    /**
     * Shown in place of saleOrderConfirmNoDefault once an address has been chosen, either from the
     * server default or from AddressActivity.
     */
    @BindView(R.id.sale_order_confirm_hasDefault)
    LinearLayout saleOrderConfirmHasDefault;
    @BindView(R.id.sale_order_confirm_defaultAddress)
    LinearLayout saleOrderConfirmDefaultAddress;
    @BindView(R.id.sale_order_confirm_totalAmount)
    TextView saleOrderConfirmTotalAmount;
    @BindView(R.id.sale_order_confirm_submit)
    LinearLayout saleOrderConfirmSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Payment dialog, created once in onCreateView and refilled with a fresh content view each
     * time showPasswordInput runs.
     */
    PurchasePayDialog dialog;
    @BindView(R.id.sale_order_confirm_lv)
    ListView saleOrderConfirmLv;
    Unbinder unbinder;

    ACache aCache;
    /**
     * Parsed from the cached USERINFO JSON; every request reads entry 0 of its data list for the
     * customer ID and login name.
     */
    UserBean userBean;
    /**
     * Starts as "0" and "" until an active address is loaded or picked; submit refuses while
     * address or receiver is still empty.
     */
    String addressID = "0";
    String address = "";
    String receiver = "";
    PreferenceConfirmAdapter preferenceConfirmAdapter;
    /**
     * Whole cached purchase list, with unchecked and zero-count entries included; only entries
     * with flag 1 and a non-zero count become part of the order.
     */
    List<PreferenceBean.ResultBean.DataBean> resultBeanList;
    /**
     * Comma-terminated lists built in the same loop, so the n-th id matches the n-th count, e.g.
     * "101,102," with "2,1,".
     */
    String productIds = "";
    String productCounts = "";
    /**
     * Defaults to 1 (no discount) and stays at 1 when no branch in onEnterAnimationEnd matches the
     * cached grade and status.
     */
    float discount = 1.0F;
    double totalAmount;
    /**
     * Discounted payable sum, rounded to two decimals; it is sent as the order price and passed to
     * the success screen.
     */
    double RealPay;

    public static PreferenceOrderConfirmFragment newInstance() {
        return new PreferenceOrderConfirmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any view access, and userBean must be parsed before
        // getDefaultAddress, which reads the customer ID from it.
        final View view = inflater.inflate(R.layout.fragment_perference_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Registration lets the noChoiceAddress subscriber below receive events tagged
        // "noChoiceAddress".
        EventBus.getDefault().register(this);
        dialog = new PurchasePayDialog(_mActivity);

        toolbar.setTitle("确认结算");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view1 -> pop());
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        resultBeanList = JSON.parseArray(aCache.getAsString(Constant.PURCHASE_DATA), PreferenceBean.ResultBean.DataBean.class);
        // Runs asynchronously; the address views update whenever the reply arrives.
        getDefaultAddress();
        return view;
    }

    /**
     * Totals are computed here rather than in onCreateView, so productIds, productCounts and
     * RealPay stay empty until the enter animation has finished.
     */
    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Discount depends on the sale type, the shop grade and the sale status
        String saleStatus = aCache.getAsString("saleStatus");
        if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
            // Grade "10" pays full price whatever the sale status.
            if (aCache.getAsString(Constant.SHOP_GRADE).equals("10")) {
                discount = 1F;
            } else {

                // With status "1", grades 1 and 5 get 0.9 and grade 2 gets 0.8; status "0" gives
                // 0.85 and 0.75 instead; any other grade keeps 1.
                if (saleStatus.equals("1")) {
                    if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
                        discount = 0.9F;
                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
                        discount = 0.8F;
                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
                        discount = 0.9F;
                    }
                }
                if (saleStatus.equals("0")) {
                    if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
                        discount = 0.85F;
                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
                        discount = 0.75F;
                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
                        discount = 0.85F;
                    }
                }
            }
        } else {
            // Outside this sale type the discount comes as a cached string, e.g. "0.95", and would
            // throw if it were not a number.
            discount = Float.parseFloat(aCache.getAsString("discount"));
        }
        // Both sums add to whatever the fields already hold, so they start from the values left by
        // any earlier run of this method.
        for (int i = 0; i < resultBeanList.size(); i++) {
            if (resultBeanList.get(i).getFlag() == 1) {
                // A checked item with count 0 adds nothing and is left out of both id and count
                // lists.
                if (resultBeanList.get(i).getCount() == 0) {

                } else {
                    totalAmount += Double.valueOf(Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount());
                    // Per-item price times count times discount is computed in float and then
                    // widened; e.g. price "10.0", count 3, discount 0.85 adds about 25.5.
                    RealPay += Double.valueOf(Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount() * discount);

                    productIds += resultBeanList.get(i).getZa0100() + ",";
                    productCounts += resultBeanList.get(i).getCount() + ",";
                }
            }
        }
        // Rounds half up to two places, e.g. 25.504 becomes 25.5 and 25.505 becomes 25.51, to hide
        // float error from the sums.
        RealPay = new BigDecimal(RealPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        saleOrderConfirmTotalAmount.setText("(" + RealPay + ")");
        // The adapter gets the full list, including items that were not counted.
        preferenceConfirmAdapter = new PreferenceConfirmAdapter(_mActivity, resultBeanList);
        saleOrderConfirmLv.setAdapter(preferenceConfirmAdapter);
    }

    /**
     * Routes both the address row and the submit button through one handler.
     */
    @OnClick({R.id.sale_order_confirm_defaultAddress, R.id.sale_order_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sale_order_confirm_defaultAddress:
                Intent intent = new Intent(_mActivity, AddressActivity.class);
                intent.putExtra("resultFlag", "1");
                // Request code 1 is not checked in onActivityResult; any RESULT_OK reply is read
                // as an address.
                startActivityForResult(intent, 1);
                break;
            case R.id.sale_order_confirm_submit:
                // Both checks stop the request before any network call, and the toasts ask the
                // user to pick a valid address.
                if (address.equals("")) {
                    Toasty.error(_mActivity, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (receiver.equals("")) {
                    Toasty.error(_mActivity, "请选择正确的收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map map = Maps.newHashMap();
                map.put("appKey", "YOUR_APP_KEY");
                map.put("v", "1.0");
                map.put("format", "json");
                // The cached OTHER_SALE flag selects the order method here and the payment method
                // later, so both calls go to the same sale type.
                if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
                    map.put("method", "rop.user.ShoppingOrder");
                } else {
                    map.put("method", "rop.user.sellpOrder");
                }
                map.put("origin", "A");
                map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
                map.put("discount", discount);
                map.put("ZA0100", productIds);
                map.put("price", RealPay);
                map.put("counts", productCounts);
                map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
                map.put("ZA0120", address);
                map.put("ZA0121", receiver);
                // The signature is computed over every entry put so far, so it must stay the last
                // put and any new parameter has to be added above it.
                map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
                // Network work runs on the schedulers from RxSchedulers, and the progress view
                // appears on subscribe.
                subscription = RetrofitFactory
                        .getInstance()
                        .serviceProvider(map)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showProgress)
                        .subscribe(s -> {
                            dismissProgress();
                            SaleOrderBean saleOrderBean = JSON
                                    .parseObject(s, SaleOrderBean.class);
                            // Only a 200 result code is handled; any other code gets no message
                            // and leaves the screen as it is.
                            if (saleOrderBean.getResultCode() == 200) {
                                // Result code "0" and any code other than "1" both show the server
                                // message; only "1" goes on to logging and payment.
                                if (saleOrderBean.getResult().getCode().equals("0")) {
                                    Toasty.error(_mActivity, saleOrderBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                } else if (saleOrderBean.getResult().getCode().equals("1")) {
                                    if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
                                        // The log text uses only the first item's id from the
                                        // list, not the full productIds string.
                                        addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                                userBean.getResult().getData().get(0).getLoginName(),
                                                "android：订单提交-金天优选，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，产品ID"
                                                        + resultBeanList.get(0).getZa0100() + ",订单金额" + RealPay
                                        );
                                    } else {
                                        addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                                userBean.getResult().getData().get(0).getLoginName(),
                                                "android：订单提交-陌尚卫生巾，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，产品ID"
                                                        + resultBeanList.get(0).getZa0100() + ",订单金额" + RealPay
                                        );
                                    }

                                    // For this sale type the user first confirms, in a dialog,
                                    // that the order can only be paid from the purchase account
                                    // balance; the other type goes straight to the password
                                    // dialog.
                                    if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
                                        new MaterialDialog.Builder(_mActivity)
                                                .title("提示")
                                                .content("该订单只能使用进货账户支付，请保证余额充足！")
                                                .negativeText("取消")
                                                .positiveText("确定")
                                                .negativeColor(getResources().getColor(R.color.colorPrimary))
                                                .positiveColor(getResources().getColor(R.color.colorPrimary))
                                                .onPositive((dialog, which) -> {
                                                    // The server-assigned order id and order number are
                                                    // passed on because the payment call needs both.
                                                    showPasswordInput(saleOrderBean.getResult().getOrder().getZa0100(), saleOrderBean.getResult().getOrder().getOrdernumber());


                                                    // Posted as soon as the password dialog opens,
                                                    // before any payment has been made.
                                                    EventBus.getDefault().post(new EventCenter(1), "orderNoPay");
                                                })
                                                .show();
                                    } else {
                                        showPasswordInput(saleOrderBean.getResult().getOrder().getZa0100(), saleOrderBean.getResult().getOrder().getOrdernumber());


                                        EventBus.getDefault().post(new EventCenter(1), "orderNoPay");
                                    }


                                } else {
                                    Toasty.error(_mActivity, saleOrderBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, e -> {
                            dismissProgress();
                            showError(e);
                        });
                break;
        }
    }

    /**
     * Replaces the dialog content each time, so listeners and the password field are new on every
     * call.
     */
    private void showPasswordInput(final String id, final String orderNumber) {
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_payment, null));
        EditText purchasePassword = dialog.findViewById(R.id.purchase_payment_password);
        ImageView cancelIv = dialog.findViewById(R.id.img_dialog_paypassword_close);
        TextView purchasePayment = dialog.findViewById(R.id.purchase_payment);
        purchasePayment.setText("付款");
        // Only the close icon or a successful payment dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        showSoftInput(purchasePassword);
        cancelIv.setOnClickListener(view -> {
            KeyBoardUtils.closeKeyboard(getActivity(), purchasePassword);
            dialog.dismiss();
        });
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pay button looks inactive while the trimmed password is empty; the click
                // handler repeats the same emptiness check.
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
        purchasePayment.setOnClickListener(view -> {
            if (!purchasePassword.getText().toString().trim().equals("")) {
                // The trimmed password is handed on and only hashed in confirmOrderPayment.
                confirmOrderPayment(id, orderNumber, purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Pays an order created by the submit step, using the order id and number the server returned
     * there.
     */
    private void confirmOrderPayment(final String id, final String orderNumber, final String password) {
        // Re-parses the cached user into a local copy that shadows the field.
        final UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
            map.put("method", "rop.user.goldendaysba08");
        } else {
            map.put("method", "rop.user.goldendaysba09");
        }
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("orderID", id);
        map.put("OrderName", orderNumber);
        // The password is sent as its MD5 hash, never as plain text, and the hash is included in
        // the signature.
        map.put("trandWord", MD5.md5(password));
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory
                .getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    hideSoftInput();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    // A non-200 reply also reads getResult().getMsg() for its toast.
                    if (statusBean.getResultCode() == 200) {
                        if (statusBean.getResult().getCode().equals("1")) {
                            // Tells subscribers of "isLogin" that account data may have changed
                            // after a successful payment.
                            EventBus.getDefault().post(new EventCenter(1), "isLogin");

                            if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
                                addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                        userBean.getResult().getData().get(0).getLoginName(),
                                        "android：订单支付-金天优选，登录账户：" + userBean.getResult().getData().get(0).getLoginName()
                                                + "，订单编号" + orderNumber
                                );
                            } else {
                                addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                        userBean.getResult().getData().get(0).getLoginName(),
                                        "android：订单支付-陌尚卫生巾，登录账户：" + userBean.getResult().getData().get(0).getLoginName()
                                                + "，订单编号" + orderNumber
                                );
                            }


                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            hideSoftInput();
                            // Replaces this fragment with the success screen, passing the order id
                            // and the rounded payable amount.
                            startWithPop(PreferenceSaleSuccessFragment.newInstance(id, RealPay));
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgress();
                    showError(e);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Asks the server for the customer's addresses and shows the first one whose active flag is
     * "1".
     */
    public void getDefaultAddress() {
        Map map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.getAddress");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // Unlike the order calls, no progress view is shown for this request.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory
                .getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    AddressBean addressBean = JSON.parseObject(s, AddressBean.class);
                    if (addressBean.getResultCode() == 200) {
                        // An empty result list is detected by its string form "[]" and shows the
                        // no-address view.
                        if (!addressBean.getResult().toString().equals("[]")) {
                            // Each entry that is not active shows the no-address view, but a later
                            // active entry switches back to the filled view and stops the loop,
                            // e.g. entries [0, 1] end with the second one shown.
                            for (int i = 0; i < addressBean.getResult().size(); i++) {
                                AddressBean.ResultBean resultBean = addressBean.getResult().get(i);
                                if (addressBean.getResult().get(i).getActive() != null) {
                                    if (addressBean.getResult().get(i).getActive().equals("1")) {
                                        addressID = resultBean.getAddressID();
                                        receiver = resultBean.getReceivername();
                                        // The order string packs province, city, area, street,
                                        // receiver name and phone with dashes; only the receiver
                                        // name is also kept on its own.
                                        address = resultBean.getProvince() + "-" + resultBean.getCity() + "-" + resultBean.getArea() + "-" + resultBean.getStreet() + "-收货人:" + "--" + resultBean.getReceivername() + "--电话:" + resultBean.getMobile();
                                        saleOrderConfirmRecevier.setText(resultBean.getReceivername());
                                        saleOrderComfirmPhone.setText(resultBean.getMobile());
                                        saleOrderConfirmAddress.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getArea() + resultBean.getStreet());
                                        saleOrderConfirmNoDefault.setVisibility(View.GONE);
                                        saleOrderConfirmHasDefault.setVisibility(View.VISIBLE);
                                        break;
                                    } else {
                                        saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                                        saleOrderConfirmHasDefault.setVisibility(View.GONE);
                                    }
                                } else {
                                    saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                                    saleOrderConfirmHasDefault.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                            saleOrderConfirmHasDefault.setVisibility(View.GONE);
                        }
                    } else {
                        // Shows a generic service-unavailable message without reading the reply
                        // body.
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    showError(e);
                });
    }

    /**
     * Receives the address picked in AddressActivity as JSON under the "addressData" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            AddressBean.ResultBean resultBean = JSON.parseObject(data.getExtras().getString("addressData"), AddressBean.ResultBean.class);
            addressID = resultBean.getAddressID();
            receiver = resultBean.getReceivername();
            // Built exactly as in getDefaultAddress, so picked and default addresses reach the
            // server in the same form.
            address = resultBean.getProvince() + "-" + resultBean.getCity() + "-" + resultBean.getArea() + "-" + resultBean.getStreet() + "-收货人:" + "--" + resultBean.getReceivername() + "--电话:" + resultBean.getMobile();
            saleOrderConfirmRecevier.setText(resultBean.getReceivername());
            saleOrderComfirmPhone.setText(resultBean.getMobile());
            saleOrderConfirmAddress.setText(resultBean.getProvince() + resultBean.getCity() + resultBean.getArea() + resultBean.getStreet());
            saleOrderConfirmNoDefault.setVisibility(View.GONE);
            saleOrderConfirmHasDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the server default address when an event tagged "noChoiceAddress" is posted.
     */
    @Subscriber(tag = "noChoiceAddress")
    public void noChoiceAddress(EventCenter eventCenter) {
        getDefaultAddress();
    }

}

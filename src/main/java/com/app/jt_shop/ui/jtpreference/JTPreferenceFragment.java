/*
 * Lists the user's purchase orders from a signed remote call and lets the user pay for, delete or
 * open an order. A mode flag is read from the cache when the view is created, and it selects the
 * toolbar title, each remote method name and the log text. The loaded response is kept in
 * saleManageBean, and the list adapter is built from it. Events tagged "orderOperation" carry a
 * flag and a list position that index into that response's sales list, so they are only meaningful
 * after a load has succeeded. Payment runs from a password dialog to a signed request and then to
 * a success screen, and the "orderPaySuccess" and "orderNoPay" events reload the list.
 */
package com.app.jt_shop.ui.jtpreference;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.salemanagement.SaleOrderDetailFragment;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.PurchasePayDialog;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class JTPreferenceFragment extends BaseFragment {

    @BindView(R.id.salemgt_lv)
    ListView salemgtLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.preference_selected)
    TextView preferenceSelected;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Unbinder unbinder;
    ACache aCache;
    /**
     * Holds the last loaded response. Delete removes entries from its sales list and payment marks
     * entries in it, so positions from later events refer to this changed list.
     */
    SaleManageBean saleManageBean;
    JTPreferenceAdapter jtPreferenceAdapter;
    /**
     * Set to "1" for one mode, and any other value selects the other mode; opening order details
     * additionally requires exactly "2".
     */
    String saleFlag;
    public static JTPreferenceFragment newInstance() {
        return new JTPreferenceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jtpreference, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cache must exist before saleFlag is read on the next steps, and saleFlag must be set
        // before any load, because every request branches on it.
        aCache = ACache.get(_mActivity);
        // Registering here lets the @Subscriber methods below receive events posted with their
        // tags.
        EventBus.getDefault().register(this);
        saleFlag = aCache.getAsString(Constant.OTHER_SALE);
        if (saleFlag.equals("1")) {
            toolbar.setTitle("金天优选");
        } else {
            toolbar.setTitle("订单列表");
        }
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load passes an empty receiver.
        getMarketPurchaseInfo("");
    }

    /**
     * Builds the request parameters, signs them, and on a 200 result stores the response, updates
     * the cached shop grade and shows the list; any other result, or a failure, shows the empty
     * view.
     */
    public void getMarketPurchaseInfo(String buyer) {
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "00001");
        params.put("v", "1.0");
        params.put("format", "json");
        if (saleFlag.equals("1")) {
            params.put("method", "rop.user.MarketPurchaseIM");
        } else {
            params.put("method", "rop.user.MarketPurchase");
        }
        // The customer ID is taken from the first entry of the cached user's data list.
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID()); //用户账号
        params.put("receiver", buyer);
        // The sign is computed over the map as it stands, so it must be added last; any parameter
        // put after this line would not be covered by it.
        params.put("sign", RopUtils.signString(params, "qwertyuiop"));
        // The subscription is stored in the inherited field, and the loading view is shown as soon
        // as the request is subscribed.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    multipleStatusView.showContent();
                    saleManageBean = JSON.parseObject(s, SaleManageBean.class);
                    if (saleManageBean.getResultCode() == 200) {
                        // Only the values "5", "1" and "2" are copied into SHOP_GRADE; any other
                        // value leaves the previously cached grade unchanged.
                        if (saleManageBean.getResult().getSlt().getZa0107().equals("5")) {
                            aCache.put(Constant.SHOP_GRADE, "5");
                        } else {
                            if (saleManageBean.getResult().getSlt().getZa0107().equals("1")) {
                                aCache.put(Constant.SHOP_GRADE, "1");
                            } else if (saleManageBean.getResult().getSlt().getZa0107().equals("2")) {
                                aCache.put(Constant.SHOP_GRADE, "2");
                            }
                        }
                        // Emptiness is tested through the list's string form. A non-empty list
                        // gets a new adapter with the last index, so three orders pass 2.
                        if (!saleManageBean.getResult().getSaleslist().toString().equals("[]")) {
                            jtPreferenceAdapter = new JTPreferenceAdapter(_mActivity, saleManageBean, saleManageBean.getResult().getSaleslist().size() - 1);
                            salemgtLv.setAdapter(jtPreferenceAdapter);
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    }else{
                        // A non-200 result code is shown the same way as a network failure.
                        multipleStatusView.showEmpty();
                    }

                }, throwable -> {
                    multipleStatusView.showEmpty();
                    throwable.printStackTrace();
                });

    }

    @OnClick(R.id.preference_selected)
    public void onViewClicked() {
        startActivity(new Intent(_mActivity, SaleActivity.class));
    }

    /**
     * Flag 1 starts payment, flag 2 deletes after confirmation and flag 3 opens details; any other
     * flag does nothing. The position indexes the current sales list.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderOperation")
    public void orderOperation(EventCenter event) {
        switch (event.getFlag()) {
            case 1:
                //支付
                if (saleFlag.equals("1")) {
                    new MaterialDialog.Builder(_mActivity)
                            .title("提示")
                            .content("该订单只能使用进货账户支付，请保证余额充足！")
                            .negativeText("取消")
                            .positiveText("确定")
                            .negativeColor(getResources().getColor(R.color.colorPrimary))
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .onPositive((dialog, which) -> {
                                showPasswordInput(event.getPosition(), saleManageBean.getResult().getSaleslist().get(event.getPosition()).getZa0100(), saleManageBean.getResult().getSaleslist().get(event.getPosition()).getOrderNo());
                            }).show();
                } else {
                    showPasswordInput(event.getPosition(), saleManageBean.getResult().getSaleslist().get(event.getPosition()).getZa0100(), saleManageBean.getResult().getSaleslist().get(event.getPosition()).getOrderNo());
                }
                break;
            case 2:
                //取消
                new MaterialDialog.Builder(_mActivity)
                        .title("删除订单？")
                        .content("删除订单后无法恢复！")
                        .negativeText("取消")
                        .positiveText("删除")
                        .negativeColor(getResources().getColor(R.color.colorPrimary))
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .onPositive((dialog, which) -> {
                            // The delete request is built only after the user confirms. It is
                            // signed the same way as the list request, with the order number sent
                            // as OrderName.
                            UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
                            Map<String, String> params = Maps.newHashMap();
                            params.put("appKey", "00001");
                            params.put("v", "1.0");
                            params.put("format", "json");
                            if (saleFlag.equals("1")) {
                                params.put("method", "rop.user.cancelOrderIM");
                            } else {
                                params.put("method", "rop.user.cancelOrder");
                            }
                            params.put("customerID", userBean.getResult().getData().get(0).getCustomerID()); //用户账号
                            params.put("OrderName", saleManageBean.getResult().getSaleslist().get(event.getPosition()).getOrderNo());
                            params.put("sign", RopUtils.signString(params, "qwertyuiop"));
                            subscription = RetrofitFactory.getInstance()
                                    .serviceProvider(params)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(s -> {
                                        StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                                        // Success needs both a 200 result code and a result code
                                        // of "1". Anything else shows the server's message.
                                        if (statusBean.getResultCode() == 200 && statusBean.getResult().getCode().equals("1")) {
                                            //成功
                                            if (saleFlag.equals("1")) {
                                                // The log is written before the entry is removed,
                                                // because it reads the order number at the same
                                                // position; removing first would read the wrong
                                                // entry.
                                                addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：金天优选-订单删除，登录账户："+userBean.getResult().getData().get(0).getLoginName()+"，订单编号"+saleManageBean.getResult().getSaleslist().get(event.getPosition()).getOrderNo());
                                            } else {
                                                addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：陌尚卫生巾-订单删除，登录账户："+userBean.getResult().getData().get(0).getLoginName()+"，订单编号"+saleManageBean.getResult().getSaleslist().get(event.getPosition()).getOrderNo());
                                            }
                                            // The int position selects List.remove(int), so the
                                            // entry at that index is removed, and the adapter is
                                            // then refreshed to drop the row.
                                            saleManageBean.getResult().getSaleslist().remove(event.getPosition());
                                            jtPreferenceAdapter.notifyDataSetChanged();
                                        } else {
                                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }, throwable -> {
                                        showError(throwable);
                                    });
                        }).show();
                break;
            case 3:
                // Details open only in mode "2" and only when the order's za0102 is not "4".
                if (saleFlag.equals("2")) {
                    if (!saleManageBean.getResult().getSaleslist().get(event.getPosition()).getZa0102().equals("4")) {
                        start(SaleOrderDetailFragment.newInstance(saleManageBean.getResult().getSaleslist().get(event.getPosition()).getZa0100()));
                    }
                }
                break;
        }
    }

    /**
     * Shows a password dialog for one order. The pay button is restyled as text changes. A
     * non-blank password closes the dialog and submits the payment, and a blank one shows an error
     * toast.
     */
    private void showPasswordInput(int position, String orderId, String orderName) {
        PurchasePayDialog dialog = new PurchasePayDialog(_mActivity);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_purchase_payment, null);
        dialog.setContentView(v);
        EditText purchasePassword = dialog.findViewById(R.id.purchase_payment_password);
        ImageView closeIv = dialog.findViewById(R.id.img_dialog_paypassword_close);
        TextView purchasePayment = dialog.findViewById(R.id.purchase_payment);
        purchasePayment.setText("付款");
        // Touching outside the dialog does not close it, so the close icon is the only way to
        // dismiss it without paying.
        dialog.setCanceledOnTouchOutside(false);
        showSoftInput(purchasePassword);
        closeIv.setOnClickListener(v1 -> {
            KeyBoardUtils.closeKeyboard(_mActivity, purchasePassword);
            dialog.dismiss();
        });
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a password of only spaces counts as empty and keeps the
                // grey style.
                if (purchasePassword.getText().toString().trim().equals("")) {
                    //按钮为灰色
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_unchange);
                    purchasePayment.setTextColor(Color.parseColor("#999999"));
                } else {
                    //按钮为可点击状态
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_change);
                    purchasePayment.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        purchasePayment.setOnClickListener(v1 -> {
            // The styling does not disable the button, so blank input is checked again here before
            // submitting.
            if (!purchasePassword.getText().toString().trim().equals("")) {
                // The dialog and keyboard are closed before the request starts, and the trimmed
                // text is passed on.
                dialog.dismiss();
                KeyBoardUtils.closeKeyboard(_mActivity, purchasePassword);
                //提交密码信息接口
                confirmOrderPayment(position, orderId, orderName, purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Sends the payment for one order and, on success, marks the order paid locally, logs the
     * action and opens the success screen with the order's amount.
     */
    private void confirmOrderPayment(int position, String orderId, String orderName, String trandWord) {
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "00001");
        params.put("v", "1.0");
        params.put("format", "json");
        if (saleFlag.equals("1")) {
            params.put("method", "rop.user.goldendaysba08");
        } else {
            params.put("method", "rop.user.goldendaysba09");
        }
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName()); //用户账号
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID()); //用户账号
        params.put("orderID", orderId);
        // The "type" entry is sent only when the order's za0102 is "2". Otherwise the key is
        // absent, not empty.
        if (saleManageBean.getResult().getSaleslist().get(position).getZa0102().equals("2")) {
            params.put("type", "2");
        }
        params.put("OrderName", orderName);
        // Only the MD5 hash of the trimmed password is sent. The hash is added before the sign, so
        // it is covered by the signature.
        params.put("trandWord", MD5.md5(trandWord));
        params.put("sign", RopUtils.signString(params, "qwertyuiop"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    // Payment succeeds only when the result code is 200 and the inner code is "1".
                    // Both failure branches show the server's message.
                    if (statusBean.getResultCode() == 200) {
                        if (statusBean.getResult().getCode().equals("1")) {
                            //成功，刷新界面,跳转下个界面
                            EventBus.getDefault().post(new EventCenter(1), "isLogin");
                            if (saleFlag.equals("1")) {
                                addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：金天优选-未付款订单支付，登录账户："+userBean.getResult().getData().get(0).getLoginName()+"，订单编号"+orderName);
                            } else {
                                addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：陌尚卫生巾-未付款订单支付，登录账户："+userBean.getResult().getData().get(0).getLoginName()+"，订单编号"+orderName);
                            }
                            // The order is marked paid in the loaded list instead of reloading it,
                            // and the adapter is refreshed to show the change.
                            saleManageBean.getResult().getSaleslist().get(position).setZa0110("1");
                            jtPreferenceAdapter.notifyDataSetChanged();
                            // The amount is parsed from the order's za0106 text, so "12.50"
                            // becomes 12.5f. Text that is not a number throws here.
                            start(PreferenceSaleSuccessFragment.newInstance(orderId, Float.parseFloat(saleManageBean.getResult().getSaleslist().get(position).getZa0106())));
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // The progress indicator is dismissed on failure as well as on success.
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * Reloads the whole list with an empty receiver and replaces the adapter.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderPaySuccess")
    public void orderPaySuccess(EventCenter event) {
        //刷新底层数据适配器
        getMarketPurchaseInfo("");
    }

    /**
     * Handled the same way as "orderPaySuccess", with a full reload.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "orderNoPay")
    public void orderNoPay(EventCenter event) {
        //刷新底层数据适配器
        getMarketPurchaseInfo("");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound when the view was created.
        unbinder.unbind();
    }
}

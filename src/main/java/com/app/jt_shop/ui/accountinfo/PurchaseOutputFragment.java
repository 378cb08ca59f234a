/*
 * Screen for transferring money out of a wallet to another account. The user types a payee account
 * and an amount, and a debounced lookup asks the server for the payee's name. The confirm button
 * validates the input, asks for the trade password in a dialog and sends a signed transfer
 * request. The name shown in shopName later decides whether a decimal amount is allowed. The
 * wallet id comes from the arguments set in newInstance, and the sender comes from the cached user
 * info parsed in initWidget, which must run before any click or submit.
 */
package com.app.jt_shop.ui.accountinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.PurchasePayDialog;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class PurchaseOutputFragment extends BaseFragment {
    Unbinder unbinder;
    ACache aCache;
    UserBean userBean;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.output_No)
    TextView outputNo;
    @BindView(R.id.output_intoAccount)
    EditText outputIntoAccount;
    @BindView(R.id.output_money)
    EditText outputMoney;
    @BindView(R.id.output_confirm)
    ImageView outputConfirm;
    @BindView(R.id.shopName)
    TextView shopName;
    /**
     * Created with no looper argument, so posted lookups run on the looper of the thread that
     * built the fragment, normally the main thread, where the views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Nothing is sent unless the trimmed payee text has at least 7 characters. A 6-character
     * account gets no lookup, and shopName keeps its previous text.
     */
    private Runnable payeeLookup = new Runnable() {
        @Override
        public void run() {
            if (outputIntoAccount.getText() != null && outputIntoAccount.getText().toString().trim().length() >= 7) {
                Map<String, Object> newMap = Maps.newHashMap();
                newMap.put("appKey", "APP_KEY_PLACEHOLDER");
                newMap.put("v", "1.0");
                newMap.put("format", "json");
                newMap.put("method", "rop.account.shomname");
                newMap.put("userLogin", outputIntoAccount.getText().toString().trim());
                // The sign is computed from the entries already in the map, so it is put last. A
                // parameter put after this line would not be in the map passed to signString.
                newMap.put("sign", RopUtils.signString(newMap, "SIGN_SECRET_PLACEHOLDER"));
                subscription = RetrofitFactory.getInstance()
                        .serviceProvider(newMap)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(() -> {
                            showProgress();
                        })
                        .subscribe(response -> {
                            dismissProgress();
                            StatusBean statusBean = JSON.parseObject(response, StatusBean.class);
                            // A found payee needs resultCode 200 and code "1". Any other code
                            // clears the account field but still shows the server's message in
                            // shopName. Any other resultCode, or a failed call, clears the field
                            // and leaves shopName unchanged.
                            if (statusBean.getResultCode() == 200) {
                                if (statusBean.getResult().getCode().equals("1")) {
                                    shopName.setText(statusBean.getResult().getMsg());
                                } else {
                                    // Clearing the field fires afterTextChanged, which posts this
                                    // runnable again. The empty text then fails the length check,
                                    // so no second request goes out.
                                    outputIntoAccount.setText("");
                                    shopName.setText(statusBean.getResult().getMsg());
                                }
                            } else {
                                outputIntoAccount.setText("");
                            }
                        }, throwable -> {
                            outputIntoAccount.setText("");
                            showError(throwable);
                        });
            }
        }
    };

    /**
     * The wallet id travels in the fragment's arguments, so each instance keeps its own and gets it
     * back when it is restored.
     */
    public static PurchaseOutputFragment newInstance(int walletId) {
        PurchaseOutputFragment fragment = new PurchaseOutputFragment();
        Bundle args = new Bundle();
        // The key "walletid" must match the one outputSubmit reads. A fragment created without
        // newInstance has no arguments and fails when it submits.
        args.putInt("walletid", walletId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_output, container, false);
        // Binding comes before initWidget because initWidget reads toolbar, outputNo and
        // outputIntoAccount. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // 注册事件bus
        EventBus.getDefault().register(this);
        // 初始化控件
        initWidget();
        return view;
    }

    private void initWidget() {
        toolbar.setTitle("转账转出");
        // The toolbar becomes the activity's action bar so the up arrow can be shown, and tapping
        // the arrow calls pop.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            pop();
        });
        // The cached user info is parsed on every view creation. The first entry of its data list
        // is taken as the sender: its login name is shown here, sent as userLogin and compared
        // against the payee.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        outputNo.setText(userBean.getResult().getData().get(0).getLoginName());
        outputIntoAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入停止800毫秒后再查询转入账户
                if (payeeLookup != null) {
                    // For example, typing 1234567 quickly cancels and re-posts the lookup on each
                    // keystroke. Only the last post survives, so the lookup runs once.
                    handler.removeCallbacks(payeeLookup);
                }
                handler.postDelayed(payeeLookup, 800);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the look-up waiting for the typing to stop reads the views that unbind clears
        handler.removeCallbacks(payeeLookup);
        // unbind nulls the bound views and detaches the confirm listener. A second call throws, so
        // it runs once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Checks run in a fixed order, and the first failure shows an error toast and returns. They
     * reject an empty amount, a payee equal to the sender's login, a payee rejected by
     * RegEx.verifySpecialCharacters, a malformed or non-positive amount, and a decimal amount when
     * the payee name lacks the fixed text. Only input that passes every check opens the password
     * dialog.
     */
    @OnClick(R.id.output_confirm)
    public void onViewClicked() {
        // 验证金额
        if (outputMoney.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // 验证不能给自己转
        if (userBean.getResult().getData().get(0).getLoginName().trim().equals(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "不能给自己转账", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!RegEx.verifySpecialCharacters(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "转入账户不能输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }

        // An amount that is no number (a lone ".") is as wrong as one not above 0.
        if (!outputMoney.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+") || Float.parseFloat(outputMoney.getText().toString().trim()) <= 0) {
            Toasty.error(_mActivity, "金额有误，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        // The text in shopName decides this rule. If it lacks the fixed substring, only whole
        // amounts pass: 10 is accepted and 10.5 is refused.
        if (!shopName.getText().toString().trim().contains("中国") && outputMoney.getText().toString().trim().contains(".")) {
            Toasty.error(_mActivity, "跨国转账不能含有小数", Toast.LENGTH_SHORT).show();
            return;
        }

        //输入密码
        showPasswordInput();
    }

    /**
     * 弹出交易密码输入框
     */
    private void showPasswordInput() {
        // 初始化控件
        PurchasePayDialog dialog = new PurchasePayDialog(_mActivity);
        // The content view must be set before the findViewById calls, because the password field,
        // close icon and confirm button all come from that layout.
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_payment, null));
        final EditText purchasePassword = dialog.findViewById(R.id.purchase_payment_password);
        ImageView closeImg = dialog.findViewById(R.id.img_dialog_paypassword_close);
        final TextView purchasePayment = dialog.findViewById(R.id.purchase_payment);
        purchasePayment.setText("确定");
        // Touching outside does not close the dialog. The close icon and a confirm with a password
        // both dismiss it and hide the keyboard.
        dialog.setCanceledOnTouchOutside(false);
        showSoftInput(purchasePassword);
        closeImg.setOnClickListener(v -> {
            // 隐藏软件盘
            KeyBoardUtils.closeKeyboard(getActivity(), purchasePassword);
            dialog.dismiss();
        });
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button's background and text colour only signal whether the trimmed password
                // is empty. The click handler below checks the text again on its own.
                if (purchasePassword.getText().toString().trim().equals("")) {
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_unchange);
                    purchasePayment.setTextColor(Color.parseColor("#999999"));
                } else {
                    purchasePayment.setBackgroundResource(R.drawable.shape_purchase_payment_btn_change);
                    purchasePayment.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // With a non-empty password, the dialog is dismissed and the keyboard hidden before the
        // trimmed password goes to outputSubmit. An empty password keeps the dialog open and shows
        // an error toast.
        purchasePayment.setOnClickListener(view -> {
            if (!purchasePassword.getText().toString().trim().equals("")) {
                dialog.dismiss();
                // 隐藏软件盘
                KeyBoardUtils.closeKeyboard(getActivity(), purchasePassword);
                //输入密码提交货款
                outputSubmit(purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    //输入密码提交货款
    public void outputSubmit(String password) {
        // 验证金额
        if (outputMoney.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // 验证不能给自己转
        if (userBean.getResult().getData().get(0).getLoginName().trim().equals(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "不能给自己转账", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Float.parseFloat(outputMoney.getText().toString().trim()) <= 0) {
            Toasty.error(_mActivity, "金额有误，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        // 验证金额格式
        if (!RegEx.verifyMoney(outputMoney.getText().toString().trim())) {
            Toasty.error(_mActivity, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> newMap = Maps.newHashMap();
        newMap.put("appKey", "APP_KEY_PLACEHOLDER");
        newMap.put("v", "1.0");
        newMap.put("format", "json");
        newMap.put("method", "rop.user.TransferOut");
        // The request carries the sender's login and customer id from the cached user, and the
        // trimmed payee and amount as typed. It also carries the MD5.md5 digest of the password
        // instead of the password itself, and the wallet id from the arguments. As in the lookup,
        // sign is put last.
        newMap.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        newMap.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        newMap.put("userLogin1", outputIntoAccount.getText().toString().trim());
        newMap.put("outMoney", outputMoney.getText().toString().trim());
        newMap.put("trandWord", MD5.md5(password));
        newMap.put("walletid", getArguments().getInt("walletid"));
        newMap.put("iop", "2");
        newMap.put("sign", RopUtils.signString(newMap, "SIGN_SECRET_PLACEHOLDER"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(newMap)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showProgress();
                })
                .subscribe(response -> {
                    dismissProgress();
                    // The keyboard is hidden on any server reply, before the result is inspected.
                    KeyBoardUtils.closeKeyboard(getActivity(), outputMoney);
                    StatusBean statusBean = JSON.parseObject(response, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        // Success needs both resultCode 200 and code "1". Only then is the
                        // transfer logged, an EventCenter(1) posted under the tag elecPurchase, a
                        // toast shown and pop called. Any other reply shows the server's message
                        // and leaves the screen open for another try.
                        if (statusBean.getResult().getCode().equals("1")) {
                            // 记录日志
                            addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：【账户信息】进货账户-转账转出（外部），" + userBean.getResult().getData().get(0).getLoginName() + "向" + outputIntoAccount.getText().toString().trim() + "转出" + outputMoney.getText().toString().trim() + "元");
                            EventBus.getDefault().post(new EventCenter(1), "elecPurchase");
                            Toasty.info(_mActivity, "转账转出成功", Toast.LENGTH_SHORT).show();
                            pop();
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // On a failed call, the progress indicator is dismissed and the error goes to
                    // showError. The typed input stays in the fields.
                    dismissProgress();
                    showError(throwable);
                });
    }

}

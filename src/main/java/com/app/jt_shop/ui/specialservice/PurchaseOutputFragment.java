/*
 * Runs the in-app transfer screen that moves money out of a purchase wallet to another account.
 * onCreateView shows the logged-in user's login name from the cached user info and watches the
 * recipient field. Once typing pauses, delayRunShopName asks the server for the recipient's shop
 * name. The confirm button runs onViewClicked's checks, then showPasswordInput opens a password
 * dialog whose confirm calls outputSubmit. outputSubmit checks again, sends the signed transfer
 * request, and on success logs it, posts an event and pops the screen. The wallet id travels from
 * newInstance through the arguments Bundle into that request.
 */
package com.app.jt_shop.ui.specialservice;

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
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.PurchasePayDialog;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 特聘——进货账户-转账转出（内部）
 */
public class PurchaseOutputFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * the bound view fields back to null.
     */
    Unbinder unbinder;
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
    /**
     * Shows the recipient's shop name or the server's lookup message; onViewClicked reads it to
     * decide whether a decimal amount is allowed.
     */
    @BindView(R.id.shopName)
    TextView shopName;

    ACache aCache;
    /**
     * Parsed in onCreateView; the first entry of its data list is taken as the current user for
     * the sender name, the customer id and the self-transfer check.
     */
    UserBean userBean;

    /**
     * Stores walletId under "walletid" in the arguments and outputSubmit reads it back, so the
     * screen should be built through this method for getArguments() to be non-null there.
     */
    public static PurchaseOutputFragment newInstance(int walletId) {
        PurchaseOutputFragment outputFragment = new PurchaseOutputFragment();
        Bundle args = new Bundle();
        args.putInt("walletid", walletId);
        outputFragment.setArguments(args);
        return outputFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_output, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        EventBus.getDefault().register(this);

        toolbar.setTitle("转账转出");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view1 -> {
            pop();
        });

        // Needs a cached Constant.USERINFO entry holding at least one data item, since get(0) is
        // read here and again in every later check.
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
            public void afterTextChanged(Editable s) {
                // Debounce: typing 1, 2, 3 quickly cancels each pending lookup and reposts it, so
                // the request starts only 800 ms after the last edit.
                if (delayRunShopName != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunShopName);
                }
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRunShopName, 800);
            }
        });

        return view;
    }

    /**
     * Created when the fragment is constructed, so the debounced runnable runs on that thread's
     * Looper, which is where it touches the views.
     */
    private Handler handler = new Handler();
    /**
     * Looks up the shop name for the recipient typed so far, and skips the lookup while the
     * trimmed account is under 7 characters. Clearing the field after a failed lookup fires
     * afterTextChanged again, which reposts this runnable, but the empty text is under 7
     * characters, so no second request goes out.
     */
    private Runnable delayRunShopName = new Runnable() {
        @Override
        public void run() {
            if (outputIntoAccount.getText() != null) {
                if (outputIntoAccount.getText().toString().trim().length() >= 7) {
                    Map<String, Object> shopNameParams = Maps.newHashMap();
                    shopNameParams.put("appKey", "YOUR_APP_KEY");
                    shopNameParams.put("v", "1.0");
                    shopNameParams.put("format", "json");
                    shopNameParams.put("method", "rop.account.shomname");
                    shopNameParams.put("userLogin", outputIntoAccount.getText().toString().trim());
                    // The sign is computed last, over every entry put before it; an entry added
                    // after this line would be sent but left out of the signature.
                    shopNameParams.put("sign", RopUtils.signString(shopNameParams, "YOUR_SIGN_SECRET"));
                    subscription = RetrofitFactory.getInstance()
                            .serviceProvider(shopNameParams)
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(() -> showProgress())
                            .subscribe(
                                    data -> {
                                        // dismissProgress comes first so the spinner started in
                                        // doOnSubscribe closes on every reply, whatever its
                                        // status.
                                        dismissProgress();
                                        StatusBean statusBean = JSON.parseObject(data, StatusBean.class);
                                        // resultCode 200 with result code "1" means the account
                                        // was found, and its message is the shop name. Any other
                                        // code clears the account and shows the message in its
                                        // place. A non-200 reply only clears the account.
                                        if (statusBean.getResultCode() == 200) {
                                            if (statusBean.getResult().getCode().equals("1")) {
                                                shopName.setText(statusBean.getResult().getMsg());
                                            } else {
                                                outputIntoAccount.setText("");
                                                shopName.setText(statusBean.getResult().getMsg());
                                            }
                                        } else {
                                            outputIntoAccount.setText("");
                                        }

                                    },
                                    throwable -> {
                                        showError(throwable);
                                        outputIntoAccount.setText("");
                                    }
                            );

                }
            }
        }
    };

    /**
     * Checks run in this order and stop at the first failure: empty amount, recipient equal to the
     * sender's login name, special characters in the recipient, amount not a positive number, and
     * a decimal amount when the shop name lacks 中国. Because || short-circuits, parseFloat only
     * sees text that matched the regex. The regex accepts "12", "12." and ".5" but rejects "." and
     * "1.2.3". "0.0" matches but parses to 0 and is refused.
     */
    @OnClick(R.id.output_confirm)
    public void onViewClicked() {
        if (outputMoney.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (userBean.getResult().getData().get(0).getLoginName().trim().equals(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "不能给自己转账", Toast.LENGTH_SHORT).show();
        } else if (!RegEx.verifySpecialCharacters(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "转入账户不能输入特殊字符", Toast.LENGTH_SHORT).show();
        } else if (!outputMoney.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+") || Float.parseFloat(outputMoney.getText().toString().trim()) <= 0) {
            //不是数字（如单独的小数点）也是金额有误
            Toasty.error(_mActivity, "金额有误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!shopName.getText().toString().trim().contains("中国") && outputMoney.getText().toString().trim().contains(".")) {
            // For example, when the shop name lacks 中国, "100" passes but "100.5" is refused; the
            // same "100.5" passes when the name contains it.
            Toasty.error(_mActivity, "跨国转账不能含有小数", Toast.LENGTH_SHORT).show();
        } else {
            // Passing every check only opens the password dialog; the transfer itself is sent from
            // outputSubmit.
            showPasswordInput();
        }
    }

    /**
     * 输入交易密码
     */
    private void showPasswordInput() {
        // A new dialog is built on each call, and its views are looked up only after
        // setContentView, because findViewById searches the inflated content.
        PurchasePayDialog payDialog = new PurchasePayDialog(_mActivity);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_payment, null);
        payDialog.setContentView(dialogView);

        EditText purchasePassword = payDialog.findViewById(R.id.purchase_payment_password);
        ImageView close = payDialog.findViewById(R.id.img_dialog_paypassword_close);
        TextView purchasePayment = payDialog.findViewById(R.id.purchase_payment);

        purchasePayment.setText("确定");
        // Touching outside won't dismiss it, which leaves the close icon or the confirm click to
        // end it; both hide the soft keyboard that showSoftInput opens here.
        payDialog.setCanceledOnTouchOutside(false);
        showSoftInput(purchasePassword);

        close.setOnClickListener(view1 -> {
            hideSoftInput();
            payDialog.dismiss();
        });

        //密码输入变化
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Greys out the confirm button while the trimmed password is empty and highlights
                // it once any non-space character is typed. This is styling only; the click
                // handler checks for an empty password again.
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

        purchasePayment.setOnClickListener(view1 -> {//提交转账
            if (!purchasePassword.getText().toString().trim().equals("")) {//交易密码不为空
                // The dialog and keyboard go away before the request starts, and outputSubmit
                // receives the trimmed password.
                payDialog.dismiss();
                hideSoftInput();
                outputSubmit(purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });

        payDialog.show();
    }

    /**
     * Re-reads and re-checks the fields at submit time rather than relying on onViewClicked. Here
     * the amount format is judged by RegEx.verifyMoney, after the positive-value test.
     */
    public void outputSubmit(String password) {
        if (outputMoney.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (userBean.getResult().getData().get(0).getLoginName().trim().equals(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "不能给自己转账", Toast.LENGTH_SHORT).show();
        } else if (!RegEx.verifySpecialCharacters(outputIntoAccount.getText().toString().trim())) {
            Toasty.error(_mActivity, "转入账户不能输入特殊字符", Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(outputMoney.getText().toString().trim()) <= 0) {
            Toasty.error(_mActivity, "金额有误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (!RegEx.verifyMoney(outputMoney.getText().toString().trim())) {
            Toasty.error(_mActivity, "请输入正确的金额", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> map = Maps.newHashMap();
            map.put("appKey", "YOUR_APP_KEY");
            map.put("v", "1.0");
            map.put("format", "json");
            map.put("method", "rop.user.TransferOut");
            map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
            map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
            map.put("userLogin1", outputIntoAccount.getText().toString().trim());
            map.put("outMoney", outputMoney.getText().toString().trim());
            // The request carries MD5.md5 of the trimmed password, not the typed text.
            map.put("trandWord", MD5.md5(password));
            // Read from the arguments set by newInstance.
            map.put("walletid", getArguments().getInt("walletid"));
            map.put("iop", "2");
            // Signed last so the signature covers every parameter above, including the hashed
            // password and the wallet id.
            map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));

            subscription = RetrofitFactory.getInstance()
                    .serviceProvider(map)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> showProgress())
                    .subscribe(
                            data -> {
                                dismissProgress();
                                StatusBean statusBean = JSON.parseObject(data, StatusBean.class);

                                // The keyboard is hidden on any reply, success or not.
                                hideSoftInput();
                                if (statusBean.getResultCode() == 200) {
                                    if (statusBean.getResult().getCode().equals("1")) {
                                        // The log text and the event are produced before pop(), so
                                        // the fields are still read from this screen.
                                        // EventCenter(1) is posted under the tag "elecPurchase"
                                        // for subscribers of that tag.
                                        addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：【特聘】进货账户-转账转出（内部），" + userBean.getResult().getData().get(0).getLoginName() + "向" + outputIntoAccount.getText().toString().trim() + "转出" + outputMoney.getText().toString().trim() + "元");

                                        EventBus.getDefault().post(new EventCenter(1), "elecPurchase");
                                        Toasty.info(_mActivity, "转账转出成功", Toast.LENGTH_SHORT).show();
                                        pop();
                                    } else {
                                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-200 reply still reads getResult().getMsg() for the
                                    // toast.
                                    Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            },
                            throwable -> {
                                dismissProgress();
                                showError(throwable);
                            }
                    );
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除还未执行的延迟线程，它会读取解绑后的控件
        handler.removeCallbacks(delayRunShopName);
        // The binding's unbind throws IllegalStateException if it is called twice, so this call
        // must run once for each view creation.
        unbinder.unbind();
    }
}

/*
 * Shows one form that either adds a card or shows the selected card and can delete it, depending
 * on the intent. Both actions build a parameter map through params, which reads the logged-in user
 * from ACache, and hand it to send. send signs the map, calls the service and, on result code 1,
 * posts the reload event and closes the screen. selectCard is set only in detail mode, and only
 * that mode can make visible the delete button that uses it.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.BankCardBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Function:银行卡操作。bankCard_flag "0": 添加银行卡; "1": 查看所选银行卡（缓存 BANKCARDINFO_SELECT），
 * bankCard_size "2"（不是唯一一张）时可删除。成功后发送 "bankCard" 使列表重新加载。
 */
public class BankCardOperationActivity extends BaseActivity {

    Toolbar toolbar;
    EditText bankcardBank;
    EditText bankcardHolder;
    EditText bankcardNumber;
    TextView bankcardSubmit;
    TextView bankcardDelete;

    ACache aCache;
    /**
     * Parsed only in detail mode and read only by deleteBankCard.
     */
    BankCardBean.ResultBean selectCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_operation);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#2f333b"));
        toolbar = findViewById(R.id.toolbar);
        bankcardBank = findViewById(R.id.bankcard_bank);
        bankcardHolder = findViewById(R.id.bankcard_holder);
        bankcardNumber = findViewById(R.id.bankcard_number);
        bankcardSubmit = findViewById(R.id.bankcard_submit);
        bankcardDelete = findViewById(R.id.bankcard_delete);
        aCache = ACache.get(this);

        if ("1".equals(getIntent().getStringExtra("bankCard_flag"))) {
            toolbar.setTitle("银行卡详情");
            // The card comes from the BANKCARDINFO_SELECT cache entry and not from the intent, so
            // that entry must be filled before the screen opens in detail mode.
            selectCard = JSON.parseObject(aCache.getAsString(Constant.BANKCARDINFO_SELECT), BankCardBean.ResultBean.class);
            String number = String.valueOf(selectCard.getCardNumber());
            bankcardBank.setText(selectCard.getBankName());
            bankcardHolder.setText(selectCard.getBankUser());
            // Only the last four digits are shown: for 1234567890123456 the field reads "**** ****
            // **** 3456". A number shorter than four digits is shown whole.
            bankcardNumber.setText("**** **** **** " + (number.length() < 4 ? number : number.substring(number.length() - 4)));
            // The three fields are disabled because detail mode only displays the card; the submit
            // view that would read them is hidden.
            bankcardBank.setEnabled(false);
            bankcardHolder.setEnabled(false);
            bankcardNumber.setEnabled(false);
            bankcardSubmit.setVisibility(View.GONE);
            // 唯一一张银行卡不能删除
            if ("2".equals(getIntent().getStringExtra("bankCard_size"))) {
                bankcardDelete.setVisibility(View.VISIBLE);
            }
        } else {
            toolbar.setTitle("添加银行卡");
        }
        toolbar.setBackgroundColor(Color.parseColor("#2f333b"));
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        bankcardSubmit.setOnClickListener(v -> addBankCard());
        // Deleting goes through a confirm dialog, and only its positive button calls
        // deleteBankCard.
        bankcardDelete.setOnClickListener(v -> new MaterialDialog.Builder(this)
                .title("是否确认删除银行卡？")
                .content("删除银行卡后无法恢复")
                .negativeText("取消")
                .positiveText("删除")
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive((dialog, which) -> deleteBankCard())
                .show());
    }

    /**
     * The checks run in order and stop at the first failure with a single error toast, so the user
     * sees one problem at a time.
     */
    private void addBankCard() {
        String bankName = bankcardBank.getText().toString().trim();
        String bankUser = bankcardHolder.getText().toString().trim();
        String cardNumber = bankcardNumber.getText().toString().trim();
        // The inputs were trimmed, so input made only of whitespace counts as empty here.
        if (bankName.equals("")) {
            Toasty.error(this, "请输入开户银行", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(bankName)) {
            Toasty.error(this, "开户银行不能输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (bankUser.equals("")) {
            Toasty.error(this, "请输入持卡人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(bankUser)) {
            Toasty.error(this, "持卡人不能输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // The number must be 12 to 19 digits with no spaces or dashes: 16 digits pass, while 11 or
        // 20 digits fail.
        if (!cardNumber.matches("\\d{12,19}")) {
            Toasty.error(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = params("rop.user.addBankCard");
        params.put("bankName", bankName);
        params.put("bankUser", bankUser);
        params.put("cardNumber", cardNumber);
        send(params);
    }

    private void deleteBankCard() {
        Map<String, Object> params = params("rop.user.deleteBankCard");
        params.put("bankCardID", selectCard.getBankCardID());
        send(params);
    }

    /**
     * Builds the fields that both requests share, plus the method name. customerID comes from the
     * first data entry of the cached user, so USERINFO must be cached with at least one entry.
     */
    private Map<String, Object> params(String method) {
        UserBean userInfo = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "00001");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", method);
        params.put("customerID", userInfo.getResult().getData().get(0).getCustomerID());
        return params;
    }

    private void send(Map<String, Object> params) {
        // The sign is computed from the finished map, so it is put in last.
        params.put("sign", RopUtils.signString(params, "qwertyuiop"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    // Progress is closed before the reply is parsed, on the success path and the
                    // error path alike.
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(response, StatusBean.class);
                    // A resultCode other than 200 shows a generic error. With 200, result code "1"
                    // means the add or delete succeeded, and any other code shows the server's own
                    // message.
                    if (statusBean.getResultCode() != 200) {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    } else if (statusBean.getResult().getCode().equals("1")) {
                        Toasty.success(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        // 银行卡列表重新加载
                        EventBus.getDefault().post(new EventCenter(1), "bankCard");
                        // The screen closes only on success; on either error it stays open so the
                        // user can retry.
                        finish();
                    } else {
                        Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }
}

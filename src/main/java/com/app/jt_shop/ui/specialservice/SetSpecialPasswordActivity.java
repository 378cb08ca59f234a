/*
 * Lets the logged-in user set a special password and sends it to the server. onCreate binds the
 * views and reads the cached user record into userBean. The confirm button's handler reads that
 * record for the customer ID and login name. The handler validates both fields, builds a signed
 * parameter map and sends it through RetrofitFactory on the RxSchedulers threads. On a successful
 * reply it writes a log entry, shows a toast and closes the screen.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class SetSpecialPasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ss_password)
    EditText ssPassword;
    @BindView(R.id.ss_confirm_password)
    EditText ssConfirmPassword;
    @BindView(R.id.ss_password_confirm)
    ImageView ssPasswordConfirm;
    /**
     * aCache is opened in onCreate. userBean is parsed there from the cached user-info string. Its
     * first data entry is later used for the customer ID and login name.
     */
    ACache aCache;
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_special_password);
        // Binding must come after setContentView, because the lookups search the inflated layout.
        // Without it, toolbar would still be null when it is used on the next line.
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        toolbar.setTitle("设置特聘密码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's navigation arrow simply closes the activity.
        toolbar.setNavigationOnClickListener(view -> finish());
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows an error toast
     * and sends nothing. For example, "  abc12 " trims to "abc12", passes the empty check and
     * fails the length check at 5 < 6.
     */
    @OnClick(R.id.ss_password_confirm)
    public void onViewClicked() {
        // The value is trimmed first, so input made only of spaces counts as empty.
        if (ssPassword.getText().toString().trim().equals("")) {
            Toasty.error(this, "特聘密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ssPassword.getText().toString().trim().length() < 6) {
            Toasty.error(this, "新密码限制最短6个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password passes only when RegEx.verifySpecialCharacters returns true for the trimmed
        // text.
        if (!RegEx.verifySpecialCharacters(ssPassword.getText().toString().trim())) {
            Toasty.error(this, "特聘密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both fields are trimmed before comparing, so surrounding spaces do not cause a mismatch.
        if (!ssConfirmPassword.getText().toString().trim().equals(ssPassword.getText().toString().trim())) {
            Toasty.error(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.dspassword");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("passWord", ssPassword.getText().toString().trim());
        map.put("iop", "1");
        // The signature is computed over the entries already in the map, so it must stay the last
        // put. A parameter added after it would not be covered by the signature.
        map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));
        // The subscription is kept in the subscription field. doOnSubscribe shows the progress
        // indicator before the request starts.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    // Success needs both resultCode 200 and a result code of "1". Any other result
                    // code shows the server's message. A resultCode other than 200 only hides the
                    // progress indicator and shows nothing.
                    if (statusBean.getResultCode() == 200) {
                        if (statusBean.getResult().getCode().equals("1")) {
                            // 记录日志
                            addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(),
                                    "android：" + userBean.getResult().getData().get(0).getLoginName() + "设置特聘密码成功");
                            Toasty.success(this, "特聘密码设置成功，请重新登录", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // On error the progress indicator is dismissed and the error is shown.
                    dismissProgress();
                    showError(throwable);
                });
    }
}

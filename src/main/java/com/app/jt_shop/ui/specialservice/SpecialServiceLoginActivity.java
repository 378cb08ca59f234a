/*
 * Guards entry to the special-service area. onCreate loads the cached user, shows the login name
 * and calls getSpecialServiceInfo, which sends rop.account.jurisdiction. If ZA0112 is below 1,
 * that call shows a toast and closes after a second. If ZA0110 is 2 and ZA0111 is -1, it opens
 * SetSpecialPasswordActivity after a second. Tapping the login image checks the password and calls
 * ssLogin, where the returned type string picks the outcome. Both requests build a parameter map
 * that is signed last, and each replaces the shared subscription field.
 */
package com.app.jt_shop.ui.specialservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.IsSpecialServiceBean;
import com.app.jt_shop.bean.SpecialServiceLoginBean;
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

public class SpecialServiceLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ss_login)
    ImageView ssLogin;
    @BindView(R.id.ss_login_username)
    TextView ssLoginUsername;
    @BindView(R.id.ss_login_password)
    EditText ssLoginPassword;
    /**
     * Parsed once in onCreate. Every request takes customerID and the login name from the first
     * entry of its data list.
     */
    UserBean userBean;
    ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_service_login);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        toolbar.setTitle("特聘登录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Needs user info already in the cache; only element 0 of the data list is used here and
        // in both requests.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        ssLoginUsername.setText(userBean.getResult().getData().get(0).getLoginName());
        // Runs on every creation, so the permission check repeats whenever this screen opens.
        getSpecialServiceInfo();
    }

    private void getSpecialServiceInfo() {
        // Every parameter goes in before sign, so the signature covers all of them; anything added
        // after sign would be sent unsigned.
        Map<String, Object> maps = Maps.newHashMap();
        maps.put("appKey", "YOUR_APP_KEY");
        maps.put("v", "1.0");
        maps.put("format", "json");
        maps.put("method", "rop.account.jurisdiction");
        maps.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        maps.put("sign", RopUtils.signString(maps, "YOUR_APP_SECRET"));
        // Progress is shown on subscribe and dismissed on both the success and the error path.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    IsSpecialServiceBean isSpecialServiceBean = JSON.parseObject(response, IsSpecialServiceBean.class);
                    // Any result code other than 200 is ignored here, and the screen simply stays
                    // open.
                    if (isSpecialServiceBean.getResultCode() == 200) {
                        // ZA0112 of 1 or more passes; for example 0 falls to the else branch,
                        // which shows a toast and finishes.
                        if (isSpecialServiceBean.getResult().getZA0112() >= 1) {
                            // When the check passes but this pair of values does not match,
                            // nothing happens and the user can log in normally.
                            if (isSpecialServiceBean.getResult().getZA0110() == 2 && isSpecialServiceBean.getResult().getZA0111() == -1) {
                                //跳转到设置密码的页面
                                new Handler().postDelayed(() -> {
                                    startActivity(new Intent(this, SetSpecialPasswordActivity.class));
                                }, 1000);
                                Toasty.info(this, "请先设置特聘密码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toasty.info(this, "您已经申请特聘但未达到主任级别哦", Toast.LENGTH_SHORT).show();
                            // The one-second delay lets the toast appear before the activity
                            // closes.
                            new Handler().postDelayed(() -> {
                                finish();
                            }, 1000);

                        }
                    }
                }, e -> {
                    dismissProgress();
                });
    }


    @OnClick(R.id.ss_login)
    public void onViewClicked() {
        // trim makes a password of only spaces count as empty.
        if (ssLoginPassword.getText().toString().trim().equals("")) {
            Toasty.error(this, "请输入特聘密码", Toast.LENGTH_SHORT).show();
            return;
        }
        //特殊符号校验
        if (!RegEx.verifySpecialCharacters(ssLoginPassword.getText().toString().trim())) {
            Toasty.error(this, "特聘密码不能输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password checks above must pass before any request is sent.
        Map<String, Object> maps = Maps.newHashMap();
        maps.put("appKey", "YOUR_APP_KEY");
        maps.put("v", "1.0");
        maps.put("format", "json");
        maps.put("method", "rop.account.login");
        maps.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        maps.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        // Sends the same trimmed text that was validated, so leading and trailing spaces never
        // reach the server.
        maps.put("passWord", ssLoginPassword.getText().toString().trim());
        maps.put("iop", "1");
        maps.put("sign", RopUtils.signString(maps, "YOUR_APP_SECRET"));
        ssLogin(maps);
    }

    private void ssLogin(Map<String, Object> maps) {
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(maps)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    SpecialServiceLoginBean specialServiceLoginBean = JSON.parseObject(response, SpecialServiceLoginBean.class);
                    // A code of 200 is routed by the type string: "0" missing account, "1" wrong
                    // password, "2" success, "3" no password set. Any other type does nothing.
                    if (specialServiceLoginBean.getResultCode() == 200) {
                        if (specialServiceLoginBean.getResult().getType().equals("0")) {
                            Toasty.error(this, "账户不存在", Toast.LENGTH_SHORT).show();
                        } else if (specialServiceLoginBean.getResult().getType().equals("1")) {
                            Toasty.error(this, "密码不正确", Toast.LENGTH_SHORT).show();
                        } else if (specialServiceLoginBean.getResult().getType().equals("2")) {
                            // Records the login through addLog before leaving this screen.
                            addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：" + userBean.getResult().getData().get(0).getLoginName() + "特聘登录成功");//添加日志
                            startActivity(new Intent(this, SpecialServiceActivity.class));
                            // Finishing takes the login screen off the back stack, so Back from
                            // SpecialServiceActivity does not return here.
                            finish();
                        } else if (specialServiceLoginBean.getResult().getType().equals("3")) {
                            //未设置密码
                            startActivity(new Intent(this, SetSpecialPasswordActivity.class));
                            // Unlike the success case, this activity stays open beneath the
                            // password setup screen.
                            Toasty.info(this, "特聘密码还没有设置，请设置", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgress();
                    // Errors go to showError after the progress indicator is dismissed.
                    showError(e);
                });
    }
}

/*
 * Checks both fields, then sends a signed "rop.user.login" request through the shared Retrofit
 * service, with the Rx schedulers handling the threads. If the reply's result code is "1", the raw
 * reply, a login flag and the hashed password are stored in ACache, "isLogin" is posted and the
 * activity finishes. Any other reply shows a toast.
 */
package com.app.jt_shop.ui.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import org.simple.eventbus.EventBus;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * 登录: the shop number and password; a good login caches the user and tells the home screen.
 */
public class LoginActivity extends BaseActivity {

    private EditText loginName;
    private EditText loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("登录");
        setSupportActionBar(toolbar);
        loginName = findViewById(R.id.login_name);
        loginPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty and stops at the
     * matching toast.
     */
    private void login() {
        String name = loginName.getText().toString().trim();
        String password = loginPassword.getText().toString().trim();
        if (name.equals("")) {
            Toasty.error(this, "请输入店铺编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.equals("")) {
            Toasty.error(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The plain password is used only to compute this hash. The hash is what gets sent and
        // what is cached after a good login.
        String md5Password = MD5.md5(password);
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.login");
        params.put("userLogin", name);
        params.put("userPass", md5Password);
        params.put("ip", getHostIP());
        // sign is put in after every other parameter, so all of them are in the map when the
        // signature is computed. A parameter added after this line would not be in the map at
        // signing time.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    UserBean userBean = JSON.parseObject(s, UserBean.class);
                    // resultCode is the call's overall status. result.code "1" means the login was
                    // accepted; any other code shows the message the server sent back.
                    if (userBean.getResultCode() != 200) {
                        Toasty.error(this, "访问失败", Toast.LENGTH_SHORT).show();
                    } else if (userBean.getResult().getCode().equals("1")) {
                        ACache aCache = ACache.get(this);
                        // The whole reply JSON is cached, not just selected fields. Other screens,
                        // such as OnlineRemittanceAddFragment, parse a UserBean back out of
                        // USERINFO.
                        aCache.put(Constant.USERINFO, s);
                        aCache.put(Constant.ISLOGIN, "1");
                        aCache.put(Constant.MD5PASSWORD, md5Password);
                        EventBus.getDefault().post(new EventCenter(1), "isLogin");
                        finish();
                    } else {
                        Toasty.error(this, userBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this::showError);
    }

    /** The device's IPv4 address on its network, or null when it has none. */
    private static String getHostIP() {
        try {
            // Interfaces and addresses are walked in the order they are listed, and the first IPv4
            // address that is not loopback is returned. IPv6 addresses are skipped. With several
            // networks up, the result depends on that listing order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces gives the same null as finding no usable address.
            return null;
        }
        return null;
    }
}

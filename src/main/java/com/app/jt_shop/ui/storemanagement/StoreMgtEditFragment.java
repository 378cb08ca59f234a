/*
 * Lets the signed-in user edit the shop name and the province/city/county address. initView
 * re-sends the login request and loads the current name and the three address strings. Tapping the
 * address opens a BottomDialog, whose pick comes back through onAddressSelected. Tapping save runs
 * storeEdit, which validates the inputs and sends the edit request. On success it updates the
 * cached user record, posts a "storeOperation" event and pops back. The three address strings are
 * shared by the loaded values, the dialog pick and the save request.
 */
package com.app.jt_shop.ui.storemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.app.jt_shop.common.Logger;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.address.BottomDialog;
import com.app.jt_shop.widget.address.OnAddressSelectedListener;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StoreMgtEditFragment extends BaseFragment implements OnAddressSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.store_edit_save)
    TextView storeEditSave;
    @BindView(R.id.store_edit_nickname)
    EditText storeEditNickname;
    @BindView(R.id.store_edit_address)
    TextView storeEditAddress;
    Unbinder unbinder;

    ACache aCache;
    /**
     * Supplies customerID when saving and is updated in place after a successful edit before being
     * cached again.
     */
    UserBean userBean;

    /**
     * Replaced on each address tap; onAddressSelected dismisses whichever dialog was opened last.
     */
    BottomDialog bottomDialog;
    /**
     * Start empty rather than null, so joining them for the address text never produces the word
     * "null".
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";

    public static StoreMgtEditFragment newInstance() {
        return new StoreMgtEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_mgt_edit, container, false);
        // Binding must precede the toolbar setup and initView, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // Registered here on every view creation; BaseFragment unregisters it in onDestroy.
        EventBus.getDefault().register(this);
        toolbar.setTitle("编辑");
        _mActivity.setSupportActionBar(toolbar);
        // getSupportActionBar is only backed by the toolbar once setSupportActionBar has run on
        // the line above.
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            pop();
        });
        initView();
        return view;
    }

    private void initView() {
        // Same request as the detail screen: it needs a cached user record, rebuilds the signed
        // login parameters and, on success, refreshes the cache.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.login");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("userPass", aCache.getAsString(Constant.MD5PASSWORD));
        params.put("ip", getHostIP());
        // The signature covers only entries already in the map, so it goes in last.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    userBean = JSON.parseObject(s, UserBean.class);
                    dismissProgress();
                    if (userBean.getResultCode() == 200) {
                        dismissProgress();
                        if (userBean.getResult().getCode().equals("1")) {
                            aCache.put(Constant.USERINFO, JSON.toJSONString(userBean));
                            aCache.put(Constant.ISLOGIN, "1");
                            // Seeds the address strings from the server, so saving without opening
                            // the dialog sends the current address back unchanged.
                            provinceName = userBean.getResult().getPersonalInformation().get(0).getProvince();
                            cityName = userBean.getResult().getPersonalInformation().get(0).getCity();
                            countyName = userBean.getResult().getPersonalInformation().get(0).getArea();
                            storeEditNickname.setText(userBean.getResult().getData().get(0).getNickName());
                            // The parts are joined without separators, so province A, city B and
                            // county C show as ABC.
                            storeEditAddress.setText(provinceName + cityName + countyName);
                        } else {
                            Toasty.error(_mActivity, userBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dismissProgress();
                        Toasty.error(_mActivity, "访问失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    showError(throwable);
                    dismissProgress();
                });
    }

    @OnClick({R.id.store_edit_save, R.id.store_edit_address})
    public void onViewClicked(View view) {
        // Both bound views route here and are told apart by id.
        switch (view.getId()) {
            case R.id.store_edit_save:
                // 保存编辑
                storeEdit();
                break;
            case R.id.store_edit_address:
                // A new dialog is built on each tap with this fragment as its listener, and it
                // closes on an outside touch.
                bottomDialog = new BottomDialog(_mActivity);
                bottomDialog.setOnAddressSelectedListener(this);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);
                bottomDialog.show();
                break;
        }
    }

    /***
     *  保存编辑
     */
    private void storeEdit() {
        // Checks run in order and stop at the first failure: blank name, a name that
        // RegEx.verifySpecialCharacters rejects, then blank address text. The request is built
        // only after all three pass.
        if (storeEditNickname.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入店铺名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(storeEditNickname.getText().toString().trim())) {
            Toasty.error(_mActivity, "店铺名称不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (storeEditAddress.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.EditShop");
        // customerID comes from whichever record userBean last held: the cached one first,
        // replaced by any response that initView parsed.
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("nickName", storeEditNickname.getText().toString().trim());
        // The address is sent as the three separate strings, not the combined text shown on
        // screen.
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("area", countyName);
        // Signed last so that every field above is part of the signature.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    // Success needs both resultCode 200 and result code "1"; otherwise the
                    // server's message is toasted and the screen stays open.
                    if (statusBean.getResultCode() == 200 && statusBean.getResult().getCode().equals("1")) {
                        Toasty.success(_mActivity, "编辑成功", Toast.LENGTH_SHORT).show();
                        // Writes the saved values into the in-memory record and back to USERINFO,
                        // so screens reading the cache see them without another request.
                        userBean.getResult().getData().get(0).setNickName(storeEditNickname.getText().toString().trim());
                        userBean.getResult().getPersonalInformation().get(0).setProvince(provinceName);
                        userBean.getResult().getPersonalInformation().get(0).setCity(cityName);
                        userBean.getResult().getPersonalInformation().get(0).setArea(countyName);
                        aCache.put(Constant.USERINFO, JSON.toJSONString(userBean));
                        // Notifies subscribers registered for the "storeOperation" tag, then
                        // leaves this screen.
                        EventBus.getDefault().post(new EventCenter(1), "storeOperation");
                        pop();
                    } else {
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // Any level the dialog leaves null becomes an empty string, so a partial pick still
        // displays and saves without "null".
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        // The dialog closes before the text updates; the strings set above are what storeEdit will
        // send.
        bottomDialog.dismiss();
        storeEditAddress.setText(provinceName + cityName + countyName);
    }

    /***
     * 获取本机IP
     */
    public static String getHostIP() {
        // Same lookup as StoreMgtDetailFragment.getHostIP: it returns the first non-loopback IPv4
        // address of the last interface that has one, or null.
        String hostIp = null;
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue; // skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    // 过滤掉127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Logger.e("SocketException");
            e.printStackTrace();
        }
        return hostIp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }
}

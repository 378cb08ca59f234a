/*
 * Shows a read-only summary of the signed-in shop account. On view creation it binds the views,
 * sets up a toolbar whose back arrow pops the fragment, and calls getStoreInfo. That method reads
 * the cached user record and re-sends the login request with the cached login name and password,
 * plus the device IPv4 address from getHostIP. It then fills the text views from the fresh
 * response. A successful response also replaces the cached user record and sets the login flag, so
 * later screens that read the cache see the refreshed data.
 */
package com.app.jt_shop.ui.storemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.common.Logger;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

public class StoreMgtDetailFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.store_detail_no)
    TextView storeDetailNo;
    @BindView(R.id.store_detail_type)
    TextView storeDetailType;
    @BindView(R.id.store_detail_country)
    TextView storeDetailCountry;
    @BindView(R.id.store_detail_province)
    TextView storeDetailProvince;
    @BindView(R.id.store_detail_city)
    TextView storeDetailCity;
    @BindView(R.id.store_detail_county)
    TextView storeDetailCounty;
    @BindView(R.id.store_detail_identify)
    TextView storeDetailIdentify;
    @BindView(R.id.store_detail_level)
    TextView storeDetailLevel;
    @BindView(R.id.store_detail_mgtNo)
    TextView storeDetailMgtNo;
    @BindView(R.id.store_detail_mobile)
    TextView storeDetailMobile;
    @BindView(R.id.store_detail_regDate)
    TextView storeDetailRegDate;
    @BindView(R.id.store_detail_effectDate)
    TextView storeDetailEffectDate;
    @BindView(R.id.store_user)
    TextView storeUser;
    /**
     * Returned by ButterKnife.bind; onDestroyView unbinds it so the fragment stops holding views
     * that no longer exist.
     */
    Unbinder unbinder;

    /**
     * Key-value cache shared with other screens: the user record JSON lives under USERINFO and the
     * value sent as userPass under MD5PASSWORD.
     */
    ACache aCache;
    /**
     * First parsed from the cache to get the login name, then replaced by the parsed server
     * response that the success handler reads.
     */
    UserBean userBean;

    public static StoreMgtDetailFragment newInstance() {
        return new StoreMgtDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_mgt_detail, container, false);
        // Binding fills the @BindView fields, so it has to run before the toolbar and text views
        // are touched below.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        toolbar.setTitle("查看详情");
        _mActivity.setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar-backed bar once setSupportActionBar on the
        // line above has installed it.
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            pop();
        });
        // The request is sent each time the view is created, so coming back to a recreated view
        // reloads the data.
        getStoreInfo();
        return view;
    }

    private void getStoreInfo() {
        // Requires a user record to be cached already; the first entry of its data list supplies
        // the login name.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.login");
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("userPass", aCache.getAsString(Constant.MD5PASSWORD));
        params.put("ip", getHostIP());
        // The signature is computed from the map as filled so far, so it is added after every
        // other parameter.
        params.put("sign", RopUtils.signString(params, "YOUR_SIGN_SECRET"));
        // The progress indicator appears on subscribe and is dismissed on each outcome below:
        // success, business failure, HTTP-level failure and error.
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    userBean = JSON.parseObject(s, UserBean.class);
                    dismissProgress();
                    // Two checks must pass: resultCode 200 and then result code "1". A failed
                    // inner check toasts the server's message, and a failed outer check toasts a
                    // generic "访问失败".
                    if (userBean.getResultCode() == 200) {
                        dismissProgress();
                        if (userBean.getResult().getCode().equals("1")) {
                            // The fresh record overwrites the cached one and ISLOGIN is set to
                            // "1", so the cache matches what this screen shows.
                            aCache.put(Constant.USERINFO, JSON.toJSONString(userBean));
                            aCache.put(Constant.ISLOGIN, "1");
                            // Account fields come from the first entry of the data list; address
                            // and contact fields come from the first entry of personalInformation.
                            storeDetailNo.setText(userBean.getResult().getData().get(0).getLoginName());
                            storeUser.setText(userBean.getResult().getData().get(0).getRealName());
                            storeDetailType.setText(userBean.getResult().getData().get(0).getShopType());
                            // Only the country value "126" gets a label; any other value leaves
                            // the field empty.
                            if (userBean.getResult().getPersonalInformation().get(0).getCountry().equals("126")) {
                                storeDetailCountry.setText("中国");
                            } else {
                                storeDetailCountry.setText("");
                            }

                            storeDetailProvince.setText(userBean.getResult().getPersonalInformation().get(0).getProvince());
                            storeDetailCity.setText(userBean.getResult().getPersonalInformation().get(0).getCity());
                            storeDetailCounty.setText(userBean.getResult().getPersonalInformation().get(0).getArea());
                            if (userBean.getResult().getPersonalInformation().get(0).getIdentify() == null) {
                                storeDetailIdentify.setText("");
                            } else {
                                // Masks the middle of the value: the first 6 and last 4 characters
                                // stay, with a fixed 8 asterisks between them. For example,
                                // ABCDEF12345678WXYZ is shown as ABCDEF********WXYZ.
                                storeDetailIdentify.setText(userBean.getResult().getPersonalInformation().get(0).getIdentify().substring(0, 6) + "********" + userBean.getResult().getPersonalInformation().get(0).getIdentify().substring(userBean.getResult().getPersonalInformation().get(0).getIdentify().length() - 4, userBean.getResult().getPersonalInformation().get(0).getIdentify().length()));
                            }
                            storeDetailLevel.setText(userBean.getResult().getData().get(0).getTgGrade());
                            storeDetailMgtNo.setText(userBean.getResult().getData().get(0).getRecommend());
                            if (userBean.getResult().getPersonalInformation().get(0).getMobile() == null) {
                                storeDetailMobile.setText("");
                            } else {
                                // Keeps everything except the last 4 characters and appends four
                                // asterisks, so 12345678901 becomes 1234567****; a null mobile
                                // clears the field.
                                storeDetailMobile.setText(userBean.getResult().getPersonalInformation().get(0).getMobile().substring(0, userBean.getResult().getPersonalInformation().get(0).getMobile().length() - 4) + "****");
                            }

                            // 注册时间
                            storeDetailRegDate.setText(userBean.getResult().getData().get(0).getRegDate());
                            // 入驻时间
                            storeDetailEffectDate.setText(userBean.getResult().getData().get(0).getTurnDate());


                        } else {
                            Toasty.error(_mActivity, userBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dismissProgress();
                        Toasty.error(_mActivity, "访问失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Network or parsing failures go to showError, and the progress indicator is
                    // then removed.
                    showError(throwable);
                    dismissProgress();
                });
    }


    /***
     * 获取本机IP
     */
    public static String getHostIP() {
        // Walks every network interface and each of its addresses, skipping IPv6 and 127.0.0.1.
        // The break leaves only the inner loop, so each later interface with a qualifying address
        // overwrites hostIp. The result is the first such IPv4 address of the last matching
        // interface in enumeration order. It is null if none matches or if listing the interfaces
        // throws SocketException.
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
        // Clears the bound view fields; calling unbind a second time on the same binding throws.
        unbinder.unbind();
    }
}

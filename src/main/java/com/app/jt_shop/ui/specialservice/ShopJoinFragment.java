/*
 * Runs a shop registration form: it loads country, bank and join-type lists from a signed remote
 * call, tracks the user's choices in fields, checks the entries and submits them. onCreateView
 * binds the views, reads the cached user and wires the spinner listeners and two 800 ms debounced
 * text watchers, and onLazyInitView then calls initData("") to fill the spinners and defaults.
 * Typing a developing shop number of 7 or more characters runs marketInquiries, which builds the
 * market spinners. The default or custom service shop path then sets regison, defaultVal and
 * customFlag, which registeredSubmit checks in a fixed order before posting. Every request is
 * stored in the single subscription field.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.app.jt_shop.bean.StoreDefaultBean;
import com.app.jt_shop.bean.StoreRegInitBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.eventbus.StartBrotherEvent;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.storemanagement.StoreMgtPolicyFragment;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.address.BottomDialog;
import com.app.jt_shop.widget.address.OnAddressSelectedListener;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jaredrummler.materialspinner.MaterialSpinner;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements OnAddressSelectedListener so the BottomDialog opened from the address row reports the
 * picked province, city and county back to onAddressSelected. ButterKnife fills the view fields in
 * onCreateView, and they are released in onDestroyView.
 */
public class ShopJoinFragment extends BaseFragment implements OnAddressSelectedListener {

    /**
     * Shows the userLogin from the latest successful init reply, and registeredSubmit sends that
     * text as ZA0128.
     */
    @BindView(R.id.store_NO)
    TextView storeNO;
    @BindView(R.id.store_logPwd)
    EditText storeLogPwd;
    @BindView(R.id.store_confirmLogPwd)
    EditText storeConfirmLogPwd;
    @BindView(R.id.store_payPwd)
    EditText storePayPwd;
    @BindView(R.id.store_confirmPayPwd)
    EditText storeConfirmPayPwd;
    @BindView(R.id.store_name)
    EditText storeName;
    /**
     * Developing shop number. Its text drives marketInquiries through the debounced watcher, is
     * sent as userLogin by SupportMarket and ServiceJudgment, and is submitted as ZA0107.
     */
    @BindView(R.id.store_managerStoreNo)
    EditText storeManagerStoreNo;
    @BindView(R.id.store_managerStoreName)
    TextView storeManagerStoreName;
    @BindView(R.id.store_realName)
    EditText storeRealName;
    @BindView(R.id.store_identity)
    LinearLayout storeIdentity;
    @BindView(R.id.identity_img)
    ImageView identityImg;
    @BindView(R.id.passport_img)
    ImageView passportImg;
    @BindView(R.id.socialID_img)
    ImageView socialIDImg;
    @BindView(R.id.store_IdentityNum)
    EditText storeIdentityNum;
    @BindView(R.id.store_email)
    EditText storeEmail;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.store_mobile)
    EditText storeMobile;
    @BindView(R.id.store_country)
    MaterialSpinner storeCountry;
    @BindView(R.id.store_bankName)
    MaterialSpinner storeBankName;
    @BindView(R.id.store_bankNo)
    EditText storeBankNo;
    @BindView(R.id.store_bankUser)
    EditText storeBankUser;
    @BindView(R.id.store_joinType)
    MaterialSpinner storeJoinType;
    @BindView(R.id.store_selectMarket)
    MaterialSpinner storeSelectMarket;
    @BindView(R.id.store_serviceCustom)
    LinearLayout storeServiceCustom;
    @BindView(R.id.custom_img)
    ImageView customImg;
    /**
     * Service shop number used in default mode. It is filled by marketInquiries in mode 1 or by
     * SupportMarket, and sent as ZA0124 while defaultVal is "0".
     */
    @BindView(R.id.store_customerNo)
    TextView storeCustomerNo;
    @BindView(R.id.store_customMarket)
    MaterialSpinner storeCustomMarket;
    @BindView(R.id.store_agree)
    LinearLayout storeAgree;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    @BindView(R.id.store_reg_confirm)
    ImageView storeRegConfirm;
    @BindView(R.id.store_socialID)
    LinearLayout storeSocialID;
    @BindView(R.id.store_passport)
    LinearLayout storePassport;
    @BindView(R.id.goPolicy)
    LinearLayout goPolicy;
    @BindView(R.id.store_address_others)
    EditText storeAddressOthers;
    /**
     * Custom service shop number. ServiceJudgment checks it, and it is sent as ZA0124 while
     * defaultVal is "1".
     */
    @BindView(R.id.store_serviceMarket)
    EditText storeServiceMarket;
    @BindView(R.id.supportMarket)
    LinearLayout supportMarket;
    @BindView(R.id.serviceMarket)
    LinearLayout serviceMarket;
    @BindView(R.id.market_customChoice)
    LinearLayout marketCustomChoice;
    @BindView(R.id.cus_tips)
    TextView cusTips;
    @BindView(R.id.cus_service)
    LinearLayout cusService;
    @BindView(R.id.store_serviceDefault)
    LinearLayout storeServiceDefault;
    @BindView(R.id.default_img)
    ImageView defaultImg;
    @BindView(R.id.service_img)
    ImageView serviceImg;

    /**
     * Holds the last init reply whose resultCode was 200. The country, bank and join-type
     * listeners index into its lists, so they rely on initData having succeeded first; the
     * spinners only get items from that reply.
     */
    StoreRegInitBean storeRegInitBean;
    Unbinder unbinder;
    /**
     * Parsed from the cached user JSON in onCreateView. The first entry of its data list supplies
     * the login name and customer ID for the requests.
     */
    UserBean userBean;
    ACache aCache;

    ///0:未勾选
    ///1：勾选
    int agreeFlag = 0;
    /**
     * Set to 1 when ServiceJudgment rejects the custom service number or fails, which makes
     * registeredSubmit stop. A success or serviceShopSelected(1) sets it back to 0.
     */
    int customFlag = 0;
    /**
     * Country state comes from the matching bolist entry, and registeredSubmit sends it as ZA0100,
     * ZA0103 and ZA0108. An empty countryVal means no country was picked yet, and the market
     * checks and submit treat that the same as China.
     */
    String countryVal = "", countryLanguage = "1", countryBizhong = "", countryId = "";
    String bankNameVal = "", bankId = "";
    /**
     * joinTypeId is sent as ZA0117. It is set by the join-type listener or by the index-2 default
     * in initData.
     */
    String joinTypeVal = "", joinTypeId = "";
    /**
     * "0" means the default service shop and "1" the custom one. It is sent as ZA0122 and picks
     * which field supplies ZA0124.
     */
    String defaultVal = "0";
    /**
     * Market choice: "1" for the service shop, "2" for the support market, and "" when none is
     * chosen. registeredSubmit refuses "", and sends the value as ZA0130.
     */
    String regison = "";
    /**
     * Parsed from the length value in the marketInquiries reply. When it is 0, the support market
     * option is left out and the custom service row is hidden.
     */
    int isHasShop = 0;
    ///1：身份证
    ///2：护照
    int idType = 1;
    /**
     * A new dialog is created on each address tap and dismissed in onAddressSelected.
     */
    BottomDialog dialog;

    public static ShopJoinFragment newInstance() {
        return new ShopJoinFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_join, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers this fragment on the default org.simple EventBus instance, which is also used
        // below to post navigation and registration events.
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        // These marks match the starting state: idType 1 (ID card) and defaultVal "0" (default
        // service shop).
        identityImg.setImageResource(R.drawable.editpage_selected_btn);
        defaultImg.setImageResource(R.drawable.editpage_selected_btn);
        socialIDImg.setImageResource(R.drawable.editpage_selected_btn);

        // Matches the chosen country name against bolist and copies that entry's id, language and
        // currency field. The loop does not stop at a match, so a duplicated name refetches once
        // per match and the last match's values are kept.
        storeCountry.setOnItemSelectedListener((view1, position, id, item) -> {
            countryVal = item.toString();
            for (int i = 0; i < storeRegInitBean.getResult().getBolist().size(); i++) {
                if (countryVal.equals(storeRegInitBean.getResult().getBolist().get(i).getCountry())) {
                    countryId = storeRegInitBean.getResult().getBolist().get(i).getId();
                    countryLanguage = storeRegInitBean.getResult().getBolist().get(i).getLanguage();
                    countryBizhong = storeRegInitBean.getResult().getBolist().get(i).getBizhong();
                    // With a non-empty language this refetch only replaces storeRegInitBean and
                    // the storeNO text. The spinners and defaults are rebuilt only when initData
                    // gets an empty string.
                    initData(countryLanguage);

                    // China uses the province/city/county picker and offers both ID card and
                    // passport. Every other country uses the free-text address and is forced to
                    // passport (identityChange(2)) with only the social-ID row shown.
                    if (countryVal.equals("中国")) {
                        addressChange(1);
                        identityChange(1);
                        storeSocialID.setVisibility(View.GONE);
                        storeIdentity.setVisibility(View.VISIBLE);
                        storePassport.setVisibility(View.VISIBLE);
                    } else {
                        addressChange(2);
                        identityChange(2);
                        storeSocialID.setVisibility(View.VISIBLE);
                        storeIdentity.setVisibility(View.GONE);
                        storePassport.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Bank names are matched on za0101 and the id is read from za0103. As with countries, the
        // last matching entry wins.
        storeBankName.setOnItemSelectedListener((view1, position, id, item) -> {
            bankNameVal = item.toString();
            for (int i = 0; i < storeRegInitBean.getResult().getYhlist().size(); i++) {
                if (bankNameVal.equals(storeRegInitBean.getResult().getYhlist().get(i).getZa0101())) {
                    bankId = storeRegInitBean.getResult().getYhlist().get(i).getZa0103();
                }
            }
        });

        storeJoinType.setOnItemSelectedListener((view1, position, id, item) -> {
            joinTypeVal = item.toString();
            for (int i = 0; i < storeRegInitBean.getResult().getAzlist().size(); i++) {
                // Join types are matched by za0101, which is also what the spinner shows, and the
                // id is read from za0103, as for the banks.
                if (joinTypeVal.equals(storeRegInitBean.getResult().getAzlist().get(i).getZa0101())) {
                    joinTypeId = storeRegInitBean.getResult().getAzlist().get(i).getZa0103();
                }
            }
        });

        // The market choice needs a developing shop number first. The error toast appears only for
        // China or when no country is set, so other countries get no message. "服务店" is the service
        // shop, "扶持市场" the support market, and any other item, such as the "请选择" placeholder,
        // falls to the last branch.
        storeSelectMarket.setOnItemSelectedListener((view1, position, id, item) -> {
            if (storeManagerStoreNo.getText().toString().trim().equals("")) {
                if (countryVal.equals("中国") || countryVal.equals("")) {
                    Toasty.error(_mActivity, "请输入开发店铺编号", Toast.LENGTH_SHORT).show();
                }
            } else {
                if ("服务店".equals(item)) {
                    regison = "1";
                    // Mode 1 makes the lookup also copy the service shop number from the reply
                    // message into storeCustomerNo.
                    marketInquiries(storeManagerStoreNo.getText().toString().trim(), 1);
                } else if ("扶持市场".equals(item)) {
                    regison = "2";
                    // The support market number is fetched from SupportMarket using the "2" just
                    // stored, and the result fills storeCustomerNo.
                    SupportMarket(regison);
                } else {
                    if (countryVal.equals("中国") || countryVal.equals("")) {
                        storeCustomerNo.setText("");
                        Toasty.error(_mActivity, "请选择服务店", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // This spinner's items come only from marketInquiries, always as the two market names with
        // no placeholder. It is shown after the custom service path is chosen.
        storeCustomMarket.setOnItemSelectedListener((view1, position, id, item) -> {
            if (storeManagerStoreNo.getText().toString().trim().equals("")) {
                if (countryVal.equals("中国") || countryVal.equals("")) {
                    Toasty.error(_mActivity, "请输入开发店铺编号", Toast.LENGTH_SHORT).show();
                }
            } else {
                // In the custom spinner both choices re-validate the typed service shop number
                // with the chosen market, which a success keeps.
                if ("服务店".equals(item)) {
                    regison = "1";
                    ServiceJudgment(storeServiceMarket.getText().toString().trim(), regison);
                } else if ("扶持市场".equals(item)) {
                    regison = "2";
                    ServiceJudgment(storeServiceMarket.getText().toString().trim(), regison);
                } else {
                    if (countryVal.equals("中国") || countryVal.equals("")) {
                        storeCustomerNo.setText("");
                        Toasty.error(_mActivity, "请选择服务店", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        storeManagerStoreNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending run and posts it again, so the lookup
                // fires only after 800 ms with no typing. For example, typing seven digits quickly
                // gives a single marketInquiries call 800 ms after the last key.
                if (delayRun_manager != null) {
                    handler.removeCallbacks(delayRun_manager);
                }
                handler.postDelayed(delayRun_manager, 800);
            }
        });

        storeServiceMarket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 800 ms debounce for the custom service shop number, which ends in
                // ServiceJudgment once the text is long enough.
                if (delayRun_service != null) {
                    handler.removeCallbacks(delayRun_service);
                }
                handler.postDelayed(delayRun_service, 800);
            }
        });
        return view;
    }

    /**
     * The first load passes an empty language, which is the case that fills the three spinners and
     * sets the index-based defaults.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData("");
    }

    @OnClick({R.id.store_identity, R.id.store_passport, R.id.store_agree, R.id.store_reg_confirm, R.id.store_serviceCustom, R.id.cus_service ,R.id.goPolicy, R.id.store_serviceDefault,R.id.store_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_identity:
                identityChange(1);
                break;
            case R.id.store_passport:
                identityChange(2);
                break;
            case R.id.store_agree:
                // Toggles policy agreement. registeredSubmit will not send while agreeFlag is 0.
                if (agreeFlag == 0) {
                    agreeFlag = 1;
                    agreeImg.setImageResource(R.drawable.editpage_selected_btn);
                } else {
                    agreeFlag = 0;
                    agreeImg.setImageResource(R.drawable.editpage_unselected_btn);
                }
                break;
            case R.id.store_serviceCustom:
                // Choosing the custom path fixes the market to "1" before switching modes.
                // customFlag is left as it was until ServiceJudgment runs for the typed number.
                regison = "1";
                serviceShopSelected(2);
                break;
            case R.id.cus_service:
                // Only sets the mark image again; no field changes.
                serviceImg.setImageResource(R.drawable.editpage_selected_btn);
                break;
            case R.id.store_reg_confirm:
                registeredSubmit();
                break;
            case R.id.goPolicy:
                // Posts a StartBrotherEvent carrying a new StoreMgtPolicyFragment for whoever
                // handles that event.
                EventBus.getDefault().post(new StartBrotherEvent(StoreMgtPolicyFragment.newInstance()));
                break;
            case R.id.store_serviceDefault:
                // Switching back clears the custom number, and that edit fires the service
                // watcher, whose delayed run does nothing because the text is now empty. With a
                // developing number of 7 or more characters, the mode 0 lookup rebuilds the
                // markets without touching storeCustomerNo.
                serviceShopSelected(1);
                if (storeManagerStoreNo.getText().toString().trim().length() >= 7) {
                    marketInquiries(storeManagerStoreNo.getText().toString().trim(), 0);
                }
                break;
            case R.id.store_address:
                // A new dialog is created on each tap, with this fragment as its listener.
                dialog = new BottomDialog(_mActivity);
                dialog.setOnAddressSelectedListener(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);//添加动画
                dialog.show();
                break;
        }
    }

    public void initData(String userCOUN) {
        // Builds the signed request. The sign is computed over the map as it stands, so it must be
        // the last entry added; any parameter put after it would not be covered.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.RegisteredShop");
        params.put("userCOUN", userCOUN);
        // Both values come from the first entry of the cached user data, so that list must not be
        // empty.
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());

        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));

        // Each call overwrites the shared subscription, so onDestroyView can cancel only the
        // latest request.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(it -> {
                    dismissProgress();
                    StoreRegInitBean initBean = JSON.parseObject(it, StoreRegInitBean.class);
                    // A non-200 result is ignored silently. The progress indicator has already
                    // been dismissed, and storeRegInitBean keeps the last reply that loaded, whose
                    // lists the spinners read.
                    if (initBean.getResultCode() == 200) {
                        storeRegInitBean = initBean;
                        // The reply's userLogin is shown as the new shop number, and it is
                        // submitted later as ZA0128.
                        storeNO.setText(storeRegInitBean.getResult().getUserLogin());
                        // Only the country-less load rebuilds the spinners. Per-country refetches
                        // leave the lists and the user's choices as they are.
                        if (userCOUN.equals("")) {
                            List<String> countryItems = Lists.newArrayList();
                            ///集合排序
                            Collections.sort(storeRegInitBean.getResult().getBolist(), (o1, o2) -> {
                                if (Integer.parseInt(o1.getId()) > Integer.parseInt(o2.getId())) {
                                    return 1;
                                }
                                if (Integer.parseInt(o1.getId()) < Integer.parseInt(o2.getId())) {
                                    return -1;
                                }
                                return 0;
                            });
                            for (int i = 0; i < storeRegInitBean.getResult().getBolist().size(); i++) {
                                countryItems.add(storeRegInitBean.getResult().getBolist().get(i).getCountry());
                            }
                            // setItems does not call the selection listener, which is why the
                            // defaults below are set by hand.
                            storeCountry.setItems(countryItems);


                            List<String> bankItems = Lists.newArrayList();
                            for (int i = 0; i < storeRegInitBean.getResult().getYhlist().size(); i++) {
                                bankItems.add(storeRegInitBean.getResult().getYhlist().get(i).getZa0101());
                            }
                            storeBankName.setItems(bankItems);

                            List<String> joinItems = Lists.newArrayList();
                            for (int i = 0; i < storeRegInitBean.getResult().getAzlist().size(); i++) {
                                joinItems.add(storeRegInitBean.getResult().getAzlist().get(i).getZa0101());
                            }
                            storeJoinType.setItems(joinItems);
                            // Preselects the third join type, so azlist needs at least three
                            // entries here and for the index-2 default below.
                            storeJoinType.setSelectedIndex(2);


                            // Defaults come from the first entry of each list (the join type from
                            // the third, the one preselected above), so all three lists must be
                            // non-empty. They cover the case where the user never touches a
                            // spinner, because setItems does not fire the selection listener.
                            countryLanguage = storeRegInitBean.getResult().getBolist().get(0).getLanguage();
                            countryId = storeRegInitBean.getResult().getBolist().get(0).getId();
                            countryBizhong = storeRegInitBean.getResult().getBolist().get(0).getBizhong();
                            bankNameVal = storeRegInitBean.getResult().getYhlist().get(0).getZa0101();
                            bankId = storeRegInitBean.getResult().getYhlist().get(0).getZa0103();
                            joinTypeVal = storeRegInitBean.getResult().getAzlist().get(2).getZa0101();
                            joinTypeId = storeRegInitBean.getResult().getAzlist().get(2).getZa0103();
                        }
                    }
                }, it -> {
                    // On a failed request the error is shown and the previous storeRegInitBean
                    // stays in use.
                    showError(it);
                    dismissProgress();
                });
    }

    ///mode:0:加载后初始化数据，1：手动选择时调用，区分前后调用逻辑
    public void marketInquiries(String shopno, int mode) {
        // Looks up the developing shop number. A reply counts as success only when resultCode is
        // 200 and the inner code is 1. It then shows the shop name, rebuilds both market spinners
        // and resets the service mode to default.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.MarketInquiries");
        params.put("shopno", shopno);
        params.put("userLogin", userBean.getResult().getData().get(0).getLoginName());

        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(it -> {
                    dismissProgress();
                    StoreDefaultBean result = JSON.parseObject(it, StoreDefaultBean.class);
                    if (result.getResultCode() == 200 && result.getResult().getCode() == 1) {
                        storeManagerStoreName.setText(result.getResult().getName());
                        // The length field arrives as a string and is parsed to an int here.
                        isHasShop = Integer.parseInt(result.getResult().getLength());
                        storeServiceCustom.setVisibility(View.VISIBLE);
                        // The custom row is shown first and then hidden again when isHasShop is 0.
                        // serviceShopSelected(1) also clears the custom number and resets
                        // customFlag.
                        serviceShopSelected(1);
                        if (isHasShop == 0) {
                            // Index 0 is the placeholder, and the watcher's short-number path
                            // resets the spinner to it.
                            storeSelectMarket.setItems("请选择", "服务店");
                            storeServiceCustom.setVisibility(View.GONE);
                        } else {
                            storeSelectMarket.setItems("请选择", "服务店", "扶持市场");
                        }
                        storeCustomMarket.setItems("服务店", "扶持市场");

                        // Only manual selection (mode 1) fills storeCustomerNo. The number is the
                        // part of the message before the first "<"; for example, a message
                        // "1234567<br>" gives "1234567".
                        if (mode == 1) {
                            ///编号截取
                            int index = result.getResult().getMsg().indexOf("<");
                            storeCustomerNo.setText(result.getResult().getMsg().substring(0, index));
                        }
                    } else {
                        // Any other reply shows the server message and leaves the market spinners
                        // unchanged.
                        Toasty.error(_mActivity, result.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, it -> {
                    dismissProgress();
                    showError(it);
                });
    }

    ///扶持市场
    public void SupportMarket(String regison) {
        // Fetches the support market number for the developing shop, sending the market and the
        // trimmed developing number as userLogin. On success, the reply message becomes
        // storeCustomerNo.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.SupportMarket");
        params.put("regison", regison);
        params.put("userLogin", storeManagerStoreNo.getText().toString().trim());

        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(it -> {
                    dismissProgress();
                    StoreDefaultBean result = JSON.parseObject(it, StoreDefaultBean.class);
                    if (result.getResultCode() == 200 && result.getResult().getCode() == 1) {
                        storeCustomerNo.setText(result.getResult().getMsg());
                    } else {
                        Toasty.error(_mActivity, result.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, it -> {
                    dismissProgress();
                    showError(it);
                });
    }

    ///服务判断
    public void ServiceJudgment(String serviceWord, String regison) {
        // Checks a custom service shop number against the developing shop and market. The outcome
        // is kept in customFlag and cusTips, which registeredSubmit uses later.
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.ServiceJudgment");
        params.put("userLogin1", serviceWord);
        params.put("regison", regison);
        params.put("userLogin", storeManagerStoreNo.getText().toString());

        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(it -> {
                    dismissProgress();
                    StoreDefaultBean result = JSON.parseObject(it, StoreDefaultBean.class);
                    // A reply other than 200 changes nothing, so customFlag keeps its earlier
                    // value.
                    if (result.getResultCode() == 200) {
                        if (result.getResult().getCode() == 1) {
                            // A valid custom service shop keeps the market the caller passed in on
                            // the fragment field. The parameter of the same name shadows the
                            // field here, hence the explicit ShopJoinFragment.this.
                            ShopJoinFragment.this.regison = regison;
                            marketCustomChoice.setVisibility(View.VISIBLE);
                            cusService.setVisibility(View.VISIBLE);
                            customFlag = 0;
                            cusTips.setText("");
                            serviceImg.setImageResource(R.drawable.editpage_selected_btn);
                        } else {
                            // A rejected number shows the server's reason and sets customFlag to
                            // 1, which blocks submission until a later check passes or the mode is
                            // switched back to default.
                            marketCustomChoice.setVisibility(View.VISIBLE);
                            customFlag = 1;
                            cusTips.setText(result.getResult().getMsg());
                            cusService.setVisibility(View.GONE);
                        }
                    }
                }, it -> {
                    dismissProgress();
                    // A failed request also blocks submission, with a fixed tip instead of the
                    // error dialog.
                    customFlag = 1;
                    cusTips.setText("暂无服务店铺信息");
                    cusService.setVisibility(View.GONE);
                });
    }

    /**
     * Created when the fragment is constructed, on that thread's Looper. Both debounced runnables
     * are posted to it.
     */
    private Handler handler = new Handler();
    ///开发店铺编码
    private Runnable delayRun_manager = () -> {
        ///执行网络请求...
        if (storeManagerStoreNo.getText() != null) {
            // At 7 or more characters the market lookup runs in mode 0. Shorter text clears the
            // service number, returns the market spinner to its placeholder and empties regison,
            // so submit will ask for a market. For example, "123456" clears the state while
            // "1234567" runs the lookup.
            if (storeManagerStoreNo.getText().toString().trim().length() >= 7) {
                marketInquiries(storeManagerStoreNo.getText().toString().trim(), 0);
            } else {
                storeCustomerNo.setText("");
                storeSelectMarket.setSelectedIndex(0);
                regison = "";
            }
        }
    };

    ///服务店铺编码
    private Runnable delayRun_service = () -> {
        ///执行网络请求...
        if (storeServiceMarket.getText().toString().trim().length() >= 7) {
            // Uses the current regison, which is "1" after the custom row is tapped, or whatever
            // the custom market spinner last set.
            ServiceJudgment(storeServiceMarket.getText().toString().trim(), regison);
        }
    };

    ///注册商家接口
    public void registeredSubmit() {
        // Checks the form in a fixed order and stops at the first failure with a toast. The order
        // is: login password and its confirmation, shop name, real name, ID number, mobile,
        // developing shop number, market, custom check, free-text address, trade password and its
        // confirmation, and policy agreement.
        if (storeLogPwd.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入登录密码", Toast.LENGTH_SHORT).show();
        } else {
            if (!RegEx.verifySpecialCharacters(storeLogPwd.getText().toString().trim())) {
                Toasty.error(_mActivity, "登录密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
            } else {
                // The confirmation must be non-empty and match the trimmed password exactly;
                // otherwise the outer else asks for confirmation.
                if (!storeConfirmLogPwd.getText().toString().trim().equals("") && storeLogPwd.getText().toString().trim().equals(storeConfirmLogPwd.getText().toString().trim())) {
                    if (storeName.getText().toString().trim().equals("")) {
                        Toasty.error(_mActivity, "请输入店铺名称", Toast.LENGTH_SHORT).show();
                    } else if (storeRealName.getText().toString().trim().equals("")) {
                        Toasty.error(_mActivity, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    } else {
                        // The ID checks return early on failure, while the later checks use nested
                        // else branches. Both styles end without sending.
                        if (idType == 1) {
                            ///身份证
                            if (storeIdentityNum.getText().toString().trim().equals("")) {
                                Toasty.error(_mActivity, "请输入证件号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // For an ID card (idType 1) the length must be 15 to 18
                            // characters before the format check. For example, a 16-character
                            // number passes this step and then goes to verifyIdentity.
                            if (storeIdentityNum.getText().toString().trim().length() < 15 || storeIdentityNum.getText().toString().trim().length() > 18) {
                                Toasty.error(_mActivity, "证件号长度有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!RegEx.verifyIdentity(storeIdentityNum.getText().toString().trim())) {
                                Toasty.error(_mActivity, "请输入格式正确的证件号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!RegEx.verifySpecialCharacters(storeIdentityNum.getText().toString().trim())) {
                                Toasty.error(_mActivity, "请输入正确的证件号（不能含有特殊字符）", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (idType == 2) {
                            ///护照
                            if (storeIdentityNum.getText().toString().trim().equals("")) {
                                Toasty.error(_mActivity, "请输入证件号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Passports allow 6 to 18 characters, so a 5-character number fails
                            // here before the character checks.
                            if (storeIdentityNum.getText().toString().trim().length() < 6 || storeIdentityNum.getText().toString().trim().length() > 18) {
                                Toasty.error(_mActivity, "证件号长度有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!RegEx.verifyByte(storeIdentityNum.getText().toString().trim())) {
                                Toasty.error(_mActivity, "证件号只能输入大写字母和数字", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!RegEx.verifySpecialCharacters(storeIdentityNum.getText().toString().trim())) {
                                Toasty.error(_mActivity, "请输入正确的证件号（不能含有特殊字符）", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (storeMobile.getText().toString().trim().equals("")) {
                            Toasty.error(_mActivity, "请输入电话号码", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the length is checked: 7 to 11 characters pass, so a 12-digit
                            // number fails.
                            if (storeMobile.getText().toString().trim().length() < 7 || storeMobile.getText().toString().trim().length() > 11) {
                                Toasty.error(_mActivity, "电话号码输入错误", Toast.LENGTH_SHORT).show();
                            } else {
                                if (storeManagerStoreNo.getText().toString().trim().equals("")) {
                                    Toasty.error(_mActivity, "请输入开发店铺编号", Toast.LENGTH_SHORT).show();
                                } else {
                                    // An empty regison means no market was chosen, or the
                                    // developing number was shortened below 7 characters.
                                    if (regison.equals("")) {
                                        Toasty.error(_mActivity, "请选择市场", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // customFlag only stays 1 in custom mode, because
                                        // switching to default resets it.
                                        if (customFlag == 1) {
                                            Toasty.error(_mActivity, "自定义服务编号有误", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (!RegEx.verifySpecialCharacters(storeAddressOthers.getText().toString().trim())) {
                                                Toasty.error(_mActivity, "所在地不能含有特殊字符", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (storePayPwd.getText().toString().trim().equals("")) {
                                                    Toasty.error(_mActivity, "请输入交易密码", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (!RegEx.verifySpecialCharacters(storePayPwd.getText().toString().trim())) {
                                                        Toasty.error(_mActivity, "交易密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (!storeConfirmPayPwd.getText().toString().trim().equals("") && storePayPwd.getText().toString().trim().equals(storeConfirmPayPwd.getText().toString().trim())) {
                                                            if (!RegEx.verifySpecialCharacters(storeConfirmPayPwd.getText().toString().trim())) {
                                                                Toasty.error(_mActivity, "交易密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (agreeFlag == 0) {
                                                                    Toasty.error(_mActivity, "请阅读并选中示例公司特许专营店铺政策", Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    // Only one address form is sent. Other countries
                                                                    // drop the picker names, and China or no country
                                                                    // clears the free-text field.
                                                                    if (!"中国".equals(countryVal) && !"".equals(countryVal)) {
                                                                        ///非中国地区
                                                                        provinceName = "";
                                                                        cityName = "";
                                                                        countyName = "";
                                                                    } else {
                                                                        storeAddressOthers.setText("");
                                                                    }
                                                                    // Fixed values and the collected fields are mapped
                                                                    // to ZA01xx keys in the order the request expects.
                                                                    // The same app key, version and format are used as
                                                                    // in the other calls.
                                                                    Map<String, Object> params = Maps.newHashMap();
                                                                    params.put("appKey", "YOUR_APP_KEY");
                                                                    params.put("v", "1.0");
                                                                    params.put("format", "json");
                                                                    params.put("method", "rop.user.RegisteredSubmit");
                                                                    params.put("ZA0100", countryLanguage);
                                                                    params.put("ZA0101", "0");
                                                                    params.put("ZA0102", cityName);
                                                                    params.put("ZA0103", countryId);
                                                                    params.put("ZA0104", "zh_CN");
                                                                    params.put("ZA0105", provinceName);
                                                                    params.put("ZA0107", storeManagerStoreNo.getText().toString().trim());
                                                                    params.put("ZA0108", countryBizhong);
                                                                    params.put("ZA0109", storePayPwd.getText().toString().trim());
                                                                    params.put("ZA0110", "-1");
                                                                    params.put("ZA0111", "-2");
                                                                    params.put("ZA0114", "zh_CN");
                                                                    params.put("ZA0115", countyName);
                                                                    params.put("ZA0116", storeEmail.getText().toString().trim());
                                                                    params.put("ZA0117", joinTypeId);
                                                                    params.put("ZA0118", storeName.getText().toString().trim());
                                                                    params.put("ZA0119", storeRealName.getText().toString().trim());
                                                                    params.put("ZA0120", storeIdentityNum.getText().toString().trim());
                                                                    params.put("ZA0121", storeMobile.getText().toString().trim());
                                                                    params.put("ZA0122", defaultVal);
                                                                    params.put("ZA0123", "on");

                                                                    // In default mode the looked-up service number is
                                                                    // sent; otherwise the typed custom number is sent.
                                                                    if (defaultVal.equals("0")) {
                                                                        params.put("ZA0124", storeCustomerNo.getText().toString().trim());
                                                                    } else {
                                                                        params.put("ZA0124", storeServiceMarket.getText().toString().trim());
                                                                    }

                                                                    params.put("ZA0125", storeRealName.getText().toString().trim());
                                                                    params.put("ZA0126", storeAddressOthers.getText().toString().trim());

                                                                    params.put("ZA0127", "0");
                                                                    params.put("ZA0128", storeNO.getText().toString().trim());
                                                                    params.put("ZA0129", storeLogPwd.getText().toString().trim());
                                                                    params.put("ZA0130", regison);
                                                                    params.put("ZA0131", userBean.getResult().getData().get(0).getLoginName());

                                                                    // Signed last, so that every ZA01xx entry is
                                                                    // covered.
                                                                    params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
                                                                    // The confirm button stays disabled while the
                                                                    // request is in flight, so repeated taps do not send
                                                                    // the form twice. Both the success and the error
                                                                    // path enable it again.
                                                                    storeRegConfirm.setEnabled(false);
                                                                    subscription = RetrofitFactory.getInstance()
                                                                            .serviceProvider(params)
                                                                            .compose(RxSchedulers.applySchedulers())
                                                                            .doOnSubscribe(() -> showProgress())
                                                                            .subscribe(it -> {
                                                                                dismissProgress();
                                                                                storeRegConfirm.setEnabled(true);
                                                                                StatusBean response = JSON.parseObject(it, StatusBean.class);
                                                                                // Unlike StoreDefaultBean, this reply's inner code
                                                                                // is a string and is compared with "1".
                                                                                if (response.getResultCode() == 200 && response.getResult().getCode().equals("1")) {
                                                                                    ///添加申请商家成功后的日志
                                                                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(),
                                                                                            "android：注册店铺（内部），登录账户：" + userBean.getResult().getData().get(0).getLoginName()
                                                                                                    + "，使用编号" + storeManagerStoreNo.getText().toString().trim() + "，开发了店铺："
                                                                                                    + storeNO.getText().toString().trim() + "------管理店铺为：" + storeManagerStoreNo.getText().toString().trim() + (defaultVal.equals("0") ? "默认" : "自定义")
                                                                                                    + "，服务店铺为：" + (defaultVal.equals("0") ? storeCustomerNo.getText().toString() : storeServiceMarket.getText().toString()).trim()
                                                                                                    + "，放在服务店的：" + (regison.equals("1") ? "第一" : "第二") + "市场");
                                                                                    Toasty.success(_mActivity, response.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                                                                    // Posts EventCenter(1) under the "shopRegister" tag,
                                                                                    // then reloads with an empty language to get the
                                                                                    // next shop number and reset the spinners and
                                                                                    // defaults.
                                                                                    EventBus.getDefault().post(new EventCenter(1), "shopRegister");
                                                                                    initData("");
                                                                                    // Emptying the developing number fires its watcher.
                                                                                    // After 800 ms the short-text path clears
                                                                                    // storeCustomerNo, resets the market spinner and
                                                                                    // empties regison.
                                                                                    storeManagerStoreNo.setText("");
                                                                                    storeServiceMarket.setText("");
                                                                                    defaultVal = "0";
                                                                                    storeLogPwd.setText("");
                                                                                    storeConfirmLogPwd.setText("");
                                                                                    storePayPwd.setText("");
                                                                                    storeConfirmPayPwd.setText("");
                                                                                    storeAddressOthers.setText("");
                                                                                    storeRealName.setText("");
                                                                                    storeName.setText("");
                                                                                    storeMobile.setText("");
                                                                                    storeIdentityNum.setText("");
                                                                                    storeEmail.setText("");
                                                                                    storeAddress.setText("");
                                                                                    storeCustomerNo.setText("");
                                                                                    cusTips.setText("");
                                                                                    storeManagerStoreName.setText("");

                                                                                    // Hides the custom and support rows and the
                                                                                    // free-text address, leaving the form as on first
                                                                                    // load.
                                                                                    marketCustomChoice.setVisibility(View.GONE);
                                                                                    storeServiceCustom.setVisibility(View.GONE);
                                                                                    supportMarket.setVisibility(View.GONE);
                                                                                    storeAddressOthers.setVisibility(View.GONE);
                                                                                } else {
                                                                                    Toasty.error(_mActivity, response.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            }, it -> {
                                                                                // On a request error the button is enabled again and
                                                                                // the form keeps its contents, so the user can
                                                                                // resend.
                                                                                storeRegConfirm.setEnabled(true);
                                                                                dismissProgress();
                                                                                showError(it);
                                                                            });
                                                                }
                                                            }
                                                        } else {
                                                            Toasty.error(_mActivity, "请确认交易密码", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    Toasty.error(_mActivity, "请确认登录密码", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending look-ups and replies would read the views cleared below.
        handler.removeCallbacks(delayRun_manager);
        handler.removeCallbacks(delayRun_service);
        // Only the most recent request is held, so earlier requests that are still running are not
        // cancelled here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Unbinding last clears the bound view fields after the pending work above has been
        // stopped.
        unbinder.unbind();
    }

    /**
     * Mode 1 shows the province picker row and mode 2 the free-text address; any other value
     * changes nothing.
     */
    public void addressChange(int mode) {
        switch (mode) {
            case 1:
                storeAddress.setVisibility(View.VISIBLE);
                storeAddressOthers.setVisibility(View.GONE);
                break;
            case 2:
                storeAddress.setVisibility(View.GONE);
                storeAddressOthers.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets idType, which picks the ID validation branch in registeredSubmit, and marks the
     * matching choice. Other values change nothing.
     */
    public void identityChange(int mode) {
        switch (mode) {
            case 1:
                idType = 1;
                identityImg.setImageResource(R.drawable.editpage_selected_btn);
                passportImg.setImageResource(R.drawable.editpage_unselected_btn);
                break;
            case 2:
                idType = 2;
                identityImg.setImageResource(R.drawable.editpage_unselected_btn);
                passportImg.setImageResource(R.drawable.editpage_selected_btn);
                break;
        }
    }

    /**
     * Filled by the address dialog and sent as ZA0105, ZA0102 and ZA0115. They are cleared at
     * submit time for countries other than China.
     */
    String provinceName = "", cityName = "", countyName = "";

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // A missing level becomes an empty string, so a province and city picked with no county
        // show as just the two names joined.
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;
        dialog.dismiss();
        storeAddress.setText(provinceName + cityName + countyName);
    }

    /**
     * Mode 1 returns to the default service shop: defaultVal becomes "0", customFlag is reset and
     * the custom number is cleared. Mode 2 sets defaultVal to "1" and shows the support layout,
     * but leaves customFlag to ServiceJudgment.
     */
    public void serviceShopSelected(int mode) {
        switch (mode) {
            case 1:
                //默认:服务店铺
                defaultImg.setImageResource(R.drawable.editpage_selected_btn);
                customImg.setImageResource(R.drawable.editpage_unselected_btn);
                defaultVal = "0";
                customFlag = 0;
                serviceMarket.setVisibility(View.VISIBLE);
                supportMarket.setVisibility(View.GONE);
                marketCustomChoice.setVisibility(View.GONE);
                storeServiceMarket.setText("");
                break;
            case 2:
                //自定义
                defaultImg.setImageResource(R.drawable.editpage_unselected_btn);
                customImg.setImageResource(R.drawable.editpage_selected_btn);
                defaultVal = "1";
                serviceMarket.setVisibility(View.GONE);
                supportMarket.setVisibility(View.VISIBLE);
                break;
        }
    }
}

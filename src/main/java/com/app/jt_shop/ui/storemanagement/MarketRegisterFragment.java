/*
 * Runs a store registration form: it loads countries, join types and market options from a signed
 * service call, fills the spinners and default values, lets the user pick an address and an ID
 * type, checks every input, submits the registration, and then looks up the account's
 * special-service permissions. Spinner picks and dialog callbacks write into shared string and int
 * fields, and registeredSubmit reads those fields when it builds its request. The first initData
 * call, made with an empty language, must finish before the country and join type spinners are
 * used, because their listeners read storeRegInitBean. Each network call builds a parameter map,
 * adds the RopUtils signature as its last entry, and shows a progress indicator until the response
 * or the error arrives.
 */
package com.app.jt_shop.ui.storemanagement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.app.jt_shop.bean.IsSpecialServiceBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.StoreDefaultBean;
import com.app.jt_shop.bean.StoreRegInitBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.specialservice.ApplySpecialServiceActivity;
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
 * Runs inside a host activity reached as _mActivity. It implements OnAddressSelectedListener so
 * that the BottomDialog opened from the address row can report the chosen province, city and
 * county back to onAddressSelected.
 */
public class MarketRegisterFragment extends BaseFragment implements OnAddressSelectedListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.store_selectMarket)
    MaterialSpinner storeSelectMarket;
    @BindView(R.id.store_managerStoreNo)
    TextView storeManagerStoreNo;
    @BindView(R.id.store_managerStoreName)
    TextView storeManagerStoreName;
    @BindView(R.id.store_customerNo)
    TextView storeCustomerNo;
    @BindView(R.id.store_NO)
    TextView storeNO;
    @BindView(R.id.store_country)
    MaterialSpinner storeCountry;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.store_name)
    EditText storeName;
    @BindView(R.id.store_realName)
    EditText storeRealName;
    @BindView(R.id.store_identity)
    LinearLayout storeIdentity;
    @BindView(R.id.store_socialID)
    LinearLayout storeSocialID;
    @BindView(R.id.store_passport)
    LinearLayout storePassport;
    @BindView(R.id.store_IdentityNum)
    EditText storeIdentityNum;
    @BindView(R.id.store_mobile)
    EditText storeMobile;
    @BindView(R.id.store_email)
    EditText storeEmail;
    @BindView(R.id.store_joinType)
    MaterialSpinner storeJoinType;
    @BindView(R.id.store_logPwd)
    EditText storeLogPwd;
    @BindView(R.id.store_confirmLogPwd)
    EditText storeConfirmLogPwd;
    @BindView(R.id.store_payPwd)
    EditText storePayPwd;
    @BindView(R.id.store_confirmPayPwd)
    EditText storeConfirmPayPwd;
    @BindView(R.id.goPolicy)
    LinearLayout goPolicy;
    @BindView(R.id.store_reg_confirm)
    ImageView storeRegConfirm;
    @BindView(R.id.store_address_others)
    EditText storeAddressOthers;
    @BindView(R.id.identity_img)
    ImageView identityImg;
    @BindView(R.id.passport_img)
    ImageView passportImg;
    @BindView(R.id.socialID_img)
    ImageView socialIDImg;
    @BindView(R.id.agree_img)
    ImageView agreeImg;
    @BindView(R.id.store_agree)
    LinearLayout storeAgree;

    /**
     * Kept so that onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * A new dialog is created on each tap of the address row, and onAddressSelected dismisses
     * whichever instance is current.
     */
    BottomDialog dialog;
    //判断政策选择
    int agreeFlag = 0;

    //省份，地区
    String provinceName = "";
    String cityName = "";
    String countyName = "";
    //国家下拉
    String countryVal = "";
    /**
     * Starts as "1", but the first successful initData load replaces it with the language of the
     * first country after sorting. It is sent as ZA0100.
     */
    String countryLanguage = "1";
    String currency = "";
    /**
     * Sent as ZA0103. It is set from the first sorted country on load, and from the matching
     * bolist row whenever the country spinner changes.
     */
    String countryId = "";
    //银行卡信息
    String bankNameVal = "";
    String bankId = "";

    ACache aCache;

    UserBean userBean;
    /**
     * Replaced by every initData response, including the reloads after a country pick. The country
     * and join type listeners look up rows in it, so they need a completed load first.
     */
    StoreRegInitBean storeRegInitBean;
    //加盟类型
    String joinTypeVal = "";
    String joinTypeId = "";
    //是否默认地址 默认传：0（默认不是）
    String defaultVal = "0";
    //地区  regison 1(第一市场)   2(第二市场)
    String regison = "1";
    //判断该账户是否存在店铺
    int isHasShop = 0;
    //判断证件类型 1：身份证 2：护照
    int isIndentity = 1;

    public MarketRegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new instance with no arguments; all form data is loaded later, after the enter
     * animation ends.
     */
    public static MarketRegisterFragment newInstance() {
        return new MarketRegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_register, container, false);
        // Binding has to come before any bound view field is used below; onDestroyView undoes it.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The cache is kept as a field because getSpecialServiceInfo writes the permission result
        // back into it.
        aCache = ACache.get(_mActivity);

        // Reads the logged-in user, stored as JSON under Constant.USERINFO. Every request below
        // takes the login name and customer id from the first entry of its data list, so that list
        // must not be empty.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);

        toolbar.setTitle("店铺注册");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar back arrow pops this fragment off the stack instead of finishing the
        // activity.
        toolbar.setNavigationOnClickListener(v -> {
            pop();
        });

        //默认显示选中
        identityImg.setImageResource(R.drawable.editpage_selected_btn);
        // socialIDImg is set only here; indentityChange switches the identity and passport images
        // but never touches this one.
        socialIDImg.setImageResource(R.drawable.editpage_selected_btn);

        // The country is matched by its display text against bolist. On a match, the listener
        // stores the id, language and currency, reloads the form data for that language, and swaps
        // the address and ID widgets.
        storeCountry.setOnItemSelectedListener((spinner, position, id, item) -> {
            countryVal = item.toString();
            for (int i = 0; i < storeRegInitBean.getResult().getBolist().size(); i++) {
                if (countryVal.equals(storeRegInitBean.getResult().getBolist().get(i).getCountry())) {
                    //更新国家id
                    countryId = storeRegInitBean.getResult().getBolist().get(i).getId();
                    //更新配置语言
                    countryLanguage = storeRegInitBean.getResult().getBolist().get(i).getLanguage();
                    //更新币种
                    currency = storeRegInitBean.getResult().getBolist().get(i).getBizhong();

                    // A non-empty language skips the spinner setup in initData, so this reload
                    // only refreshes storeNO and replaces storeRegInitBean. It runs
                    // asynchronously, so the rest of this loop still reads the old bean.
                    initData(countryLanguage);

                    // For the country text checked here, the address comes from the province, city
                    // and county picker, and both ID options are shown, starting on type 1. Any
                    // other country uses the free-text address, hides both ID options, shows the
                    // social ID row and forces type 2, so the 6 to 18 length check applies on
                    // submit.
                    if (countryVal.equals("中国")) {
                        addressChange(1);
                        indentityChange(1);
                        storeSocialID.setVisibility(View.GONE);
                        storeIdentity.setVisibility(View.VISIBLE);
                        storePassport.setVisibility(View.VISIBLE);

                    } else {
                        addressChange(2);
                        indentityChange(2);
                        storeSocialID.setVisibility(View.VISIBLE);
                        storeIdentity.setVisibility(View.GONE);
                        storePassport.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The join type is matched by its display text (za0101) and stores the paired id (za0103)
        // used as ZA0117 on submit.
        storeJoinType.setOnItemSelectedListener((spinner, position, id, item) -> {
            joinTypeVal = item.toString();
            // The loop does not break, so if two rows share the same display text, the last row's
            // id is kept.
            for (int i = 0; i < storeRegInitBean.getResult().getAzlist().size(); i++) {
                if (joinTypeVal.equals(storeRegInitBean.getResult().getAzlist().get(i).getZa0101())) {
                    //更新加盟店身份id
                    joinTypeId = storeRegInitBean.getResult().getAzlist().get(i).getZa0103();
                }
            }
        });

        // The first market option sets regison to 1 and looks up the manager and service store for
        // the number shown in storeManagerStoreNo. The second option sets regison to 2 and asks
        // the server for a service store in that market. initData offers only the first option
        // when the account has no shop.
        storeSelectMarket.setOnItemSelectedListener((spinner, position, id, item) -> {
            if ("专营店".equals(item)) {
                regison = "1";
                marketInquiries(storeManagerStoreNo.getText().toString().trim(), 1);
            } else if ("小微专营店".equals(item)) {
                regison = "2";
                SupportMarket(regison);
            }

        });

        // The manager store number defaults to the user's own login name. marketInquiries, ZA0107
        // and the success log all read it back from this TextView.
        storeManagerStoreNo.setText(userBean.getResult().getData().get(0).getLoginName());

        return view;
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // An empty language marks the first load, so initData fills the spinners, the defaults and
        // the market options, then runs the first manager store lookup.
        initData("");
    }

    /**
     * Each case handles one tapped view. The identity and passport rows go through
     * indentityChange, so the flag and both images always change together.
     */
    @OnClick({R.id.goPolicy, R.id.store_address, R.id.store_agree, R.id.store_identity, R.id.store_passport, R.id.store_reg_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goPolicy:
                start(StoreMgtPolicyFragment.newInstance());
                break;
            case R.id.store_address:
                //地址
                dialog = new BottomDialog(_mActivity);
                dialog.setOnAddressSelectedListener(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);
                dialog.show();
                break;
            case R.id.store_agree:
                //政策勾选切换
                if (agreeFlag == 0) {
                    agreeFlag = 1;
                    agreeImg.setImageResource(R.drawable.editpage_selected_btn);
                } else {
                    agreeFlag = 0;
                    agreeImg.setImageResource(R.drawable.editpage_unselected_btn);
                }
                break;
            case R.id.store_identity:
                indentityChange(1);
                break;
            case R.id.store_passport:
                indentityChange(2);
                break;
            case R.id.store_reg_confirm:
                registeredSubmit();
                break;

        }
    }

    /**
     * Loads the registration setup data for a language code. It is called with an empty string on
     * first entry and with the chosen country's language after each country pick; only the empty
     * case rebuilds the spinners and defaults.
     */
    public void initData(String language) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.RegisteredShop");
        map.put("userCOUN", language);
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // The signature covers every entry already in the map, so it must be added last; any
        // parameter put after this line would not be signed.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        // Each request assigns the inherited subscription field, so that field refers only to the
        // most recent call made by this fragment.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    storeRegInitBean = JSON.parseObject(s, StoreRegInitBean.class);
                    // For any other result code, nothing on the form changes and no message is
                    // shown.
                    if (storeRegInitBean.getResultCode() == 200) {
                        // The login returned by the server is shown as the new store number and is
                        // later sent as ZA0128.
                        storeNO.setText(storeRegInitBean.getResult().getUserLogin());

                        //未选择国家时才初始化下拉框
                        if (language.equals("")) {
                            List<String> countryList = Lists.newArrayList();
                            // Sorts bolist in place by numeric id, ascending. For example, ids
                            // "10", "2" and "7" become 2, 7, 10, whereas string order would give
                            // 10, 2, 7. Later index lookups and the country listener see this
                            // order, and every id must parse as an int.
                            Collections.sort(storeRegInitBean.getResult().getBolist(), (o1, o2) -> {
                                if (Integer.parseInt(o1.getId()) > Integer.parseInt(o2.getId())) {
                                    return 1;
                                } else if (Integer.parseInt(o1.getId()) < Integer.parseInt(o2.getId())) {
                                    return -1;
                                }
                                return 0;
                            });

                            for (int i = 0; i < storeRegInitBean.getResult().getBolist().size(); i++) {
                                countryList.add(storeRegInitBean.getResult().getBolist().get(i).getCountry());
                            }
                            // The spinner entries follow the sorted order, so the spinner's first
                            // row is the country whose fields are copied below.
                            storeCountry.setItems(countryList);

                            List<String> joinTypeList = Lists.newArrayList();
                            for (int i = 0; i < storeRegInitBean.getResult().getAzlist().size(); i++) {
                                joinTypeList.add(storeRegInitBean.getResult().getAzlist().get(i).getZa0101());
                            }
                            storeJoinType.setItems(joinTypeList);
                            // This preselects the third join type entry, when there is one.
                            if (joinTypeList.size() > 2) {
                                storeJoinType.setSelectedIndex(2);
                            }

                            // The submit values default to the first sorted country while
                            // countryVal stays empty until the user picks one. bolist must hold at
                            // least one row for this get(0) to work.
                            countryLanguage = storeRegInitBean.getResult().getBolist().get(0).getLanguage();
                            countryId = storeRegInitBean.getResult().getBolist().get(0).getId();
                            currency = storeRegInitBean.getResult().getBolist().get(0).getBizhong();

                            //银行卡信息暂时没用到
                            bankNameVal = storeRegInitBean.getResult().getYhlist().get(0).getZa0101();
                            bankId = storeRegInitBean.getResult().getYhlist().get(0).getZa0103();

                            // The join type defaults are taken from the row the spinner shows.
                            joinTypeVal = storeRegInitBean.getResult().getAzlist().get(storeJoinType.getSelectedIndex()).getZa0101();
                            joinTypeId = storeRegInitBean.getResult().getAzlist().get(storeJoinType.getSelectedIndex()).getZa0103();

                            // The server's length value decides the market options: 0 offers only
                            // the first market, and any other value adds the second.
                            isHasShop = storeRegInitBean.getResult().getLength();
                            if (isHasShop == 0) {
                                String[] hasshopList = {"专营店"};
                                storeSelectMarket.setItems(hasshopList);
                            } else {
                                String[] hasshopList = {"专营店", "小微专营店"};
                                storeSelectMarket.setItems(hasshopList);
                            }
                            //查询管理店铺信息
                            marketInquiries(userBean.getResult().getData().get(0).getLoginName(), 0);
                        }

                    }

                }, throwable -> {
                    // On failure the error is shown and storeRegInitBean keeps its previous value,
                    // so the form keeps its old data.
                    showError(throwable);
                    dismissProgress();
                });
    }

    /**
     * 查询管理店铺名称和服务店铺编号
     */
    public void marketInquiries(String shopNo, int flag) {
        // shopNo is the manager store number to look up. The reply fills the manager store name
        // and service store number fields; flag is not read in this method.
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.MarketInquiries");
        map.put("shopno", shopNo);
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    StoreDefaultBean bean = JSON.parseObject(s, StoreDefaultBean.class);
                    // Success needs both a resultCode of 200 and an inner code of 1. Otherwise the
                    // server's message is shown as an error and both fields keep their old text.
                    if (bean.getResultCode() == 200 && bean.getResult().getCode() == 1) {
                        //返回格式：服务店铺编号<管理店铺名称>
                        storeManagerStoreName.setText(bean.getResult().getMsg()
                                .substring(bean.getResult().getMsg().indexOf("<") + 1, bean.getResult().getMsg().indexOf(">")));
                        storeCustomerNo.setText(bean.getResult().getMsg()
                                .substring(0, bean.getResult().getMsg().indexOf("<")));

                    } else {
                        Toasty.error(_mActivity, bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });

    }

    /**
     * 选择小微专营店服务店铺
     */
    public void SupportMarket(String regison) {
        // regison is the market code chosen in the spinner. The whole reply message becomes the
        // service store number, replacing any value marketInquiries set earlier.
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.SupportMarket");
        map.put("regison", regison);
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    StoreDefaultBean bean = JSON.parseObject(s, StoreDefaultBean.class);
                    if (bean.getResultCode() == 200 && bean.getResult().getCode() == 1) {
                        storeCustomerNo.setText(bean.getResult().getMsg());
                    } else {
                        Toasty.error(_mActivity, bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * 店铺注册提交
     */
    public void registeredSubmit() {
        // The checks run in a fixed order and stop at the first failure with a toast, so nothing
        // is sent until every check passes. Each field is trimmed before it is tested and before
        // it is sent.
        if (storeLogPwd.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(storeLogPwd.getText().toString().trim())) {
            Toasty.error(_mActivity, "登录密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (storeConfirmLogPwd.getText().toString().trim().equals("") ||
                !storeLogPwd.getText().toString().trim().equals(storeConfirmLogPwd.getText().toString().trim())) {
            Toasty.error(_mActivity, "登录密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (storeName.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入店铺名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (storeRealName.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        //按证件类型校验证件号
        if (isIndentity == 1) {
            // ID type 1 accepts 15 to 18 characters. For example, an 18-character number passes
            // the length check and must then pass RegEx.verifyIdentity and the special-character
            // check.
            if (storeIdentityNum.getText().toString().trim().equals("")) {
                Toasty.error(_mActivity, "请输入证件号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (storeIdentityNum.getText().toString().trim().length() < 15 ||
                    storeIdentityNum.getText().toString().trim().length() > 18) {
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

        } else if (isIndentity == 2) {
            // ID type 2 allows 6 to 18 characters and uses RegEx.verifyByte where type 1 uses
            // verifyIdentity.
            if (storeIdentityNum.getText().toString().trim().equals("")) {
                Toasty.error(_mActivity, "请输入证件号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (storeIdentityNum.getText().toString().trim().length() < 6 ||
                    storeIdentityNum.getText().toString().trim().length() > 18) {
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
            return;
        }
        // Length is counted after trimming: 6 to 11 characters pass, so a 5-digit or a 12-digit
        // number is rejected.
        if (storeMobile.getText().toString().trim().length() < 6 || storeMobile.getText().toString().trim().length() > 11) {
            Toasty.error(_mActivity, "电话号码输入错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // This check runs for every country, even while the free-text address row is hidden.
        if (!RegEx.verifySpecialCharacters(storeAddressOthers.getText().toString().trim())) {
            Toasty.error(_mActivity, "所在地不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }

        if (storePayPwd.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入交易密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (storePayPwd.getText().toString().trim().equals("")) {
            Toasty.error(_mActivity, "请输入交易密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegEx.verifySpecialCharacters(storePayPwd.getText().toString().trim())) {
            Toasty.error(_mActivity, "交易密码不能含有特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }

        if (storeConfirmPayPwd.getText().toString().trim().equals("") ||
                !storePayPwd.getText().toString().trim().equals(storeConfirmPayPwd.getText().toString().trim())) {
            Toasty.error(_mActivity, "交易密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (agreeFlag == 0) {
            Toasty.error(_mActivity, "请阅读并选中示例商城特许专营店铺政策", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only one form of address reaches the server. For the picker country, or when no country
        // was ever picked, the free-text field is cleared; for other countries, the picked
        // province, city and county are cleared. Both clears change stored state, so a later
        // resubmit sends the same reduced address.
        if ("中国".equals(countryVal) || "".equals(countryVal)) {
            storeAddressOthers.setText("");
        } else {

            provinceName = "";
            cityName = "";
            countyName = "";
        }

        // The ZA keys carry the form: language, country id and currency; province, city, county or
        // free-text address; manager, service and new store numbers; both passwords; join type id;
        // market code; and the user's login. The fixed literals are sent unchanged.
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.RegisteredSubmit");
        map.put("ZA0100", countryLanguage);
        map.put("ZA0101", "0");
        map.put("ZA0102", cityName);
        map.put("ZA0103", countryId);
        map.put("ZA0104", "zh_CN");
        map.put("ZA0105", provinceName);
        map.put("ZA0107", storeManagerStoreNo.getText().toString().trim());
        map.put("ZA0108", currency);
        map.put("ZA0109", storePayPwd.getText().toString().trim());
        map.put("ZA0110", "-1");
        map.put("ZA0111", "-2");
        map.put("ZA0114", "zh_CN");
        map.put("ZA0115", countyName);
        map.put("ZA0116", storeEmail.getText().toString().trim());
        map.put("ZA0117", joinTypeId);
        map.put("ZA0118", storeName.getText().toString().trim());
        map.put("ZA0119", storeRealName.getText().toString().trim());
        map.put("ZA0120", storeIdentityNum.getText().toString().trim());
        map.put("ZA0121", storeMobile.getText().toString().trim());
        map.put("ZA0122", defaultVal);
        //checkbox选择框：传 on
        map.put("ZA0123", "on");
        map.put("ZA0124", storeCustomerNo.getText().toString().trim());
        //开户名称 传：姓名
        map.put("ZA0125", storeRealName.getText().toString().trim());
        map.put("ZA0126", storeAddressOthers.getText().toString().trim());
        //默认传“0”
        map.put("ZA0127", "0");
        map.put("ZA0128", storeNO.getText().toString().trim());
        map.put("ZA0129", storeLogPwd.getText().toString().trim());
        map.put("ZA0130", regison);
        map.put("ZA0131", userBean.getResult().getData().get(0).getLoginName());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        // Disabled before the call so that repeated taps cannot send duplicate requests while one
        // is running; both the success and the error handler turn it back on.
        storeRegConfirm.setEnabled(false);

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    storeRegConfirm.setEnabled(true);

                    StatusBean bean = JSON.parseObject(s, StatusBean.class);
                    // Here the inner code is compared as the string "1", unlike the int comparison
                    // in the lookup calls.
                    if (bean.getResultCode() == 200 && bean.getResult().getCode().equals("1")) {
                        //记录注册店铺（内部）日志
                        addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                userBean.getResult().getData().get(0).getLoginName(),
                                "android：注册店铺（内部），登录账户：" +
                                        userBean.getResult().getData().get(0).getLoginName() +
                                        "，使用编号" + storeManagerStoreNo.getText().toString().trim() +
                                        "，开发了店铺：" + storeNO.getText().toString().trim() +
                                        "------管理店铺为：" + storeManagerStoreNo.getText().toString().trim() +
                                        "默认，服务店铺为：" + storeCustomerNo.getText().toString().trim() +
                                        "，放在服务店的：" + (regison.equals("1") ? "第一" : "第二") + "市场");

                        Toasty.success(_mActivity, bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        //通知店铺注册成功
                        EventBus.getDefault().post(new EventCenter(1), "shopRegister");
                        //注册成功后查询特聘权限
                        getSpecialServiceInfo();
                    } else {
                        Toasty.error(_mActivity, bean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    storeRegConfirm.setEnabled(true);
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * Runs after a successful registration. It fetches the account's special-service permissions
     * by customer id, caches them, and then either pops back or shows the full-screen offer,
     * depending on ZA0110.
     */
    private void getSpecialServiceInfo() {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.jurisdiction");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory
                .getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    IsSpecialServiceBean resultBean = JSON.parseObject(s, IsSpecialServiceBean.class);
                    if (resultBean.getResultCode() == 200) {
                        //保存账户权限信息到本地
                        aCache.put(Constant.isVoucher, resultBean.getResult().getZA0112() + "");
                        aCache.put(Constant.ISSPECIAL, JSON.toJSONString(resultBean));
                        if (resultBean != null) {
                            //ZA0110 等于-1：不显示，等于1：显示
                            if (resultBean.getResult().getZA0110() == -1) {
                                pop();
                            } else if (resultBean.getResult().getZA0110() == 1) {
                                Dialog fullscreenDialog = new Dialog(_mActivity, R.style.DialogFullscreen);
                                fullscreenDialog.setContentView(R.layout.dialog_specialservice_fullscreen);
                                WebView content = fullscreenDialog.findViewById(R.id.content);
                                TextView tvAgreement = fullscreenDialog.findViewById(R.id.special_service_agree);
                                ImageView imgClose = fullscreenDialog.findViewById(R.id.img_dialog_fullscreen_close);
                                content.loadDataWithBaseURL(null, resultBean.getResult().getContent(), "text/html;charset=UTF-8", "utf-8", null);
                                // Closing only dismisses the dialog, and the registration form
                                // stays on screen.
                                imgClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fullscreenDialog.dismiss();
                                    }
                                });
                                // Agreeing opens ApplySpecialServiceActivity and finishes the host
                                // activity, which removes this fragment along with it.
                                tvAgreement.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fullscreenDialog.dismiss();
                                        startActivity(new Intent(_mActivity, ApplySpecialServiceActivity.class));
                                        _mActivity.finish();
                                    }
                                });
                                fullscreenDialog.show();
                            }
                        }
                    }
                }, e -> {
                    dismissProgress();
                    // On error there is no cache write and no navigation, so the user stays on the
                    // form.
                    Toasty.error(_mActivity, "特聘查询失败，请检查是否有申请资格", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Any level the dialog leaves null becomes an empty string, so neither the label nor ZA0105,
     * ZA0102 and ZA0115 ever carry null. For example, province "A", city "B" and no county show
     * "AB".
     */
    @Override
    public void onAddressSelected(Province province, City city, County county) {
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        countyName = county == null ? "" : county.name;

        // dialog is the instance opened from the address row, which set this fragment as its
        // listener.
        dialog.dismiss();
        storeAddress.setText(provinceName + cityName + countyName);

    }

    /**
     * 地址选择标识切换
     *
     * @param sign 1：选择省市区 2：手动输入所在地
     */
    public void addressChange(int sign) {
        // A value other than 1 or 2 leaves both address views unchanged.
        switch (sign) {
            case 1:
                //控制地址选择隐藏和显示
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
     * 证件标识切换
     *
     * @param sign 1：身份证 2：护照
     */
    public void indentityChange(int sign) {
        // A value other than 1 or 2 changes nothing. isIndentity selects which ID check
        // registeredSubmit runs.
        switch (sign) {
            case 1:
                //点击身份证布局改变标识
                isIndentity = 1;
                identityImg.setImageResource(R.drawable.editpage_selected_btn);
                passportImg.setImageResource(R.drawable.editpage_unselected_btn);
                break;
            case 2:
                //点击护照布局改变标识
                isIndentity = 2;
                identityImg.setImageResource(R.drawable.editpage_unselected_btn);
                passportImg.setImageResource(R.drawable.editpage_selected_btn);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; the bound view fields must not be used
        // after this.
        unbinder.unbind();
    }
}

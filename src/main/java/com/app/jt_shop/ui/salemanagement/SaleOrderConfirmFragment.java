/*
 * Shows the order confirmation screen for one purchase, works out its totals, then submits and
 * pays for the order through signed requests. The purchase kind comes from the cached
 * PURCHASE_FLAG ('1' to '4') and the basket from the cached PURCHASE_DATA. onCreateView parses the
 * cached user and starts the address lookup, and onEnterAnimationEnd later sums the basket,
 * chooses which gift requests to send and computes the freight fee. Totals, address fields and
 * logisticsFee are shared fields: these callbacks write them, and the submit click reads them to
 * build the order map. A successful submit opens a password dialog, and a successful payment
 * replaces this screen with the success fragment.
 */
package com.app.jt_shop.ui.salemanagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.ExperienceGiftBean;
import com.app.jt_shop.bean.FirstGiftBean;
import com.app.jt_shop.bean.GiftBean;
import com.app.jt_shop.bean.SaleOrderBean;
import com.app.jt_shop.bean.SalePurchaseBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.CalcLogisticsFee;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.ui.setting.address.AddressActivity;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.PurchasePayDialog;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Holds all state for one confirmation pass; the totals only accumulate, so they must start from
 * zero each time the view is created.
 */
public class SaleOrderConfirmFragment extends BaseFragment {
    /**
     * Read from the arguments set by newInstance and used only by path '2' and the submit map.
     * With shop grade '5', the value 0 gives discount 0.8 and any other value gives 1. For gift
     * requests, 0 asks for repurchase gifts, 1 and 2 ask for upgrade gifts, and 2 also asks for
     * the experience activity.
     */
    int upgradeFlag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sale_order_confirm_lv)
    ListView saleOrderConfirmLv;
    /**
     * Set by ButterKnife.bind in onCreateView and unbound in onDestroyView; the bound views below
     * are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.sale_order_confirm_address)
    TextView saleOrderConfirmAddress;
    /**
     * Parsed from the cached USERINFO JSON; every request takes customerID and loginName from its
     * first data entry, so this must be set before any request is built.
     */
    UserBean userBean;
    ACache aCache;
    @BindView(R.id.sale_order_confirm_totalAmount)
    TextView saleOrderConfirmTotalAmount;
    @BindView(R.id.sale_order_confirm_noDefault)
    LinearLayout saleOrderConfirmNoDefault;
    @BindView(R.id.sale_order_confirm_recevier)
    TextView saleOrderConfirmRecevier;
    @BindView(R.id.sale_order_comfirm_phone)
    TextView saleOrderComfirmPhone;
    @BindView(R.id.sale_order_confirm_hasDefault)
    LinearLayout saleOrderConfirmHasDefault;
    @BindView(R.id.sale_order_confirm_defaultAddress)
    LinearLayout saleOrderConfirmDefaultAddress;
    /**
     * addressID, address and receiver are filled from the active saved address or the one picked
     * in AddressActivity. Submit refuses to send while address or receiver is still empty, and
     * addressID is sent as ZA0122.
     */
    String addressID = "0";
    /**
     * The submitted form joins province, city, area and street with hyphens and then appends the
     * receiver and phone, while the screen shows the four parts run together.
     */
    String address = "";
    String receiver = "";
    /**
     * Basket parsed from the cached PURCHASE_DATA; paths '1' and '3' read only its first entry,
     * while '2' and '4' walk every entry.
     */
    List<SalePurchaseBean.ResultBean> resultBeanList;
    @BindView(R.id.sale_order_gift_ll)
    TextView saleOrderGiftLl;
    @BindView(R.id.sale_order_gift_lv)
    ListView saleOrderGiftLv;
    @BindView(R.id.sale_order_confirm_submit)
    LinearLayout saleOrderConfirmSubmit;
    @BindView(R.id.first_gift_lv)
    ListView firstGiftLv;
    @BindView(R.id.first_gift_tv)
    TextView firstGiftTv;
    @BindView(R.id.logistics_fee)
    TextView logisticsFeeTv;
    /**
     * Province of the active saved address, passed to CalcLogisticsFee together with RealPay; it
     * stays null until the address response sets it.
     */
    String logisticsProvince;
    /**
     * Amount due: discounted non-aid items plus sale-aid items at full value, rounded to 2 places
     * in paths '2' and '4'.
     */
    double RealPay;
    /**
     * Fee text from CalcLogisticsFee, starting at '0'. Submit checks it against RealPay, and the
     * success screen receives RealPay plus its parsed value.
     */
    String logisticsFee;
    /**
     * PV holds the discounted sum of getZa0122 times count over non-aid items; totalPV is the same
     * sum without the discount.
     */
    double PV;
    /**
     * Sum of getZa0103 times count for items whose getZa0112 contains '12'; it is added
     * undiscounted to both amount totals.
     */
    double SaleAids = 0;
    /**
     * Set only in paths '2' and '4', and sent as ZA0117.
     */
    float discount = 0;
    double totalPV;
    /**
     * Undiscounted sum of getZa0103 times count over non-aid items, plus SaleAids.
     */
    double totalAmount;
    /**
     * Path '4' only: the sum of getZa0105 times count over every item, aids included.
     */
    float integral;
    SaleOrderConfirmAdapter saleOrderConfirmAdapter;
    float activePrice;
    /**
     * Comma-terminated lists built in paths '2' and '4'. For example, ids 11 and 12 with counts 3
     * and 1 give '11,12,' and '3,1,'. Entries with count 0 are left out of both lists, so
     * positions stay paired.
     */
    StringBuffer sbProductId = new StringBuffer();
    StringBuffer sbProductCount = new StringBuffer();
    /**
     * Copied from the cache in onCreateView; onEnterAnimationEnd switches on it, and a switch on a
     * null String throws NullPointerException.
     */
    String purchaseFlag = "";
    /**
     * Created once per view and reused by showPasswordInput, which swaps in fresh content each
     * time it opens.
     */
    PurchasePayDialog dialog;
    /**
     * Replaced by each successful getExperienceActive response with a one-entry list.
     */
    List<ExperienceGiftBean.ResultBean.DataBean> listExpe = null;

    /**
     * upgradeFlag travels in the fragment's arguments, so each instance keeps its own and gets it
     * back when it is restored.
     */
    public static SaleOrderConfirmFragment newInstance(int upgrade) {
        SaleOrderConfirmFragment fragment = new SaleOrderConfirmFragment();
        Bundle args = new Bundle();
        args.putInt("upgradeFlag", upgrade);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views and reads the arguments and cache. It starts only the address request; the
     * basket is handled later, in onEnterAnimationEnd.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // The arguments come from newInstance; getArguments() returns null if the fragment is
        // built any other way.
        upgradeFlag = getArguments().getInt("upgradeFlag");
        dialog = new PurchasePayDialog(_mActivity);
        // Needed for the 'noChoiceAddress' subscriber further down.
        EventBus.getDefault().register(this);
        toolbar.setTitle("确认结算");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> pop());

        // Starts at '0' so the submit check and the success-screen sum have a value before any fee
        // has been computed.
        logisticsFee = "0";
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        // Runs after userBean is parsed because it reads customerID. The response is asynchronous
        // and can arrive before or after onEnterAnimationEnd fills RealPay; whichever of the two
        // computes the fee last decides what is shown.
        getDefaultAddress();
        // The totals start at zero because onEnterAnimationEnd only adds to them.
        PV = 0;
        SaleAids = 0;
        RealPay = 0;
        totalAmount = 0;
        totalPV = 0;
        activePrice = 0;
        integral = 0;

        purchaseFlag = aCache.getAsString(Constant.PURCHASE_FLAG);

        return view;
    }

    /**
     * Runs after the enter transition, so the gift requests and their progress indicators start
     * once the screen is visible. Every known flag removes PURCHASE_DATA after reading it, so the
     * cached basket is used once.
     */
    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        switch (purchaseFlag) {
            // First purchase: the first item's getZa0103 text is shown as the total and passed to
            // both first-gift requests. Integer.parseInt throws NumberFormatException on a decimal
            // string such as '100.5'.
            case "1":
                resultBeanList = JSON.parseArray(aCache.getAsString(Constant.PURCHASE_DATA), SalePurchaseBean.ResultBean.class);

                for (int i = 0; i < resultBeanList.size(); i++) {
                    RealPay += Integer.parseInt(resultBeanList.get(0).getZa0103());
                }

                saleOrderConfirmTotalAmount.setText("￥" + resultBeanList.get(0).getZa0103());
                // getFirstGift receives the numeric RealPay, while getFirstActiveInfo receives the
                // raw text.
                getFirstGift(RealPay);
                getFirstActiveInfo(resultBeanList.get(0).getZa0103());
                aCache.remove(Constant.PURCHASE_DATA);
                break;
            case "2":
                resultBeanList = JSON.parseArray(aCache.getAsString(Constant.PURCHASE_DATA), SalePurchaseBean.ResultBean.class);
                // Grade '1' gives 0.6 and grade '2' gives 0.5, whatever upgradeFlag is. Grade '5'
                // gives 0.8 only when upgradeFlag is 0. Any other grade leaves discount at its
                // initial 0, so discounted sums of non-aid items stay 0. SHOP_GRADE must be
                // cached, or equals is called on null.
                if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
                    discount = (float) 0.6;
                } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
                    discount = (float) 0.5;
                } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
                    if (upgradeFlag == 0) {
                        discount = (float) 0.8;
                    } else {
                        discount = (float) 1;
                    }
                }
                for (int i = 0; i < resultBeanList.size(); i++) {
                    // Items whose getZa0112 contains '12' go only into SaleAids. Example at
                    // discount 0.6: a non-aid item with value 100, count 3 and PV 50 gives RealPay
                    // 180, totalAmount 300, PV 90 and totalPV 150. An aid with value 20 and count
                    // 2 adds 40 later, giving 220 and 340.
                    if (resultBeanList.get(i).getZa0112().contains("12")) {
                        SaleAids += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount();
                    } else if (!resultBeanList.get(i).getZa0112().contains("12")) {
                        PV += Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount() * discount;
                        totalPV += Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount();
                        RealPay += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount() * discount;
                        totalAmount += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount();
                    }

                    // Zero-count items still pass through the sums above, adding 0, but are kept
                    // out of the id and count lists.
                    if (resultBeanList.get(i).getCount() != 0) {
                        sbProductId.append(resultBeanList.get(i).getZa0100() + ",");
                        sbProductCount.append(resultBeanList.get(i).getCount() + ",");
                    }

                }
                // Added after the loop, so aids are never multiplied by discount.
                totalAmount += SaleAids;
                RealPay += SaleAids;
                // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to 2
                // places. For example, a float-accumulated 179.99999999999997 becomes 180.0.
                RealPay = new BigDecimal(RealPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                totalAmount = new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                PV = new BigDecimal(PV).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                totalPV = new BigDecimal(totalPV).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // Only when the first item's order type is '1': RealPay above 5000 shows one
                // toast, and RealPay strictly between 3000 and 5000 shows the other.
                if (resultBeanList.get(0).getOrderType().equals("1")) {
                    if (RealPay > 5000) {
                        Toasty.success(_mActivity, "陌尚生态卫生巾（限购数量+5）", Toast.LENGTH_SHORT).show();
                    } else if (RealPay > 3000 && RealPay < 5000) {
                        Toasty.success(_mActivity, "陌尚生态卫生巾（限购数量+2）", Toast.LENGTH_SHORT).show();
                    }
                }

                // Double-to-string concatenation, so 180.5 shows as '￥180.5' and not '￥180.50'.
                saleOrderConfirmTotalAmount.setText("￥" + RealPay);

                // The gift requests depend on upgradeFlag. Values other than 0, 1 and 2 send no
                // gift request, and value 2 sends two requests that fill different views.
                if (upgradeFlag == 0) {
                    getSecondActiveInfo(RealPay + "");
                } else if (upgradeFlag == 1) {
                    getUpgradeGift(upgradeFlag);
                } else if (upgradeFlag == 2) {
                    getUpgradeGift(upgradeFlag);
                    getExperienceActive();
                }
                aCache.remove(Constant.PURCHASE_DATA);
                break;
            // Join-type change: like path '1' it uses only the first item, then asks for upgrade
            // gifts with flag 3 and for join-type gift info.
            case "3":
                resultBeanList = JSON.parseArray(aCache.getAsString(Constant.PURCHASE_DATA), SalePurchaseBean.ResultBean.class);

                for (int i = 0; i < resultBeanList.size(); i++) {
                    RealPay += Integer.parseInt(resultBeanList.get(0).getZa0103());
                }
                activePrice = Float.parseFloat(resultBeanList.get(0).getZa0103());
                saleOrderConfirmTotalAmount.setText("￥" + resultBeanList.get(0).getZa0103());
                getUpgradeGift(3);
                getJoinTypeActiveInfo(resultBeanList.get(0).getZa0103());
                aCache.remove(Constant.PURCHASE_DATA);
                break;
            case "4":
                resultBeanList = JSON.parseArray(aCache.getAsString(Constant.PURCHASE_DATA), SalePurchaseBean.ResultBean.class);
                // With discount fixed at 1, PV equals totalPV and RealPay equals totalAmount
                // before rounding. For example, one item with getZa0103 50, count 2 and getZa0105
                // 10 gives RealPay 100 and integral 20.
                discount = (float) 1;
                for (int i = 0; i < resultBeanList.size(); i++) {

                    if (resultBeanList.get(i).getZa0112().contains("12")) {
                        integral += Float.valueOf(resultBeanList.get(i).getZa0105()) * resultBeanList.get(i).getCount();
                        SaleAids += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount();

                    } else if (!resultBeanList.get(i).getZa0112().contains("12")) {
                        integral += Float.valueOf(resultBeanList.get(i).getZa0105()) * resultBeanList.get(i).getCount();
                        PV += Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount() * discount;
                        totalPV += Float.valueOf(resultBeanList.get(i).getZa0122()) * resultBeanList.get(i).getCount();
                        RealPay += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount() * discount;
                        totalAmount += Float.valueOf(resultBeanList.get(i).getZa0103()) * resultBeanList.get(i).getCount();
                    }

                    if (resultBeanList.get(i).getCount() != 0) {
                        sbProductId.append(resultBeanList.get(i).getZa0100() + ",");
                        sbProductCount.append(resultBeanList.get(i).getCount() + ",");
                    }
                }

                totalAmount += SaleAids;
                RealPay += SaleAids;

                RealPay = new BigDecimal(RealPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                totalAmount = new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                PV = new BigDecimal(PV).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                totalPV = new BigDecimal(totalPV).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // Unlike path '2', both numbers are shown with two decimals, for example '￥100.00'
                // and '20.00'.
                saleOrderConfirmTotalAmount.setText("￥" + String.format("%.2f", RealPay) + "     " + "积分：" + String.format("%.2f", integral));

                aCache.remove(Constant.PURCHASE_DATA);
                break;
            default:
                break;
        }

        // The adapter is kept in a field because the gift-info callbacks set it on the main list
        // again when no gift is shown.
        saleOrderConfirmAdapter = new SaleOrderConfirmAdapter(_mActivity, resultBeanList);

        saleOrderConfirmLv.setAdapter(saleOrderConfirmAdapter);
        // Uses the final RealPay; if the address response has not arrived yet, logisticsProvince
        // is still null here, and the address callback recomputes the fee later.
        CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
        logisticsFee = calcLogisticsFee.calculation(logisticsProvince, RealPay);
        logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
        // Runs after setAdapter, because the height is measured from the adapter's rows.
        setListViewHeightBasedOnChildren(saleOrderConfirmLv);
    }

    //首次赠品
    private void getFirstGift(double price) {
        // Every request has the same shape: fixed appKey, v, format and method entries, then the
        // request fields, then sign. RopUtils.signString runs over the entries already in the map,
        // so sign has to be put last.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.firstgift");

        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("price", price);
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        // Assigning here replaces the inherited subscription field, so only the latest request
        // stays referenced there.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    FirstGiftBean firstGiftBean = JSON.parseObject(response, FirstGiftBean.class);
                    // The gift is shown only when resultCode is 200 and result code is '1'; any
                    // other reply hides the first-gift header and list. Errors are only printed,
                    // so visibility stays as it was.
                    if (firstGiftBean.getResultCode() == 200 && firstGiftBean.getResult().getCode().equals("1")) {
                        firstGiftTv.setVisibility(View.VISIBLE);
                        firstGiftLv.setVisibility(View.VISIBLE);
                        List<FirstGiftBean.ResultBean.DataBean> gifts = new ArrayList<>();
                        // The reply carries one data object, which is wrapped in a list for the
                        // adapter.
                        gifts.add(firstGiftBean.getResult().getData());
                        FirstGiftAdapter firstGiftAdapter = new FirstGiftAdapter(_mActivity, gifts);
                        firstGiftLv.setAdapter(firstGiftAdapter);
                        setListViewHeightBasedOnChildren(firstGiftLv);
                    } else {
                        firstGiftTv.setVisibility(View.GONE);
                        firstGiftLv.setVisibility(View.GONE);
                    }
                }, error -> error.printStackTrace());
    }

    //升级赠品
    private void getUpgradeGift(int upgrade) {
        // Shares the first-gift header and list with getFirstGift and handles the reply the same
        // way. The flag is sent as text ('1' or '2' from path '2', '3' from path '3'), and no
        // price is sent.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.upgradegift");
        map.put("upgradeFlag", upgrade + "");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    FirstGiftBean firstGiftBean = JSON.parseObject(response, FirstGiftBean.class);
                    if (firstGiftBean.getResultCode() == 200 && firstGiftBean.getResult().getCode().equals("1")) {

                        firstGiftTv.setVisibility(View.VISIBLE);
                        firstGiftLv.setVisibility(View.VISIBLE);
                        List<FirstGiftBean.ResultBean.DataBean> gifts = new ArrayList<>();
                        gifts.add(firstGiftBean.getResult().getData());
                        FirstGiftAdapter firstGiftAdapter = new FirstGiftAdapter(_mActivity, gifts);
                        firstGiftLv.setAdapter(firstGiftAdapter);
                        setListViewHeightBasedOnChildren(firstGiftLv);
                    } else {
                        firstGiftTv.setVisibility(View.GONE);
                        firstGiftLv.setVisibility(View.GONE);
                    }
                }, error -> error.printStackTrace());
    }

    /**
     * 首次赠品信息
     */
    private void getFirstActiveInfo(String price) {
        // With resultCode 200, a true flag shows the returned list in the sale-order gift area. A
        // false flag, or a failed request, hides that area and sets the confirm adapter on the
        // main list again. Any other resultCode leaves the views untouched.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.zengping");
        // Reads the first basket item, so resultBeanList must already be parsed; both callers run
        // inside onEnterAnimationEnd after that.
        map.put("ZA0100", resultBeanList.get(0).getZa0100());
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("price", price);
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    GiftBean zengping = JSON.parseObject(response, GiftBean.class);
                    if (zengping.getResultCode() == 200) {
                        if (zengping.getResult().isFlag()) {
                            saleOrderGiftLl.setVisibility(View.VISIBLE);
                            saleOrderGiftLv.setVisibility(View.VISIBLE);
                            GiftAdapter giftAdapter = new GiftAdapter(_mActivity, zengping.getResult().getList_zengpingfh());
                            saleOrderGiftLv.setAdapter(giftAdapter);
                            setListViewHeightBasedOnChildren(saleOrderGiftLv);
                        } else {
                            saleOrderGiftLl.setVisibility(View.GONE);
                            saleOrderGiftLv.setVisibility(View.GONE);
                            saleOrderConfirmLv.setAdapter(saleOrderConfirmAdapter);
                        }
                    }
                }, error -> {
                    dismissProgress();
                    saleOrderGiftLl.setVisibility(View.GONE);
                    saleOrderGiftLv.setVisibility(View.GONE);
                    saleOrderConfirmLv.setAdapter(saleOrderConfirmAdapter);
                });
    }

    /**
     * 加盟类型赠品信息
     */
    private void getJoinTypeActiveInfo(String price) {
        // Same request and reply handling as getFirstActiveInfo, with type '2' added before
        // signing.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.zengping");

        map.put("ZA0100", resultBeanList.get(0).getZa0100());
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("price", price);
        map.put("type", "2");
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    GiftBean zengping = JSON.parseObject(response, GiftBean.class);
                    if (zengping.getResultCode() == 200) {
                        if (zengping.getResult().isFlag()) {
                            saleOrderGiftLl.setVisibility(View.VISIBLE);
                            saleOrderGiftLv.setVisibility(View.VISIBLE);
                            GiftAdapter giftAdapter = new GiftAdapter(_mActivity, zengping.getResult().getList_zengpingfh());
                            saleOrderGiftLv.setAdapter(giftAdapter);
                            setListViewHeightBasedOnChildren(saleOrderGiftLv);
                        } else {
                            saleOrderGiftLl.setVisibility(View.GONE);
                            saleOrderGiftLv.setVisibility(View.GONE);
                            saleOrderConfirmLv.setAdapter(saleOrderConfirmAdapter);
                        }
                    }
                }, error -> {
                    dismissProgress();
                    saleOrderGiftLl.setVisibility(View.GONE);
                    saleOrderGiftLv.setVisibility(View.GONE);
                    saleOrderConfirmLv.setAdapter(saleOrderConfirmAdapter);
                });
    }

    /**
     * 二次复购赠品信息
     */
    private void getSecondActiveInfo(String price) {
        // Uses a different method and sends no item id. On a false flag or an error it only hides
        // the gift area, and the main list adapter is not reset.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.zengpingec");

        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("price", price);
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    GiftBean zengping = JSON.parseObject(response, GiftBean.class);
                    if (zengping.getResultCode() == 200) {
                        if (zengping.getResult().isFlag()) {
                            saleOrderGiftLl.setVisibility(View.VISIBLE);
                            saleOrderGiftLv.setVisibility(View.VISIBLE);
                            GiftAdapter giftAdapter = new GiftAdapter(_mActivity, zengping.getResult().getList_zengpingfh());
                            saleOrderGiftLv.setAdapter(giftAdapter);
                            setListViewHeightBasedOnChildren(saleOrderGiftLv);
                        } else {
                            saleOrderGiftLl.setVisibility(View.GONE);
                            saleOrderGiftLv.setVisibility(View.GONE);
                        }
                    }
                }, error -> {
                    dismissProgress();
                    saleOrderGiftLl.setVisibility(View.GONE);
                    saleOrderGiftLv.setVisibility(View.GONE);
                });
    }

    /**
     * 体验店活动信息
     */
    private void getExperienceActive() {
        // Sends only the fixed entries and sign, with no user or order fields. A result code of
        // '1' shows the single returned entry in the sale-order gift area.
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.activity1");

        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    ExperienceGiftBean experienceGiftBean = JSON.parseObject(response, ExperienceGiftBean.class);
                    if (experienceGiftBean.getResultCode() == 200) {
                        if (experienceGiftBean.getResult().getCode().equals("1")) {
                            saleOrderGiftLl.setVisibility(View.VISIBLE);
                            saleOrderGiftLv.setVisibility(View.VISIBLE);
                            listExpe = new ArrayList<>();
                            listExpe.add(experienceGiftBean.getResult().getData());
                            ExperienceAdapter giftListAdapter = new ExperienceAdapter(_mActivity, listExpe);
                            saleOrderGiftLv.setAdapter(giftListAdapter);
                            setListViewHeightBasedOnChildren(saleOrderGiftLv);
                        } else {
                            saleOrderGiftLl.setVisibility(View.GONE);
                            saleOrderGiftLv.setVisibility(View.GONE);
                        }
                    }
                }, error -> {
                    dismissProgress();
                    saleOrderGiftLl.setVisibility(View.GONE);
                    saleOrderGiftLv.setVisibility(View.GONE);
                });
    }

    /**
     * Fetches the saved addresses, fills the receiver, phone and address views from the active
     * one, and recomputes the fee. The same request runs again when 'noChoiceAddress' is posted.
     */
    public void getDefaultAddress() {
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.getAddress");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    AddressBean addressBean = JSON.parseObject(response, AddressBean.class);
                    if (addressBean.getResultCode() == 200) {
                        // An empty result list prints as '[]', so an empty list takes the
                        // no-default branch.
                        if (!addressBean.getResult().toString().equals("[]")) {
                            // The first entry whose Active is '1' fills the fields and breaks the
                            // loop. Entries before it set the no-default view and a fee, which it
                            // then overwrites. For example, [Active '0', Active '1'] ends in the
                            // has-default state. If no entry is active, the loop ends in the
                            // no-default state with the fee for the old logisticsProvince.
                            for (int i = 0; i < addressBean.getResult().size(); i++) {
                                if (addressBean.getResult().get(i).getActive() != null) {
                                    if (addressBean.getResult().get(i).getActive().equals("1")) {
                                        addressID = addressBean.getResult().get(i).getAddressID();
                                        receiver = addressBean.getResult().get(i).getReceivername();
                                        address = addressBean.getResult().get(i).getProvince() + "-" + addressBean.getResult().get(i).getCity() + "-" + addressBean.getResult().get(i).getArea() + "-" + addressBean.getResult().get(i).getStreet() + "-收货人:--" + addressBean.getResult().get(i).getReceivername() + "--电话:" + addressBean.getResult().get(i).getMobile();
                                        saleOrderConfirmRecevier.setText(addressBean.getResult().get(i).getReceivername());
                                        saleOrderComfirmPhone.setText(addressBean.getResult().get(i).getMobile());
                                        saleOrderConfirmAddress.setText(addressBean.getResult().get(i).getProvince() + addressBean.getResult().get(i).getCity() + addressBean.getResult().get(i).getArea() + addressBean.getResult().get(i).getStreet());
                                        saleOrderConfirmNoDefault.setVisibility(View.GONE);
                                        saleOrderConfirmHasDefault.setVisibility(View.VISIBLE);

                                        // The only place logisticsProvince is set.
                                        logisticsProvince = addressBean.getResult().get(i).getProvince();
                                        CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
                                        // Uses RealPay as it is when the response arrives, which
                                        // is 0 if onEnterAnimationEnd has not run yet.
                                        logisticsFee = calcLogisticsFee.calculation(logisticsProvince, RealPay);
                                        logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
                                        break;
                                    } else {
                                        saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                                        saleOrderConfirmHasDefault.setVisibility(View.GONE);

                                        CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
                                        logisticsFee = calcLogisticsFee.calculation(logisticsProvince, RealPay);
                                        logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
                                    }
                                } else {
                                    saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                                    saleOrderConfirmHasDefault.setVisibility(View.GONE);

                                    CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
                                    logisticsFee = calcLogisticsFee.calculation(logisticsProvince, RealPay);
                                    logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
                                }
                            }
                        } else {
                            saleOrderConfirmNoDefault.setVisibility(View.VISIBLE);
                            saleOrderConfirmHasDefault.setVisibility(View.GONE);

                            CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
                            logisticsFee = calcLogisticsFee.calculation(logisticsProvince, RealPay);
                            logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
                        }
                    } else {
                        // A resultCode other than 200 changes no fields and only shows a toast.
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
                    showError(error);
                });
    }

    /**
     * The address row opens AddressActivity with resultFlag '1' and request code 1, and the choice
     * comes back in onActivityResult. The submit button checks the address and amount, then builds
     * and signs the order map.
     */
    @OnClick({R.id.sale_order_confirm_defaultAddress, R.id.sale_order_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sale_order_confirm_defaultAddress:
                Intent intent = new Intent(_mActivity, AddressActivity.class);
                intent.putExtra("resultFlag", "1");
                startActivityForResult(intent, 1);
                break;
            case R.id.sale_order_confirm_submit:
                if (address.equals("")) {
                    Toasty.error(_mActivity, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else if (receiver.equals("")) {
                    Toasty.error(_mActivity, "请选择正确的收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    // A fee of '0' is accepted only when RealPay is at least 2000. For example,
                    // RealPay 1500 with fee '0' is refused, while 2500 passes; any other fee
                    // string passes at any amount.
                    if (logisticsFee.equals("0") && RealPay < 2000) {
                        Toasty.error(_mActivity, "金额不能小于2000", Toast.LENGTH_SHORT).show();
                    } else {
                        Map<String, Object> map = Maps.newHashMap();
                        map.put("appKey", "YOUR_APP_KEY");
                        map.put("v", "1.0");
                        map.put("format", "json");
                        map.put("method", "rop.user.submitOrder");
                        map.put("origin", "A");
                        map.put("shopGrade", aCache.getAsString(Constant.SHOP_GRADE));

                        // Reads the flag from the cache again rather than the purchaseFlag field,
                        // so the cached value must still match the one used to compute the totals.
                        switch (aCache.getAsString(Constant.PURCHASE_FLAG)) {
                            case "1":
                                // Path '1' sends the first item's id and getZa0114 value and the
                                // rounded RealPay text.
                                map.put("ZA0100", resultBeanList.get(0).getZa0100());
                                map.put("ZA0114", resultBeanList.get(0).getZa0114());
                                map.put("accessLogo", "1");
                                map.put("ZA0104", String.format("%.2f", RealPay));
                                break;
                            // Path '2' sends the id and count lists and both undiscounted and
                            // discounted totals. ZA0132 splits out the non-aid part: with RealPay
                            // 220 and SaleAids 40 it sends '180.00', and ZA0133 sends '40.00'.
                            // ZA0104, ZA0105 and ZA0117 go as raw numbers, not formatted text.
                            case "2":
                                map.put("ZA0100", sbProductId.toString());
                                map.put("ZA0114", "0");
                                if (upgradeFlag == 0) {
                                    map.put("accessLogo", "3");
                                } else if (upgradeFlag == 1) {
                                    map.put("accessLogo", "6");
                                    map.put("type", "1");
                                } else if (upgradeFlag == 2) {
                                    map.put("accessLogo", "6");
                                    map.put("type", "2");
                                }
                                map.put("ZA0104", totalAmount);
                                map.put("ZA0105", totalPV);
                                map.put("ZA0107", String.format("%.2f", PV));
                                map.put("ZA0115", logisticsFee);
                                map.put("ZA0117", discount);
                                map.put("counts", sbProductCount.toString());
                                map.put("ZA0106", String.format("%.2f", RealPay));
                                map.put("ZA0132", String.format("%.2f", RealPay - SaleAids));
                                map.put("ZA0133", String.format("%.2f", SaleAids));
                                break;
                            // Path '3' sends RealPay twice: once as a raw double in ZA0104 and
                            // once as two-decimal text in ZA0106.
                            case "3":
                                map.put("ZA0100", resultBeanList.get(0).getZa0100());
                                map.put("ZA0114", resultBeanList.get(0).getZa0114());
                                map.put("accessLogo", "2");
                                map.put("type", "2");
                                map.put("ZA0104", RealPay);
                                map.put("ZA0106", String.format("%.2f", RealPay));
                                break;
                            // Path '4' adds integral to the amounts. With totalAmount 100, RealPay
                            // 100 and integral 20, ZA0104 is 120.0, ZA0106 is '120.00', ZA0126 is
                            // '100.00' and ZA0125 is '20.00'.
                            case "4":
                                map.put("ZA0100", sbProductId.toString());
                                map.put("ZA0114", "0");
                                map.put("accessLogo", "7");
                                map.put("ZA0104", totalAmount + integral);
                                map.put("ZA0105", String.format("%.2f", totalPV));
                                map.put("ZA0107", String.format("%.2f", PV));

                                map.put("ZA0117", discount);
                                map.put("counts", sbProductCount.toString());
                                map.put("ZA0125", String.format("%.2f", integral));
                                map.put("ZA0126", String.format("%.2f", RealPay));
                                map.put("ZA0106", String.format("%.2f", RealPay + integral));
                                break;
                            default:
                                break;
                        }

                        // These common fields are added after the flag switch and before sign, so
                        // the signature covers them.
                        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
                        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
                        map.put("ZA0120", address);
                        map.put("ZA0121", receiver);
                        map.put("ZA0122", addressID);
                        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

                        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                                .compose(RxSchedulers.applySchedulers())
                                .doOnSubscribe(() -> showProgress())
                                .subscribe(response -> {
                                    dismissProgress();
                                    SaleOrderBean orderBean = JSON.parseObject(response, SaleOrderBean.class);
                                    // Only result code '1' continues to payment; '0' and any other
                                    // code show the server message. A resultCode other than 200
                                    // only dismisses the progress indicator.
                                    if (orderBean.getResultCode() == 200) {
                                        if (orderBean.getResult().getCode().equals("0")) {
                                            Toasty.error(_mActivity, orderBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                        } else if (orderBean.getResult().getCode().equals("1")) {
                                            // Writes a log entry for flags '1', '2' and '3'; flag
                                            // '2' writes a second entry when upgradeFlag is 1 or
                                            // 2. Flag '4' logs nothing.
                                            switch (aCache.getAsString(Constant.PURCHASE_FLAG)) {
                                                case "1":
                                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单提交-首次进货，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，产品ID" + resultBeanList.get(0).getZa0100() + ",订单金额" + RealPay);
                                                    break;
                                                case "2":
                                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单提交-二次进货，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，产品ID" + sbProductId.toString() + ",订单金额" + String.format("%.2f", RealPay));
                                                    if (upgradeFlag == 1) {
                                                        addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：体验店升级，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，升级为雪莲生态保养微营店");
                                                    } else if (upgradeFlag == 2) {
                                                        addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：体验店升级，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，升级为雪莲生态保养专营店");
                                                    }
                                                    break;
                                                case "3":
                                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单提交-加盟类型变更，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，产品ID" + resultBeanList.get(0).getZa0100() + ",订单金额" + RealPay);
                                                    break;
                                            }

                                            // The order id and order number from the reply are
                                            // handed to the dialog, and are then used for the
                                            // payment request.
                                            showPasswordInput(orderBean.getResult().getOrder().getZa0100(), orderBean.getResult().getOrder().getZa0101());
                                            // The event is posted as soon as the order exists,
                                            // before payment is attempted.
                                            EventBus.getDefault().post(new EventCenter(1), "orderNoPay");
                                        } else {
                                            Toasty.error(_mActivity, orderBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, error -> {
                                    dismissProgress();
                                    showError(error);
                                });
                    }
                }
                break;
        }
    }

    /**
     * 弹出支付密码框
     */
    private void showPasswordInput(String orderId, String orderName) {
        // A fresh content view is inflated on every call, so the listeners below attach to new
        // views rather than adding to old ones.
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_payment, null));
        EditText purchasePassword = dialog.findViewById(R.id.purchase_payment_password);
        ImageView closeIv = dialog.findViewById(R.id.img_dialog_paypassword_close);
        TextView purchasePayment = dialog.findViewById(R.id.purchase_payment);
        purchasePayment.setText("付款");
        dialog.setCanceledOnTouchOutside(false);//禁止点击外面消失
        //弹出键盘
        showSoftInput(purchasePassword);
        // Closing hides the keyboard and the dialog without paying; nothing here cancels the order
        // that was already submitted.
        closeIv.setOnClickListener(v -> {
            KeyBoardUtils.closeKeyboard(getActivity(), purchasePassword);
            dialog.dismiss();
        });
        //密码框输入内容监听
        purchasePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Switches the pay button between its enabled and disabled look, based on whether the
            // trimmed input is empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The trimmed password is sent; empty input shows a toast and sends nothing.
        purchasePayment.setOnClickListener(v -> {
            if (!purchasePassword.getText().toString().trim().equals("")) {
                confirmOrderPayment(orderId, orderName, purchasePassword.getText().toString().trim());
            } else {
                Toasty.error(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * 确认支付
     *
     * @param orderId   订单id
     * @param orderName 订单编号
     * @param password  密码
     */
    private void confirmOrderPayment(String orderId, String orderName, String password) {
        // Parses the user again from the cache into a local variable, which hides the field of the
        // same name for the rest of this method.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.goldendaysba09");
        map.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("orderID", orderId);
        map.put("OrderName", orderName);
        // The password is hashed with MD5.md5 before sending.
        map.put("trandWord", MD5.md5(password));
        // Uses the purchaseFlag field, while the success branch below reads the flag from the
        // cache again.
        if (purchaseFlag.equals("3")) {
            map.put("type", "2");
        }
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    dismissProgress();
                    hideSoftInput();
                    StatusBean statusBean = JSON.parseObject(response, StatusBean.class);
                    if (statusBean.getResultCode() == 200) {
                        // On result code '1', the flag decides the log entry. Flag '3' also posts
                        // an 'isLogin' event, and flag '4' logs nothing.
                        if (statusBean.getResult().getCode().equals("1")) {
                            switch (aCache.getAsString(Constant.PURCHASE_FLAG)) {
                                case "1":
                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单支付-首次进货，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，订单编号" + orderName);
                                    break;
                                case "2":
                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单支付-二次进货，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，订单编号" + orderName);
                                    break;
                                case "3":
                                    EventBus.getDefault().post(new EventCenter(1), "isLogin");
                                    addLog(userBean.getResult().getData().get(0).getCustomerID(), userBean.getResult().getData().get(0).getLoginName(), "android：订单支付-加盟类型变更，登录账户：" + userBean.getResult().getData().get(0).getLoginName() + "，订单编号" + orderName);
                                    break;
                            }

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            hideSoftInput();

                            // The success screen receives the order id and RealPay plus the parsed
                            // fee. For example, 1800 and '15' give 1815.0; Double.parseDouble
                            // throws on a fee string that is not numeric.
                            startWithPop(SaleOrderPurchaseSuccessFragment.newInstance(orderId, RealPay + Double.parseDouble(logisticsFee)));
                        } else {
                            Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A resultCode other than 200 also reads the message from getResult().
                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    dismissProgress();
                    showError(error);
                });
    }

    /**
     * Only RESULT_OK is handled, and requestCode is not checked. The data must carry the
     * 'addressData' JSON. The fee is computed from the chosen province directly, and
     * logisticsProvince is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle bundle = data.getExtras();
                AddressBean.ResultBean addressBean = JSON.parseObject(bundle.getString("addressData"), AddressBean.ResultBean.class);
                addressID = addressBean.getAddressID();
                receiver = addressBean.getReceivername();
                address = addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getArea() + "-" + addressBean.getStreet() + "-收货人:--" + addressBean.getReceivername() + "--电话:" + addressBean.getMobile();
                saleOrderConfirmRecevier.setText(addressBean.getReceivername());
                saleOrderComfirmPhone.setText(addressBean.getMobile());
                saleOrderConfirmAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getStreet());
                saleOrderConfirmNoDefault.setVisibility(View.GONE);
                saleOrderConfirmHasDefault.setVisibility(View.VISIBLE);
                // Shows the total again with the same double-to-string form used in path '2'.
                saleOrderConfirmTotalAmount.setText("￥" + RealPay);

                CalcLogisticsFee calcLogisticsFee = new CalcLogisticsFee();
                logisticsFee = calcLogisticsFee.calculation(addressBean.getProvince(), RealPay);
                logisticsFeeTv.setText("运费(" + logisticsFee + "元)");
                break;
        }
    }

    /**
     * When an event is posted under the 'noChoiceAddress' tag, the default address is fetched
     * again, and the address views and fee are rebuilt from the reply.
     */
    @Subscriber(tag = "noChoiceAddress")
    public void noChoiceAddress(EventCenter eventCenter) {
        getDefaultAddress();
    }

    /**
     * 计算listview的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        // The cast throws ClassCastException if the adapter is not a BaseAdapter; with no adapter
        // set, the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height without a width limit.
            listItem.measure(0, 0);
            // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds count + 1 divider heights. For example, three 100px rows with a 2px divider give
        // 300 + 2 × 4 = 308.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() + 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so views from this layout are
        // not kept past the view's lifetime.
        unbinder.unbind();
    }
}

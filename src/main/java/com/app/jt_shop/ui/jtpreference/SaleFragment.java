/*
 * Shows a pull-to-refresh list of discounted products, lets the user select rows and change
 * quantities, and hands the chosen rows on to order confirmation. onCreateView reads the cached
 * sale mode and user, and getDiscount then loads the list, picks the discount multiplier and
 * installs SaleAdapter over the loaded model. Row actions come back as tagged EventBus events to
 * preferenceOperation, which edits that model in place, refreshes the adapter, and recomputes the
 * totals and the list of selected rows. The settlement click reads those results, checks the
 * minimum for the current mode, caches the selection as JSON and opens
 * PreferenceOrderConfirmFragment.
 */
package com.app.jt_shop.ui.jtpreference;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.PreferenceBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.RegEx;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SaleFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sale_preference_lv)
    ListView salePreferenceLv;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.preference_refresh)
    SwipeRefreshLayout preferenceRefresh;
    @BindView(R.id.sale_preference_selectAll)
    ImageView salePreferenceSelectAll;
    @BindView(R.id.sale_select_selectAll_linear)
    LinearLayout saleSelectSelectAllLinear;
    @BindView(R.id.sale_preference_totalAmount)
    TextView salePreferenceTotalAmount;
    @BindView(R.id.sale_preference_discount)
    TextView salePreferenceDiscount;
    @BindView(R.id.sale_preference_settlementAmount)
    TextView salePreferenceSettlementAmount;
    @BindView(R.id.sale_preference_settlement)
    LinearLayout salePreferenceSettlement;

    /**
     * Created only when a load returns a non-empty list in mode "1" or "2". Item events call
     * notifyDataSetChanged on it after editing preferenceBean.
     */
    SaleAdapter saleAdapter;
    /**
     * Undiscounted sum of price times count over the selected rows, rebuilt from zero on each item
     * event.
     */
    double totalAmount;
    /**
     * The same sum multiplied by discount and kept unrounded; the settlement checks compare this
     * raw value, while the label shows it rounded to two places.
     */
    double RealPay;
    ACache aCache;
    /**
     * Multiplier applied to every selected row's price, where 1 means no discount. In mode "1" it
     * keeps its previous value when no grade branch matches.
     */
    float discount = 1;
    /**
     * Sale mode read from the cache. The values "1" and "2" choose request parameters, discount
     * rules and quantity steps; any other value sends no accessLogo and sets no adapter on
     * success.
     */
    String saleFlag;
    /**
     * Latest parsed response; its rows are the model that item events mutate and that the totals
     * loop reads.
     */
    PreferenceBean preferenceBean;
    String productIds = "";
    String productCounts = "";
    /**
     * Rows selected with a non-zero count, rebuilt on each item event. It stays null until the
     * first event, so settlement before any row action is refused.
     */
    List<PreferenceBean.ResultBean.DataBean> resultBeanList;

    public static SaleFragment newInstance() {
        return new SaleFragment();
    }


    public SaleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(_mActivity);
        // saleFlag must be cached before this view is created; a missing value throws here, and
        // every later branch assumes it was set.
        saleFlag = aCache.getAsString(Constant.OTHER_SALE);
        // Registers for the tagged events handled by preferenceOperation, including the ones this
        // fragment's own quantity dialog posts.
        EventBus.getDefault().register(this);
        // Mode "1" gets one title and every other mode gets the other.
        if (saleFlag.equals("1"))
            toolbar.setTitle("优选商品");
        else
            toolbar.setTitle("陌尚生态卫生巾");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        // Takes the customer ID from the first entry of the cached user info. The refresh listener
        // reuses this same object, so a pull reloads for that customer.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        getDiscount(userBean.getResult().getData().get(0).getCustomerID());
        // Pull-to-refresh repeats the same load; getDiscount's handlers stop the spinner.
        preferenceRefresh.setOnRefreshListener(() -> {
            getDiscount(userBean.getResult().getData().get(0).getCustomerID());
        });
        return view;
    }

    /**
     * 获取特惠列表
     */
    private void getDiscount(String customerId) {

        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.stockProductios");
        params.put("customerID", customerId);
        // Only modes "1" and "2" send accessLogo, as "7" and "8"; any other mode omits it.
        if (saleFlag.equals("1")) {
            params.put("accessLogo", "7");
        } else if (saleFlag.equals("2")) {
            params.put("accessLogo", "8");
        }
        // The signature is computed over the map as it stands, so it has to be added after every
        // other parameter; a parameter added afterwards would not be covered.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        // The spinner starts when the request is subscribed and is stopped on both the success
        // path and the error path.
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> preferenceRefresh.setRefreshing(true))
                .subscribe(s -> {
                    preferenceRefresh.setRefreshing(false);
                    // The parsed response replaces preferenceBean before the checks, so later item
                    // events act on it whichever branch runs.
                    preferenceBean = JSON.parseObject(s, PreferenceBean.class);
                    // An empty data list fails this check, so no adapter is set and settlement is
                    // disabled until a later load succeeds. Later item events would then hit a
                    // null adapter.
                    if (preferenceBean.getResultCode() == 200 && !preferenceBean.getResult().getData().toString().equals("[]")) {
                        if (saleFlag.equals("1")) {
                            // Caches the first row's za0109 as saleStatus, then presets that row's
                            // count to 10, matching the step of 10 this mode uses in
                            // preferenceOperation.
                            aCache.put("saleStatus", preferenceBean.getResult().getData().get(0).getZa0109());
                            preferenceBean.getResult().getData().get(0).setCount(10);
                            saleAdapter = new SaleAdapter(_mActivity, preferenceBean);
                            salePreferenceLv.setAdapter(saleAdapter);
                            //设置折扣
                            if (preferenceBean.getResult().getDiscount().equals("1.0")) {
                                aCache.put(Constant.SHOP_GRADE, "10");
                                discount = 1;
                                salePreferenceDiscount.setText("无折扣");
                            } else {
                                // Example: za0109 "4" with grade "2" gives 0.8, and "0" with grade
                                // "2" gives 0.75; grades 1 and 5 share a rate. A grade outside 1,
                                // 2 and 5 leaves discount and its label unchanged, and SHOP_GRADE
                                // must already be cached because equals is called on it.
                                if (preferenceBean.getResult().getData().get(0).getZa0109().equals("4")) {
                                    if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
                                        discount = (float) 0.9;
                                        salePreferenceDiscount.setText("9折");
                                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
                                        discount = (float) 0.8;
                                        salePreferenceDiscount.setText("8折");
                                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
                                        discount = (float) 0.9;
                                        salePreferenceDiscount.setText("9折");
                                    }
                                } else if (preferenceBean.getResult().getData().get(0).getZa0109().equals("0")) {
                                    if (aCache.getAsString(Constant.SHOP_GRADE).equals("1")) {
                                        discount = (float) 0.85;
                                        salePreferenceDiscount.setText("8.5折");
                                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("2")) {
                                        discount = (float) 0.75;
                                        salePreferenceDiscount.setText("7.5折");
                                    } else if (aCache.getAsString(Constant.SHOP_GRADE).equals("5")) {
                                        discount = (float) 0.85;
                                        salePreferenceDiscount.setText("8.5折");
                                    }
                                } else {
                                    discount = 1;
                                    salePreferenceDiscount.setText("无折扣");
                                }
                            }

                        } else if (saleFlag.equals("2")) {
                            // Mode "2" takes the server's discount string directly, caches it and
                            // parses it. For "0.85" the label shows the float times ten, about
                            // 8.5, followed by the unit.
                            aCache.put("discount", preferenceBean.getResult().getDiscount());
                            saleAdapter = new SaleAdapter(_mActivity, preferenceBean);
                            salePreferenceLv.setAdapter(saleAdapter);
                            discount = Float.parseFloat(preferenceBean.getResult().getDiscount());
                            if (preferenceBean.getResult().getDiscount().equals("1.0")) {
                                salePreferenceDiscount.setText("无折扣");
                            } else {
                                salePreferenceDiscount.setText((discount * 10) + "折");
                            }
                        }
                        // Enabled again here because an earlier failed load disables both
                        // controls.
                        saleSelectSelectAllLinear.setEnabled(true);
                        salePreferenceSettlement.setEnabled(true);

                    } else {
                        // Reached for any non-200 code as well as for an empty list.
                        preferenceRefresh.setRefreshing(false);
                        saleSelectSelectAllLinear.setEnabled(false);
                        salePreferenceSettlement.setEnabled(false);
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Network or parse failures land here; showError is inherited from
                    // BaseFragment, and the spinner is stopped afterwards.
                    showError(throwable);
                    preferenceRefresh.setRefreshing(false);
                });


    }

    /**
     * 处理列表项的选择、增减和数量输入，并重新计算金额
     */
    @Subscriber(tag = "preference_isSelect", mode = ThreadMode.POST)
    public void preferenceOperation(EventCenter eventCenter) {

        // Flag 1 toggles selection, 2 and 3 step the count up and down, 4 applies a quantity from
        // the dialog, and 5 opens that dialog. Whatever the flag, the totals below are recomputed
        // afterwards.
        switch (eventCenter.getFlag()) {
            case 1:
                // Only 0 becomes 1; any other value becomes 0.
                if (preferenceBean.getResult().getData().get(eventCenter.getPosition()).getFlag() == 0) {
                    preferenceBean.getResult().getData().get(eventCenter.getPosition()).setFlag(1);
                } else {
                    preferenceBean.getResult().getData().get(eventCenter.getPosition()).setFlag(0);
                }
                saleAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (saleFlag.equals("1")) {
                    // Mode "1" steps by 10 with no inventory cap. Other modes step by 1 and stop
                    // at the row's inventory, so inventory "3" allows counts up to 3.
                    preferenceBean.getResult().getData().get(eventCenter.getPosition()).setCount(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() + 10);
                    saleAdapter.notifyDataSetChanged();
                } else {
                    if (preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() < Integer.parseInt(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getInventory())) {
                        preferenceBean.getResult().getData().get(eventCenter.getPosition()).setCount(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() + 1);
                        saleAdapter.notifyDataSetChanged();
                    } else {
                        Toasty.info(_mActivity, "您只能购买" + Integer.parseInt(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getInventory()) + "套", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case 3:
                if (saleFlag.equals("1")) {
                    // A decrement happens only while the count is above 0; mode "1" subtracts 10
                    // and other modes subtract 1.
                    if (preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() > 0) {
                        preferenceBean.getResult().getData().get(eventCenter.getPosition()).setCount(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() - 10);
                        saleAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() > 0) {
                        preferenceBean.getResult().getData().get(eventCenter.getPosition()).setCount(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount() - 1);
                        saleAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 4://数量输入框确认后
                // Takes the quantity the dialog posted, up to the inventory.
                if (eventCenter.getCount() <= Integer.parseInt(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getInventory())) {
                    preferenceBean.getResult().getData().get(eventCenter.getPosition()).setCount(eventCenter.getCount());
                    saleAdapter.notifyDataSetChanged();
                } else {
                    Toasty.info(_mActivity, "您只能购买" + Integer.parseInt(preferenceBean.getResult().getData().get(eventCenter.getPosition()).getInventory()) + "套", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Opens a dialog prefilled with the row's current count. The result is not applied
                // here: the confirm button posts a flag-4 event on the same tag, which runs this
                // method again.
                MaterialDialog materialDialog = new MaterialDialog.Builder(_mActivity)
                        .customView(R.layout.dialog_second_purchase, false)
                        .show();
                ImageView secondDialogAdd = materialDialog.getCustomView().findViewById(R.id.second_dialog_add);
                ImageView secondDialogMinus = materialDialog.getCustomView().findViewById(R.id.second_dialog_minus);
                EditText secondDialogNum = materialDialog.getCustomView().findViewById(R.id.second_dialog_num);
                TextView dialogCancel = materialDialog.getCustomView().findViewById(R.id.dialog_cancel);
                TextView dialogConfirm = materialDialog.getCustomView().findViewById(R.id.dialog_confirm);

                if (!RegEx.verifySpecialCharacters(secondDialogNum.getText().toString().trim())) {
                    Toasty.error(_mActivity, "数量不能含有特殊字符", Toast.LENGTH_SHORT).show();
                }
                secondDialogNum.setText("" + preferenceBean.getResult().getData().get(eventCenter.getPosition()).getCount());

                secondDialogNum.requestFocus();
                secondDialogNum.selectAll();
                showSoftInput(secondDialogNum);

                // The field takes digits only; an empty field counts as 10, as confirming it does.
                secondDialogAdd.setOnClickListener(v -> {
                    String secondDialogNumText = secondDialogNum.getText().toString().trim();
                    if (secondDialogNumText.equals("")) secondDialogNumText = "10";
                    int num = Integer.parseInt(secondDialogNumText);
                    secondDialogNum.setText("" + (num + 1));
                });

                secondDialogMinus.setOnClickListener(v -> {
                    String secondDialogNumText = secondDialogNum.getText().toString().trim();
                    if (secondDialogNumText.equals("")) secondDialogNumText = "10";
                    // Minus stops at 0. Add has no upper bound here, because the inventory is
                    // checked only when the flag-4 event arrives.
                    if (Integer.parseInt(secondDialogNumText) > 0) {
                        int num = Integer.parseInt(secondDialogNumText);
                        secondDialogNum.setText("" + (num - 1));
                    }
                });
                dialogCancel.setOnClickListener(v -> {
                    materialDialog.dismiss();
                    KeyBoardUtils.closeKeyboard(_mActivity, secondDialogNum);
                });

                // Confirm maps empty text to 10, a positive number to itself, and zero or a
                // negative number to 0, then posts flag 4 for the same position. The keyboard is
                // closed on both confirm and cancel.
                dialogConfirm.setOnClickListener(v -> {
                    if (secondDialogNum.getText().toString().trim().equals("")) {
                        EventBus.getDefault().post(new EventCenter(4, eventCenter.getPosition(), 10), "preference_isSelect");
                    } else {
                        if (Integer.parseInt(secondDialogNum.getText().toString().trim()) > 0) {
                            EventBus.getDefault().post(new EventCenter(4, eventCenter.getPosition(), Integer.parseInt(secondDialogNum.getText().toString().trim())), "preference_isSelect");
                        } else {
                            EventBus.getDefault().post(new EventCenter(4, eventCenter.getPosition(), 0), "preference_isSelect");
                        }
                    }
                    materialDialog.dismiss();
                    KeyBoardUtils.closeKeyboard(_mActivity, secondDialogNum);
                });
                break;
        }


        // The totals are recomputed from scratch after each event. Example with discount 0.9:
        // selected rows priced "12.5" x 10 and "3" x 2 give a total of 131 and a RealPay of about
        // 117.9.
        RealPay = 0;
        totalAmount = 0;
        resultBeanList = Lists.newArrayList();
        for (int i = 0; i < preferenceBean.getResult().getData().size(); i++) {
            // A row counts only when it is selected and its count is non-zero; a selected row at 0
            // is left out of both sums and of the list.
            if (preferenceBean.getResult().getData().get(i).getFlag() == 1 && preferenceBean.getResult().getData().get(i).getCount() != 0) {
                totalAmount = totalAmount + Float.valueOf(preferenceBean.getResult().getData().get(i).getZa0122()) * preferenceBean.getResult().getData().get(i).getCount();
                RealPay = RealPay + Float.valueOf(preferenceBean.getResult().getData().get(i).getZa0122()) * preferenceBean.getResult().getData().get(i).getCount() * discount;
                // These append every matching row's id and count, each followed by ",". They are
                // never cleared: only whether the count is empty is read, and a non-empty count is
                // what later unlocks settlement.
                productIds += preferenceBean.getResult().getData().get(i).getZa0100() + ",";
                productCounts += preferenceBean.getResult().getData().get(i).getCount() + ",";
                resultBeanList.add(preferenceBean.getResult().getData().get(i));
            }

        }
        // Both labels round half-up to two places through a BigDecimal of the double, so
        // 117.899999 is shown as 117.9.
        salePreferenceTotalAmount.setText("" + new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        salePreferenceSettlementAmount.setText("(" + new BigDecimal(RealPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + ")");


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view fields; the bound views must not be used after this.
        unbinder.unbind();
    }

    @OnClick(R.id.sale_preference_settlement)
    public void onViewClicked() {
        // productCounts is never cleared, so after any earlier selection this check still passes
        // once rows are deselected. The amount checks below then decide.
        if (!productCounts.equals("") && resultBeanList != null) {
            // Mode "1" refuses only an exact zero, detected by comparing the text of RealPay with
            // "0.0"; any positive sum goes ahead.
            if (saleFlag.equals("1")) {
                if (String.valueOf(RealPay).equals("0.0")) {
                    Toasty.error(_mActivity, "10斤起售哟~~~", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected rows reach the next screen through the cache, stored as JSON
                    // under PURCHASE_DATA, and then the confirm fragment is started.
                    aCache.put(Constant.PURCHASE_DATA, JSON.toJSONString(resultBeanList));
                    start(PreferenceOrderConfirmFragment.newInstance());
                }
            } else {
                // Other modes read the response's saleflag: "1" needs a RealPay of at least 2000,
                // and anything else needs only a positive amount. The raw, unrounded sum is
                // compared, so 1999.996 is refused even though the label shows 2000.0.
                if (preferenceBean.getResult().getSaleflag().equals("1")) {
                    if (RealPay < 2000) {
                        Toasty.error(_mActivity, "2000起购哟~~~", Toast.LENGTH_SHORT).show();
                    } else {
                        aCache.put(Constant.PURCHASE_DATA, JSON.toJSONString(resultBeanList));
                        start(PreferenceOrderConfirmFragment.newInstance());
                    }
                } else {
                    if (RealPay <= 0) {
                        Toasty.error(_mActivity, "金额不能为零~~~", Toast.LENGTH_SHORT).show();
                    } else {
                        aCache.put(Constant.PURCHASE_DATA, JSON.toJSONString(resultBeanList));
                        start(PreferenceOrderConfirmFragment.newInstance());
                    }
                }

            }

        } else {
            Toasty.error(_mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
        }

    }
}

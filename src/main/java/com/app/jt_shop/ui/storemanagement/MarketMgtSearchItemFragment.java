/*
 * Shows one search result and offers two actions on it. On creation it reads the row that the
 * search fragment stored under MARKETMGTSEARCH_ITEM and fills the text views from it. The purchase
 * lookup sends a signed request and shows a dialog with the reply. Unregister asks for
 * confirmation, sends its own signed request, and pops back on success. A progress indicator is
 * shown while either request runs. Every exit path sets the status bar colour back to the search
 * screen's colour.
 */
package com.app.jt_shop.ui.storemanagement;

import android.graphics.Color;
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

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.FunBean;
import com.app.jt_shop.bean.MarketMgtBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class MarketMgtSearchItemFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.market_No)
    TextView marketNo;
    @BindView(R.id.market_nickname)
    TextView marketNickname;
    @BindView(R.id.market_address)
    TextView marketAddress;
    @BindView(R.id.market_regdate)
    TextView marketRegdate;
    @BindView(R.id.market_effectdate)
    TextView marketEffectdate;
    @BindView(R.id.market_shopstatus)
    TextView marketShopstatus;
    @BindView(R.id.market_tgGrade)
    TextView marketTgGrade;
    @BindView(R.id.market_store_type)
    TextView marketStoreType;
    @BindView(R.id.market_purchaseSearch)
    TextView marketPurchaseSearch;
    @BindView(R.id.market_unReg)
    TextView marketUnReg;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    ACache aCache;

    public static MarketMgtSearchItemFragment newInstance() {
        return new MarketMgtSearchItemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_mgt_search_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#0099ff"));
        toolbar.setTitle("详情");
        // The toolbar becomes the action bar with an up arrow. Its navigation click does the same
        // as the back key: it restores the colour and pops.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#FFFFFF"));
            pop();
        });

        aCache = ACache.get(_mActivity);
        // This expects the search fragment to have stored the row before starting this screen.
        MarketMgtBean.ResultBean resultBean = JSON.parseObject(aCache.getAsString(Constant.MARKETMGTSEARCH_ITEM), MarketMgtBean.ResultBean.class);
        marketNo.setText(resultBean.getY());
        marketNickname.setText(resultBean.getA());
        // Concatenates four fields with no separator; a null field becomes empty.
        marketAddress.setText((resultBean.getB() == null ? "" : resultBean.getB()) + (resultBean.getC() == null ? "" : resultBean.getC()) + (resultBean.getD() == null ? "" : resultBean.getD()) + (resultBean.getM() == null ? "" : resultBean.getM()));
        marketRegdate.setText(resultBean.getE());
        marketEffectdate.setText(resultBean.getF());
        // A value of exactly "1" selects the first label, any other non-null value selects the
        // second, and null clears the text.
        if (resultBean.getMm() != null) {
            marketShopstatus.setText(resultBean.getMm().equals("1") ? "合同店铺" : "试销店铺");
        } else
            marketShopstatus.setText("");
        marketTgGrade.setText(resultBean.getN());
        marketStoreType.setText(resultBean.getW());

        // The purchase lookup and unregister send different fields of the row as customerID.
        marketPurchaseSearch.setOnClickListener(v -> {
            Map<String, String> map = Maps.newHashMap();
            map.put("appKey", "YOUR_APP_KEY");
            map.put("v", "1.0");
            map.put("format", "json");
            map.put("method", "rop.account.fun");
            map.put("customerID", resultBean.getI());
            // As in the search request, the sign is put after all the entries it covers.
            map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));
            subscription = RetrofitFactory.getInstance()
                    .serviceProvider(map)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> showProgress())
                    .subscribe(s -> {
                        dismissProgress();
                        FunBean funBean = JSON.parseObject(s, FunBean.class);
                        // A non-200 reply shows nothing, and an error only hides the progress
                        // indicator.
                        if (funBean.getResultCode() == 200) {
                            new MaterialDialog.Builder(_mActivity)
                                    .iconRes(R.drawable.checkpoint_titleico)
                                    .limitIconToDefaultSize()
                                    .title("进货查询")
                                    .titleColor(Color.parseColor("#999999"))
                                    .content("当月二次进货   " + funBean.getResult().getFUN04() + "\n\n当期二次进货   " + funBean.getResult().getFUN04())
                                    .contentGravity(GravityEnum.CENTER)
                                    .contentColor(Color.parseColor("#000000"))
                                    .positiveColor(Color.parseColor("#0099ff"))
                                    .negativeColor(Color.parseColor("#0099ff"))
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .show();
                        }
                    }, throwable -> dismissProgress());
        });

        // Each tap builds a new confirmation dialog; no request is sent unless the positive button
        // is pressed.
        marketUnReg.setOnClickListener(v -> new MaterialDialog.Builder(_mActivity)
                .title("取消注册")
                .titleColor(Color.parseColor("#999999"))
                .content("是否取消注册当前店铺？")
                .contentColor(Color.parseColor("#000000"))
                .positiveColor(Color.parseColor("#0099ff"))
                .negativeColor(Color.parseColor("#0099ff"))
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    Map<String, String> map = Maps.newHashMap();
                    map.put("appKey", "00001");
                    map.put("v", "1.0");
                    map.put("format", "json");
                    map.put("method", "rop.user.Unregister");
                    // The row's fields and resultBean are captured once in onCreateView, so a
                    // confirmed unregister always targets the row shown when the screen opened.
                    map.put("customerID", resultBean.getH());
                    map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

                    subscription = RetrofitFactory.getInstance()
                            .serviceProvider(map)
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(() -> showProgress())
                            .subscribe(s -> {
                                dismissProgress();
                                StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                                // The reply is checked at two levels. A result code of 200 with an
                                // inner code of "1" means success, which shows a toast, restores
                                // the colour and pops. A 200 with any other inner code shows the
                                // server's message. Any other result code shows a generic error.
                                if (statusBean.getResultCode() == 200) {
                                    if (statusBean.getResult().getCode().equals("1")) {
                                        Toasty.success(_mActivity, "删除店铺成功", Toast.LENGTH_SHORT).show();
                                        StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#FFFFFF"));
                                        pop();
                                    } else
                                        Toasty.error(_mActivity, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                                }
                            }, e -> {
                                dismissProgress();
                                showError(e);
                            });
                })
                .show());
        return view;
    }

    /**
     * This matches the toolbar navigation: it restores the colour and returns false so the default
     * back handling pops.
     */
    @Override
    public boolean onBackPressedSupport() {
        StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#FFFFFF"));
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so request callbacks that arrive later must not
        // touch them.
        unbinder.unbind();
    }
}

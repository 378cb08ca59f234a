/*
 * Searches as the user types and opens a detail screen for the tapped result. Each text edit
 * schedules getMarketInfo. That method builds a signed request from the cached user's customer ID
 * and the trimmed text, sends it through RetrofitFactory, and on a 200 reply swaps both
 * marketMgtBean and the list adapter. marketMgtBean is the state the reply handler and the row-tap
 * listener share, so a tapped position always indexes the list that was last accepted. A tap
 * writes that row as JSON into ACache under MARKETMGTSEARCH_ITEM before starting
 * MarketMgtSearchItemFragment, which reads it back.
 */
package com.app.jt_shop.ui.storemanagement;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.MarketMgtBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.KeyBoardUtils;
import com.app.jt_shop.utils.RopUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class MarketMgtSearchFragment extends BaseFragment {
    @BindView(R.id.market_search_et)
    EditText marketSearchEt;
    @BindView(R.id.market_search_shut)
    ImageView marketSearchShut;
    @BindView(R.id.market_search_cancel)
    TextView marketSearchCancel;
    @BindView(R.id.market_search_lv)
    ListView marketSearchLv;
    @BindView(R.id.market_search_check)
    LinearLayout marketSearchCheck;
    @BindView(R.id.market_search_refresh)
    SwipeRefreshLayout marketSearchRefresh;

    /**
     * Set in onCreateView and released once in onDestroyView; the view fields are null after that.
     */
    Unbinder unbinder;
    ACache aCache;
    /**
     * Created with the fragment on the main thread, so each posted lookup runs on the UI thread
     * where it may read the EditText and touch the views.
     */
    Handler handler = new Handler();

    public static MarketMgtSearchFragment newInstance() {
        return new MarketMgtSearchFragment();
    }

    /**
     * Starts as an empty bean and is replaced only by a reply whose result code is 200.
     */
    MarketMgtBean marketMgtBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // One cache serves both the user info read in getMarketInfo and the row handed to the
        // detail screen.
        aCache = ACache.get(_mActivity);
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        // The keyboard opens as soon as the screen is built, so typing can start at once.
        showSoftInput(marketSearchEt);
        marketSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((View) marketSearchShut.getParent()).setVisibility(View.VISIBLE);
                marketSearchCheck.setVisibility(View.VISIBLE);
                marketSearchLv.setVisibility(View.VISIBLE);
                // Each edit posts its own delayed call; nothing cancels earlier ones, so fast
                // typing fires one request per edit, each reading the text as it stands after 300
                // ms. Calls still pending when the view goes are removed in onDestroyView.
                handler.postDelayed(() -> {
                    getMarketInfo();
                }, 300);

            }
        });
        marketMgtBean = new MarketMgtBean();
        // The position matches the rows in marketMgtBean because the adapter and the bean are
        // always replaced together.
        marketSearchLv.setOnItemClickListener((parent, row, position, id) -> {
            KeyBoardUtils.closeKeyboard(_mActivity, marketSearchEt);//关闭键盘
            // This must be written before start(), because the detail fragment reads this key in
            // its own onCreateView.
            aCache.put(Constant.MARKETMGTSEARCH_ITEM, JSON.toJSONString(marketMgtBean.getResult().get(position)));
            start(MarketMgtSearchItemFragment.newInstance());
        });
        return view;
    }

    @OnClick({R.id.market_search_shut, R.id.market_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.market_search_shut:
                // setText("") fires afterTextChanged, which makes the clear icon's parent visible
                // again. The next line hides it, so the order of these two steps is what keeps it
                // hidden.
                marketSearchEt.setText("");
                ((View) marketSearchShut.getParent()).setVisibility(View.INVISIBLE);
                break;
            case R.id.market_search_cancel:
                // The keyboard is closed before popping so it does not stay open over the previous
                // screen.
                hideSoftInput();//关闭键盘
                StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#0099ff"));
                pop();
                break;
        }
    }

    /**
     * Nothing is sent for blank input; for example "  " trims to "" and the method returns.
     */
    public void getMarketInfo() {
        if (marketSearchEt.getText().toString().trim().equals(""))
            return;
        // This relies on user info already cached under USERINFO; the customerID comes from the
        // first entry of its data list.
        UserBean userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.MarketManagement");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("userLogin", marketSearchEt.getText().toString().trim());
        // The sign is put last, after every entry it is computed from.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        // A lookup still in flight is dropped, so the list shows the reply to the newest text.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> marketSearchRefresh.setRefreshing(true))
                .subscribe(s -> {
                    marketSearchRefresh.setRefreshing(false);
                    MarketMgtBean bean = JSON.parseObject(s, MarketMgtBean.class);
                    // Only a result code of 200 replaces the list and the rows that a tap reads;
                    // any other code leaves the previous ones shown.
                    if (bean.getResultCode() == 200) {
                        marketMgtBean = bean;
                        marketSearchLv.setAdapter(new MarketMgtSearchAdapter(_mActivity, marketMgtBean));
                    } else {
                        Toasty.error(_mActivity, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    marketSearchRefresh.setRefreshing(false);
                    showError(e);
                });

    }

    /**
     * Only the status bar colour is changed here; returning false leaves the back press to the
     * default handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        StatusBarCompat.setStatusBarColor(_mActivity, Color.parseColor("#0099ff"));
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This drops any lookups still queued by the text watcher, before unbind nulls the views
        // they would use.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}

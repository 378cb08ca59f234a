/*
 * Bank card list screen that loads the cached user's cards through a presenter and shows them in a
 * swipe-to-refresh list. It opens the card edit screen either to add a card, from the floating
 * button, or for an existing card, from a tap. Pull-to-refresh and any event-bus post tagged
 * "bankCard" both reload through initData. The tapped card reaches the next screen through the
 * cache, while the intent carries only flags.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.BankCardBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.utils.RopUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BankCardActivity extends BaseActivity implements BankCardContract.View, BankCardAdapter.OnItemClickListener {

    BankCardContract.Presenter mPresenter;
    ACache aCache;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bankcard_rv)
    RecyclerView bankcardRv;
    @BindView(R.id.bankcard_swiperefreshlayout)
    SwipeRefreshLayout bankcardSwiperefreshlayout;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    /**
     * Cards from the last successful load; onItemClick indexes this list by adapter position, so
     * it must match the list the adapter shows.
     */
    List<BankCardBean.ResultBean> cards;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#2f333b"));
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        // Registering here lets bankCardInfoChange receive "bankCard" events while this screen
        // exists.
        EventBus.getDefault().register(this);
        // The presenter hands itself back through setPresenter
        new BankCardPresenter(this);
        toolbar.setTitle("银行卡");
        toolbar.setBackgroundColor(Color.parseColor("#2f333b"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        bankcardSwiperefreshlayout.setOnRefreshListener(() -> initData());
        floatingActionButton.setOnClickListener(v -> {
            Intent intent = new Intent(BankCardActivity.this, BankCardOperationActivity.class);
            // Flag "0" marks the add case; onItemClick sends "1" for an existing card.
            intent.putExtra("bankCard_flag","0");
            startActivity(intent);
        });
        // This must run after the presenter is created above, because initData calls mPresenter
        // directly.
        initData();
    }

    /**
     * Builds the request from the cached user record, using the customer ID of its first data
     * entry, so that user info must already be in the cache.
     */
    private void initData() {
        UserBean userInfo = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String,Object> params = Maps.newHashMap();
        params.put("appKey","00001");
        params.put("v","1.0");
        params.put("format","json");
        params.put("method","rop.user.bankCard");
        params.put("customerID",userInfo.getResult().getData().get(0).getCustomerID());
        // Signs the map as it stands, so every other parameter must be put before this line and
        // none after it.
        params.put("sign", RopUtils.signString(params,"qwertyuiop"));
        mPresenter.getBankCardInfo(params);
    }

    @Override
    public void setPresenter(BankCardContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showProgress() {
        bankcardSwiperefreshlayout.setRefreshing(true);
    }

    @Override
    public void dismissProgress() {
        bankcardSwiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void showBankCardInfo(BankCardBean bankCardBean) {
        // A new adapter is built on each load, and the list is kept for click lookups.
        this.cards = bankCardBean.getResult();
        BankCardAdapter bankCardAdapter = new BankCardAdapter(this, bankCardBean);
        bankcardRv.setAdapter(bankCardAdapter);
        bankcardRv.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, BankCardOperationActivity.class);
        // Size "1" is sent when exactly one card is listed and "2" for any larger count; for
        // example, three cards still send "2".
        if (cards.size() == 1){
            intent.putExtra("bankCard_size","1");
        } else {
            intent.putExtra("bankCard_size","2");
        }
        intent.putExtra("bankCard_flag","1");
        // The selected card is stored as JSON under the select key, where the opened screen can
        // read it.
        aCache.put(Constant.BANKCARDINFO_SELECT, JSON.toJSONString(cards.get(position)));
        startActivity(intent);
    }

    /**
     * Every post with the "bankCard" tag triggers a fresh load, so the list refreshes after cards
     * are changed elsewhere.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "bankCard")
    public void bankCardInfoChange(EventCenter eventCenter){
        initData();
    }
}

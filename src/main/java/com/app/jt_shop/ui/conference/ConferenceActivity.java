/*
 * Lists the current customer's meetings and opens a detail screen for a tapped row. onCreate sets
 * up the toolbar and loads the cached user once. It wires pull-to-refresh to getConferenceInfo and
 * also calls that method for the first load. Each successful reply replaces conferenceBean and the
 * adapter. Taps from ConferenceAdapter arrive over EventBus with the tag conferenceStatus, and
 * conferenceOperation looks the row up by position in that same conferenceBean.
 */
package com.app.jt_shop.ui.conference;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ConferenceBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ConferenceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.conference_recy)
    RecyclerView conferenceRecy;
    @BindView(R.id.conference_refresh)
    SwipeRefreshLayout conferenceRefresh;
    ACache aCache;
    UserBean userBean;
    ConferenceBean conferenceBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference);
        ButterKnife.bind(this);
        // Needed to receive the conferenceStatus events that ConferenceAdapter posts when a row is
        // clicked.
        EventBus.getDefault().register(this);
        toolbar.setTitle("会议查看");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        aCache = ACache.get(this);
        // Parsed once here and reused by every refresh, so its first data entry must hold a
        // customer ID.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        conferenceRefresh.setOnRefreshListener(this::getConferenceInfo);
        getConferenceInfo();
    }

    private void getConferenceInfo() {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.MeetingList");
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        // Signed over appKey, v, format, method and customerID, the only entries put before this
        // call.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> conferenceRefresh.setRefreshing(true))
                .subscribe(s -> {
                    // Both the success and error paths stop the spinner, whether it was started by
                    // a swipe or by doOnSubscribe.
                    if (conferenceRefresh.isRefreshing()) {
                        conferenceRefresh.setRefreshing(false);
                    }
                    ConferenceBean bean = JSON.parseObject(s, ConferenceBean.class);
                    if (bean.getResultCode() == 200) {
                        // A refused reply keeps the shown list and the bean its rows index.
                        conferenceBean = bean;
                        // A new adapter per reply keeps row positions indexing the same bean that
                        // conferenceOperation later reads.
                        conferenceRecy.setAdapter(new ConferenceAdapter(this, conferenceBean));
                        conferenceRecy.setLayoutManager(new LinearLayoutManager(this));
                    } else {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    if (conferenceRefresh.isRefreshing()) {
                        conferenceRefresh.setRefreshing(false);
                    }
                    showError(e);
                });
    }

    @Subscriber(tag = "conferenceStatus", mode = ThreadMode.POST)
    public void conferenceOperation(EventCenter eventCenter) {
        // Only flag 1 opens details; the position is the clicked row's and indexes the meetings of
        // the latest accepted reply.
        if (eventCenter.getFlag() == 1) {
            int position = eventCenter.getPosition();
            Intent intent = new Intent(this,ConferenceDetailActivity.class);
            // The chosen meeting is passed to the detail screen as a JSON string under the extra
            // key "detail".
            intent.putExtra("detail",JSON.toJSONString(conferenceBean.getResult().getMeetings().get(position)));
            startActivity(intent);
        }
    }
}

/*
 * Shows one meeting's full details and opens sign-up and rating. onCreate fills userBean from the
 * cache and meeting from the intent, then getConferenceDetail fetches the detail. Both requests
 * build their parameters through meetingParams, which reads those two fields, so they must be set
 * before any call. Sign-up goes through preApplication, which gets a participant code from the
 * server before ConferenceSignActivity is opened. The event bus registration in onCreate lets
 * conferenceStatus trigger a reload.
 */
package com.app.jt_shop.ui.conference;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ConferenceBean;
import com.app.jt_shop.bean.ConferenceDetailBean;
import com.app.jt_shop.bean.ConferencePreAddBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.DateUtil;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 会议详情: shows the meeting that the list passes as "detail" (its JSON) with the number signed up
 * and my own registration, and opens sign-up and rating. A sign-up or its payment posts
 * "conferenceStatus" flag 2, which reloads it.
 */
public class ConferenceDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.detail_type)
    TextView detailType;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.detail_place)
    TextView detailPlace;
    @BindView(R.id.detail_fee)
    TextView detailFee;
    @BindView(R.id.detail_num)
    TextView detailNum;
    @BindView(R.id.detail_mine)
    TextView detailMine;

    ACache aCache;
    UserBean userBean;
    /**
     * Its ID (getZa0100) is the meetid of every request and the "signID" handed to the rating
     * page.
     */
    ConferenceBean.ResultBean.MeetingsBean meeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_detail);
        ButterKnife.bind(this);
        // Without this registration, conferenceStatus would never receive the flag-2 reload event.
        EventBus.getDefault().register(this);
        toolbar.setTitle("会议详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        aCache = ACache.get(this);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        // The "detail" extra must hold the meeting as JSON. The name is set at once so the title
        // row has text while the detail request runs.
        meeting = JSON.parseObject(getIntent().getStringExtra("detail"), ConferenceBean.ResultBean.MeetingsBean.class);
        detailName.setText(meeting.getZa0101());
        getConferenceDetail();
    }

    /**
     * The signed request of a call about this meeting for the logged-in customer.
     */
    private Map<String, String> meetingParams(String method) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", method);
        // Taken from the first data entry of the cached user.
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("meetid", meeting.getZa0100());
        // The signature covers the five entries above, so nothing may be added to the map after
        // this.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        return map;
    }

    private void getConferenceDetail() {
        // Each call replaces the subscription field, so the latest request is the one stored
        // there.
        subscription = RetrofitFactory.getInstance().serviceProvider(meetingParams("rop.user.MeetingDetail"))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    ConferenceDetailBean detailBean = JSON.parseObject(s, ConferenceDetailBean.class);
                    if (detailBean.getResultCode() == 200) {
                        ConferenceDetailBean.ResultBean.MeetingBeanX detail = detailBean.getResult().getMeeting();
                        detailName.setText(detail.getMeeting().getZA0101());
                        detailType.setText(detail.getDictionary().getZa0101());
                        detailTime.setText(DateUtil.formatDate(detail.getMeeting().getZA0102()));
                        detailPlace.setText(detail.getMeeting().getZA0113());
                        // The fee gets a currency suffix; a value of 200 shows as "200元".
                        detailFee.setText(detail.getMeeting().getZA0115() + "元");
                        detailNum.setText(detailBean.getResult().getNum() + "人");
                        // mis holds my registration for this meeting, if any.
                        List<ConferenceDetailBean.ResultBean.MisBean> mine = detailBean.getResult().getMis();
                        // An empty list shows 未报名. A first entry whose za0110 is "1" shows 已付款.
                        // Any other value, including "0" or null, shows 未付款, because "1".equals
                        // never throws on null.
                        detailMine.setText(mine.isEmpty() ? "未报名" : "1".equals(mine.get(0).getZa0110()) ? "已付款" : "未付款");
                    } else {
                        // On a non-200 result the texts keep whatever they showed before.
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgress();
                    // Network failures are passed to showError from BaseActivity after the
                    // progress is dismissed.
                    showError(e);
                });
    }

    @OnClick({R.id.detail_sign, R.id.detail_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_sign:
                // Sign-up does not open the form directly, because the form needs the participant
                // code that preApplication fetches.
                preApplication();
                break;
            case R.id.detail_evaluate:
                Intent intent = new Intent(this, ConferenceEvaluationActivity.class);
                // The rating page gets only the meeting ID, under the key "signID".
                intent.putExtra("signID", meeting.getZa0100());
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for a participant code for a new registration, then opens the sign-up form with it.
     */
    private void preApplication() {
        subscription = RetrofitFactory.getInstance().serviceProvider(meetingParams("rop.user.PreApplication"))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showProgress)
                .subscribe(s -> {
                    dismissProgress();
                    ConferencePreAddBean preAddBean = JSON.parseObject(s, ConferencePreAddBean.class);
                    // resultCode is checked first. Only then is the result's own code read, and
                    // "1" there means sign-up may proceed.
                    if (preAddBean.getResultCode() != 200) {
                        Toasty.error(this, "服务不可用", Toast.LENGTH_SHORT).show();
                    } else if (preAddBean.getResult().getCode().equals("1")) {
                        Intent intent = new Intent(this, ConferenceSignActivity.class);
                        // The form receives the meeting ID from the response, the new participant
                        // code, and the login name as the shop number.
                        intent.putExtra("signID", preAddBean.getResult().getMeetingid());
                        intent.putExtra("conferenceNo", preAddBean.getResult().getParticipantcode());
                        intent.putExtra("shopNo", userBean.getResult().getData().get(0).getLoginName());
                        startActivity(intent);
                    } else {
                        // Any other result code shows the server's own message.
                        Toasty.error(this, preAddBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    dismissProgress();
                    showError(e);
                });
    }

    /**
     * Flag 2: a sign-up was taken or paid.
     */
    @Subscriber(tag = "conferenceStatus", mode = ThreadMode.POST)
    public void conferenceStatus(EventCenter eventCenter) {
        // Only flag 2 reloads; any other flag posted on this tag is ignored here.
        if (eventCenter.getFlag() == 2) {
            getConferenceDetail();
        }
    }
}

/*
 * Shows the signed-in customer's consultation messages. Each load sends a signed messagelist
 * request for the cached customer id and drives the status view through loading, content, empty or
 * error. Tapping a row caches that item's JSON and opens the detail screen. The add button opens
 * the add-message screen, and a "consultOperation" event, posted there after a successful save,
 * reloads the list here.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.OnlineConsultingBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OnlineConsultingActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.cousult_add)
    LinearLayout cousultAdd;
    @BindView(R.id.consult_lv)
    ListView consultLv;

    UserBean userBean;
    ACache aCache;
    /**
     * Latest list response; the row click handler indexes into it by position.
     */
    OnlineConsultingBean onlineConsultingBean;
    OnlineConsultingAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_consulting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbar.setTitle("在线咨询");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        aCache = ACache.get(this);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);

        getConsultingInfo();

        consultLv.setOnItemClickListener((parent, view, position, id) -> {
            // Row position indexes the listDetail of the same response the adapter was built from;
            // the item reaches the detail screen through the cache under CONSULT_ITEM, not through
            // the Intent.
            aCache.put(Constant.CONSULT_ITEM, JSON.toJSONString(onlineConsultingBean.getResult().getListDetail().get(position)));
            startActivity(new Intent(this,ConsultDetailActivity.class));
        });

        // Retry on the error view runs the same load again.
        multipleStatusView.setOnRetryClickListener(v -> {
            getConsultingInfo();
        });

    }

    @OnClick(R.id.cousult_add)
    public void onViewClicked() {
        startActivity(new Intent(this,ConsulttingAddActivity.class));
    }


    /*查询留言*/
    public void getConsultingInfo() {
        // Re-reads the cached user on every load and sends the customer id from its first data
        // entry.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method","rop.consulting.messagelist");
        map.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        // The signature is computed from the map as filled so far, so parameters must be put
        // before it.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    multipleStatusView.showLoading();
                })
                .subscribe(s -> {
                    // Switches to content before parsing; the empty and error branches below
                    // replace that state.
                    multipleStatusView.showContent();
                    onlineConsultingBean = JSON.parseObject(s,OnlineConsultingBean.class);
                     if (onlineConsultingBean.getResultCode() == 200){
                         // A list whose string form is "[]" is empty, so the empty view is shown
                         // and no new adapter is set.
                         if (!onlineConsultingBean.getResult().getListDetail().toString().equals("[]")){
                             adapter = new OnlineConsultingAdapter(this,onlineConsultingBean);
                             consultLv.setAdapter(adapter);
                         }else {
                             multipleStatusView.showEmpty();
                         }

                     }else {
                         // Non-200 codes and request errors both show the error view, whose retry
                         // reloads.
                         multipleStatusView.showError();
                     }
                }, e -> {
                    multipleStatusView.showError();
                });
    }

    /**
     * Runs when the add-message screen posts with this tag after a successful save and reloads the
     * list; ThreadMode.POST runs it on the posting thread.
     */
    @Subscriber(tag = "consultOperation",mode = ThreadMode.POST)
    public void consultOperation(EventCenter eventCenter) {
        getConsultingInfo();
    }


}

/*
 * Shows the notices-and-announcements list. On creation it sets up the toolbar with a back button,
 * requests the list from the service with signed parameters, parses the JSON reply into noticeBean
 * and hands it to NoticeAdapter. A MultipleStatusView switches between the loading, content, empty
 * and error states, and its retry button repeats the same request. Tapping a row opens
 * NoticeDetailActivity with that entry's title and HTML body, read from the same noticeBean the
 * adapter renders, so list positions line up.
 */
package com.app.jt_shop.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.NoticeBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 通知与公告
 */

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notice_lv)
    ListView noticeLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    NoticeBean noticeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        toolbar.setTitle("通知与公告");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Retry reruns the whole request, which shows the loading state again through
        // doOnSubscribe.
        multipleStatusView.setOnRetryClickListener(v -> getNoticeInfo());

        getNoticeInfo();

        noticeLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // position works as an index here because the adapter renders this same list in order;
            // ZA0102 goes out as the title and ZA0104 as the body.
            intent.putExtra("title", noticeBean.getResult().getListDetail().get(position).getZA0102());
            intent.putExtra("content", noticeBean.getResult().getListDetail().get(position).getZA0104());
            startActivity(intent);
        });

    }

    private void getNoticeInfo() {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.consulting.list");
        // The sign is computed over the four entries already in the map, so it must be put last,
        // after every other parameter.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    multipleStatusView.showContent();
                    noticeBean = JSON.parseObject(s, NoticeBean.class);
                    if (noticeBean.getResultCode() == 200) {
                        // A standard empty list prints as "[]", so this catches zero entries and
                        // shows the empty state in place of the content state set just above.
                        if (!noticeBean.getResult().getListDetail().toString().equals("[]")){
                            noticeLv.setAdapter(new NoticeAdapter(this,noticeBean));
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        multipleStatusView.showError();
                    }
                }, throwable -> {
                    multipleStatusView.showError();
                    throwable.printStackTrace();
                });
    }

}

package com.app.jt_shop.ui.notice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;

/**
 * 通知公告详情
 */

public class NoticeDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notice_content)
    WebView noticeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);

        // Both extras come from NoticeActivity's item click; either one may be null if the
        // response field was null.
        String noticeTitle = getIntent().getStringExtra("title");
        String notice = getIntent().getStringExtra("content");

        toolbar.setTitle(noticeTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The content is loaded as UTF-8 HTML, so markup from the response is rendered rather than
        // shown as text; with a base URL it is not read as a data URL, so '%' and '#' stay text.
        noticeContent.loadDataWithBaseURL(null, notice,"text/html;charset=UTF-8","utf-8", null);
    }
}

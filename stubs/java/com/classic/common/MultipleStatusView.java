/*
 * Stand-in for MultipleStatusView (com.classic.common), which no registry serves. Written from this
 * app's callers: a layout whose XML children are its content, and which shows instead one of a
 * loading, empty or error view; tapping the empty or error view calls the retry listener.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    private final List<View> contentViews = new ArrayList<>();
    private final TextView statusView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        statusView.setOnClickListener(v -> {
            if (onRetryClickListener != null && !"加载中…".contentEquals(statusView.getText())) {
                onRetryClickListener.onClick(v);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        showStatus("加载中…");
    }

    public void showEmpty() {
        showStatus("暂无数据，点击重试");
    }

    public void showError() {
        showStatus("加载失败，点击重试");
    }

    public void showContent() {
        statusView.setVisibility(GONE);
        for (View v : contentViews) {
            v.setVisibility(VISIBLE);
        }
    }

    /**
     * One centred text replaces the library's separate loading, empty and error layouts.
     */
    private void showStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
        for (View v : contentViews) {
            v.setVisibility(GONE);
        }
    }
}

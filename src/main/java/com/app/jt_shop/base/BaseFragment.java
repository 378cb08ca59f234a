/*
 * Gives each page one request slot, a progress dialog built on first use, a network-error toast
 * and an operation-log call. onDestroy cancels the request held in subscription, closes the dialog
 * and unregisters the page from the default EventBus, then lets the fragment finish its teardown.
 * sendLog is static and package-visible, so the screen base sends the same log request without
 * needing a page.
 */
package com.app.jt_shop.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import org.simple.eventbus.EventBus;

import java.util.Map;

import es.dmoral.toasty.Toasty;
import me.yokeyword.fragmentation.SupportFragment;
import rx.Subscription;

/**
 * Base of every page: the request in flight and the event-bus registration (released when the
 * page closes), the progress dialog, error toasts and the operation log.
 */
public class BaseFragment extends SupportFragment {

    /**
     * onDestroy cancels only the Subscription stored here when it runs; a request that was never
     * stored in this field is not reached.
     */
    protected Subscription subscription;

    private ProgressDialog progressDialog;

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        dismissProgress();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showProgress() {
        if (progressDialog == null) {
            // Built once against the hosting activity and reused, so repeated calls show the same
            // dialog again.
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(Throwable throwable) {
        dismissProgress();
        Toasty.error(_mActivity, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * 日志登记: records what the user did with the backend.
     */
    public void addLog(String customerID, String loginName, String content) {
        sendLog(customerID, loginName, content);
    }

    /**
     * The returned Subscription is not kept, so no onDestroy cancels it, and both the reply and
     * any error are ignored.
     */
    static void sendLog(String customerID, String loginName, String content) {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.operationLog");
        params.put("customerID", customerID);
        params.put("userLogin", loginName);
        params.put("content", content);
        // The sign is put last so that signString is given every other parameter of the request.
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                }, throwable -> {
                });
    }
}

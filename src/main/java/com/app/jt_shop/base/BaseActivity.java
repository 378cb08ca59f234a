package com.app.jt_shop.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.app.jt_shop.utils.ActivityController;

import org.simple.eventbus.EventBus;

import es.dmoral.toasty.Toasty;
import me.yokeyword.fragmentation.SupportActivity;
import rx.Subscription;

/**
 * Base of every screen: the request in flight and the event-bus registration (released when the
 * screen closes), the progress dialog, error toasts and the operation log.
 */
public class BaseActivity extends SupportActivity {

    protected Subscription subscription;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen built on this class is added here. The matching removeActivity call is in
        // onDestroy, so the two stay paired.
        ActivityController.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the request in flight so its callbacks no longer reach a screen that is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Dismissed before the screen is destroyed, since a dialog still showing on a destroyed
        // activity leaks its window.
        dismissProgress();
        ActivityController.getInstance().removeActivity(this);
        // Subclasses only register; the unregister for all of them happens here.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showProgress() {
        // Built once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The throwable is not inspected, so every failure shows the same network message.
     */
    public void showError(Throwable throwable) {
        dismissProgress();
        Toasty.error(this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * 日志登记: records what the user did with the backend. The log goes out on its own, so it is
     * sent even when the screen closes at once.
     */
    public void addLog(String customerID, String loginName, String content) {
        // Uses the fragment's static sender, which holds no reference to this screen.
        BaseFragment.sendLog(customerID, loginName, content);
    }
}

/*
 * Links the four view fields of PrePaidFragment to views in its inflated layout by id, and
 * releases them again. The constructor looks up each view and throws if one is missing or of the
 * wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class PrePaidFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private PrePaidFragment target;

    @UiThread
    public PrePaidFragment_ViewBinding(PrePaidFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // field in the message.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.prepaidLv = Utils.findRequiredViewAsType(source, R.id.prepaid_lv, "field 'prepaidLv'", ListView.class);
        target.prepaidBalance = Utils.findRequiredViewAsType(source, R.id.prepaid_balance, "field 'prepaidBalance'", TextView.class);
        target.prepaidEnabledBalance = Utils.findRequiredViewAsType(source, R.id.prepaid_enabled_balance, "field 'prepaidEnabledBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrePaidFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.prepaidLv = null;
        target.prepaidBalance = null;
        target.prepaidEnabledBalance = null;
    }
}

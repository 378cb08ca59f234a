/*
 * Copies the views of a FirstPurchaseFragment layout into the fragment's fields and routes clicks
 * on the settlement layout to the fragment's onViewClicked. The constructor looks up each view by
 * id and throws if a view is missing or has the wrong type. It also keeps the clicked view so that
 * unbind can detach the listener. unbind clears everything it set, and a second call to it throws
 * IllegalStateException.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class FirstPurchaseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null means the bindings have already been cleared.
     */
    private FirstPurchaseFragment target;

    /**
     * Keeps the settlement view after the target's fields are nulled, so unbind can still remove
     * its click listener.
     */
    private View view2131231286;

    @UiThread
    public FirstPurchaseFragment_ViewBinding(final FirstPurchaseFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.saleFirstPurchaseLv = Utils.findRequiredViewAsType(source, R.id.sale_firstPurchase_lv, "field 'saleFirstPurchaseLv'", ListView.class);
        target.saleFirstPurchaseTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_firstPurchase_totalAmount, "field 'saleFirstPurchaseTotalAmount'", TextView.class);
        target.saleFirstPurchaseSettlementAmount = Utils.findRequiredViewAsType(source, R.id.sale_firstPurchase_settlementAmount, "field 'saleFirstPurchaseSettlementAmount'", TextView.class);
        // One lookup feeds both the field and the listener, so the error text names both in case
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.sale_firstPurchase_settlement, "field 'saleFirstPurchaseSettlement' and method 'onViewClicked'");
        target.saleFirstPurchaseSettlement = Utils.castView(view, R.id.sale_firstPurchase_settlement, "field 'saleFirstPurchaseSettlement'", LinearLayout.class);
        view2131231286 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so
        // onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPurchaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeat unbind hit the exception above.
        this.target = null;

        target.toolbar = null;
        target.saleFirstPurchaseLv = null;
        target.saleFirstPurchaseTotalAmount = null;
        target.saleFirstPurchaseSettlementAmount = null;
        target.saleFirstPurchaseSettlement = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view2131231286.setOnClickListener(null);
        view2131231286 = null;
    }
}

/*
 * Binds each view field of a SaleMgtAdapter row holder to its child view in an inflated row, and
 * clears those fields again on unbind. The constructor runs when ButterKnife.bind is called from
 * the holder's constructor, which reaches this class by the holder's class name. Binding and
 * unbinding share one piece of state, the target reference, which is non-null between the two
 * calls.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SaleMgtAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in; it is set to null by unbind, which marks the bindings as cleared.
     */
    private SaleMgtAdapter.ViewHolder target;

    /**
     * Must run on the main thread, because it reads views from the row's view tree.
     */
    @UiThread
    public SaleMgtAdapter$ViewHolder_ViewBinding(SaleMgtAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts it to the given class; if
        // the id is missing it throws, and the quoted field name goes into the error message. A
        // layout change that drops or renames any of these ids therefore fails when the row is
        // inflated, not later.
        target.saleOrderNo = Utils.findRequiredViewAsType(source, R.id.sale_order_No, "field 'saleOrderNo'", TextView.class);
        target.saleOrderType = Utils.findRequiredViewAsType(source, R.id.sale_order_type, "field 'saleOrderType'", TextView.class);
        target.saleOrderStoreNo = Utils.findRequiredViewAsType(source, R.id.sale_order_storeNo, "field 'saleOrderStoreNo'", TextView.class);
        target.saleOrderRecevier = Utils.findRequiredViewAsType(source, R.id.sale_order_recevier, "field 'saleOrderRecevier'", TextView.class);
        target.saleOrderPurchaseTime = Utils.findRequiredViewAsType(source, R.id.sale_order_purchase_time, "field 'saleOrderPurchaseTime'", TextView.class);
        target.saleOrderPayTime = Utils.findRequiredViewAsType(source, R.id.sale_order_pay_time, "field 'saleOrderPayTime'", TextView.class);
        target.saleOrderMoneySum = Utils.findRequiredViewAsType(source, R.id.sale_order_moneySum, "field 'saleOrderMoneySum'", TextView.class);
        target.saleOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.sale_order_payStatus, "field 'saleOrderPayStatus'", TextView.class);
        target.saleOrderWeybillNum = Utils.findRequiredViewAsType(source, R.id.sale_order_weybillNum, "field 'saleOrderWeybillNum'", TextView.class);
        target.saleOrderPostage = Utils.findRequiredViewAsType(source, R.id.sale_order_postage, "field 'saleOrderPostage'", TextView.class);
        target.saleOrderGoPay = Utils.findRequiredViewAsType(source, R.id.sale_order_goPay, "field 'saleOrderGoPay'", TextView.class);
        target.saleOrderCancel = Utils.findRequiredViewAsType(source, R.id.sale_order_cancel, "field 'saleOrderCancel'", TextView.class);
        target.saleOrderOperation = Utils.findRequiredViewAsType(source, R.id.sale_order_operation, "field 'saleOrderOperation'", LinearLayout.class);
        target.saleMgtBlank = Utils.findRequiredViewAsType(source, R.id.salemgt_blank, "field 'saleMgtBlank'", LinearLayout.class);
        target.orderRoot = Utils.findRequiredViewAsType(source, R.id.order_root, "field 'orderRoot'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call it, because only this method clears the holder's
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaleMgtAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so a repeated call is caught by
        // the check above.
        this.target = null;

        target.saleOrderNo = null;
        target.saleOrderType = null;
        target.saleOrderStoreNo = null;
        target.saleOrderRecevier = null;
        target.saleOrderPurchaseTime = null;
        target.saleOrderPayTime = null;
        target.saleOrderMoneySum = null;
        target.saleOrderPayStatus = null;
        target.saleOrderWeybillNum = null;
        target.saleOrderPostage = null;
        target.saleOrderGoPay = null;
        target.saleOrderCancel = null;
        target.saleOrderOperation = null;
        target.saleMgtBlank = null;
        target.orderRoot = null;
    }
}

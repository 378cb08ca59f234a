/*
 * Fills a PurchaseAdapter row holder's five text fields from the views of one inflated row, and
 * empties them again on unbind. The holder's constructor creates one of these through
 * ButterKnife.bind each time a row layout is inflated, so every holder has its own binding.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class PurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.ViewHolder target;

  @UiThread
  public PurchaseAdapter$ViewHolder_ViewBinding(PurchaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type, and names the
    // field in the message.
    target.purchaseFinishtime = Utils.findRequiredViewAsType(source, R.id.purchase_finishtime, "field 'purchaseFinishtime'", TextView.class);
    target.purchasePaymentType = Utils.findRequiredViewAsType(source, R.id.purchase_paymentType, "field 'purchasePaymentType'", TextView.class);
    target.purchasePaymentmoney = Utils.findRequiredViewAsType(source, R.id.purchase_paymentmoney, "field 'purchasePaymentmoney'", TextView.class);
    target.purchaseBalance = Utils.findRequiredViewAsType(source, R.id.purchase_balance, "field 'purchaseBalance'", TextView.class);
    target.purchaseRemark = Utils.findRequiredViewAsType(source, R.id.purchase_remark, "field 'purchaseRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so a repeated unbind throws rather
    // than clearing twice.
    this.target = null;

    target.purchaseFinishtime = null;
    target.purchasePaymentType = null;
    target.purchasePaymentmoney = null;
    target.purchaseBalance = null;
    target.purchaseRemark = null;
  }
}

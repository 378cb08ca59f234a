/*
 * Looks up the five text views of one order-detail row by id and stores them in the row holder's
 * fields. Each lookup throws, naming the field, if the id is missing or the view is not a
 * TextView. unbind clears all five fields, and a second call throws.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SaleOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleOrderDetailAdapter.ViewHolder target;

  @UiThread
  public SaleOrderDetailAdapter$ViewHolder_ViewBinding(SaleOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.detailProductName = Utils.findRequiredViewAsType(source, R.id.detail_productName, "field 'detailProductName'", TextView.class);
    target.detailProductMoney = Utils.findRequiredViewAsType(source, R.id.detail_productMoney, "field 'detailProductMoney'", TextView.class);
    target.detailProductCount = Utils.findRequiredViewAsType(source, R.id.detail_productCount, "field 'detailProductCount'", TextView.class);
    target.detailProductIntegral = Utils.findRequiredViewAsType(source, R.id.detail_productIntegral, "field 'detailProductIntegral'", TextView.class);
    target.detailProductTotal = Utils.findRequiredViewAsType(source, R.id.detail_productTotal, "field 'detailProductTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailAdapter.ViewHolder target = this.target;
    // Setting target to null before the fields are cleared makes a repeated unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's references lets the row views be collected even while the holder is
    // still reachable.
    target.detailProductName = null;
    target.detailProductMoney = null;
    target.detailProductCount = null;
    target.detailProductIntegral = null;
    target.detailProductTotal = null;
  }
}

/*
 * Fills the four view fields of one GiftAdapter.ViewHolder row from its layout. unbind sets those
 * fields back to null, and a second unbind throws IllegalStateException.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class GiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.ViewHolder target;

  @UiThread
  public GiftAdapter$ViewHolder_ViewBinding(GiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type; the
    // quoted string names the field in that error.
    target.saleOrderConfirmProductImage = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_image, "field 'saleOrderConfirmProductImage'", ImageView.class);
    target.saleOrderConfirmProductName = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_name, "field 'saleOrderConfirmProductName'", TextView.class);
    target.saleOrderConfirmProductAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_amount, "field 'saleOrderConfirmProductAmount'", TextView.class);
    target.saleOrderConfirmBuyNum = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_buy_num, "field 'saleOrderConfirmBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the binding one-shot, which is how a repeated unbind is detected.
    this.target = null;

    target.saleOrderConfirmProductImage = null;
    target.saleOrderConfirmProductName = null;
    target.saleOrderConfirmProductAmount = null;
    target.saleOrderConfirmBuyNum = null;
  }
}

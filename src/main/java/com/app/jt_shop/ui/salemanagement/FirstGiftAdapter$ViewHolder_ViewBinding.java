/*
 * Sets the four view fields of a FirstGiftAdapter row holder from the row view and clears them on
 * unbind. The holder's constructor triggers this binding once for each inflated row.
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

/**
 * Binds the gift row holder of FirstGiftAdapter; all four views are required, so
 * a missing id throws at bind time.
 */
public class FirstGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstGiftAdapter.ViewHolder target;

  @UiThread
  public FirstGiftAdapter$ViewHolder_ViewBinding(FirstGiftAdapter.ViewHolder target, View source) {
    // Kept so unbind can clear the holder's fields; setting it to null marks the binding as
    // released.
    this.target = target;

    // Each description string names the field and appears in the exception message when the id is
    // missing or the view has another type.
    target.saleOrderConfirmProductImage = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_image, "field 'saleOrderConfirmProductImage'", ImageView.class);
    target.saleOrderConfirmProductName = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_name, "field 'saleOrderConfirmProductName'", TextView.class);
    target.saleOrderConfirmProductAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_amount, "field 'saleOrderConfirmProductAmount'", TextView.class);
    target.saleOrderConfirmBuyNum = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_buy_num, "field 'saleOrderConfirmBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the guard above rather than clearing the fields twice.
    this.target = null;

    target.saleOrderConfirmProductImage = null;
    target.saleOrderConfirmProductName = null;
    target.saleOrderConfirmProductAmount = null;
    target.saleOrderConfirmBuyNum = null;
  }
}

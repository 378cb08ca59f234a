/*
 * Looks up the four views of one confirm-order row by id and stores them in the row holder's
 * fields, then clears those fields on unbind. Each lookup throws, naming the field, if the id is
 * missing from the row or the view has a different type. unbind may run only once per binding.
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

public class SaleOrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleOrderConfirmAdapter.ViewHolder target;

  @UiThread
  public SaleOrderConfirmAdapter$ViewHolder_ViewBinding(SaleOrderConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.saleOrderConfirmProductImage = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_image, "field 'saleOrderConfirmProductImage'", ImageView.class);
    target.saleOrderConfirmProductName = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_name, "field 'saleOrderConfirmProductName'", TextView.class);
    target.saleOrderConfirmProductAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_amount, "field 'saleOrderConfirmProductAmount'", TextView.class);
    target.saleOrderConfirmBuyNum = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_buy_num, "field 'saleOrderConfirmBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderConfirmAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call fails here
    // rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row views be collected even while the holder
    // object is still reachable.
    target.saleOrderConfirmProductImage = null;
    target.saleOrderConfirmProductName = null;
    target.saleOrderConfirmProductAmount = null;
    target.saleOrderConfirmBuyNum = null;
  }
}

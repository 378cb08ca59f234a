/*
 * Fills an ExperienceAdapter.ViewHolder's image, name, amount and quantity fields from a row view,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor leads to this
 * binding. It throws if any of the four ids is absent from the row or belongs to a view of another
 * type.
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

public class ExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceAdapter.ViewHolder target;

  @UiThread
  public ExperienceAdapter$ViewHolder_ViewBinding(ExperienceAdapter.ViewHolder target,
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
    ExperienceAdapter.ViewHolder target = this.target;
    // Rejects a second unbind. No listeners are held here, so clearing the four fields is all that
    // unbind releases.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleOrderConfirmProductImage = null;
    target.saleOrderConfirmProductName = null;
    target.saleOrderConfirmProductAmount = null;
    target.saleOrderConfirmBuyNum = null;
  }
}

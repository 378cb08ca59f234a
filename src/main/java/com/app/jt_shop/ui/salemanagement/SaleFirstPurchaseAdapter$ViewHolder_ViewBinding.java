/*
 * Fills the seven view fields of a first-purchase list row holder from that row's inflated layout,
 * and clears them on request. The holder's constructor starts this binding with the row view as
 * source, so every field is set before getView reads it. unbind nulls each field and forgets the
 * holder, and may run only once per binding.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SaleFirstPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleFirstPurchaseAdapter.ViewHolder target;

  @UiThread
  public SaleFirstPurchaseAdapter$ViewHolder_ViewBinding(SaleFirstPurchaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is resolved by id and cast to its declared type; a missing id stops the binding
    // with an error naming the field.
    target.firstSelect = Utils.findRequiredViewAsType(source, R.id.first_select, "field 'firstSelect'", ImageView.class);
    target.firstSelectLl = Utils.findRequiredViewAsType(source, R.id.first_select_ll, "field 'firstSelectLl'", LinearLayout.class);
    target.firstProductPackage = Utils.findRequiredViewAsType(source, R.id.first_product_package, "field 'firstProductPackage'", LinearLayout.class);
    target.firstProductImage = Utils.findRequiredViewAsType(source, R.id.first_product_image, "field 'firstProductImage'", ImageView.class);
    target.firstProductName = Utils.findRequiredViewAsType(source, R.id.first_product_name, "field 'firstProductName'", TextView.class);
    target.firstProductAmount = Utils.findRequiredViewAsType(source, R.id.first_product_amount, "field 'firstProductAmount'", TextView.class);
    target.firstPurchaseNum = Utils.findRequiredViewAsType(source, R.id.first_purchase_num, "field 'firstPurchaseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFirstPurchaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind throw at the check
    // above.
    this.target = null;

    target.firstSelect = null;
    target.firstSelectLl = null;
    target.firstProductPackage = null;
    target.firstProductImage = null;
    target.firstProductName = null;
    target.firstProductAmount = null;
    target.firstPurchaseNum = null;
  }
}

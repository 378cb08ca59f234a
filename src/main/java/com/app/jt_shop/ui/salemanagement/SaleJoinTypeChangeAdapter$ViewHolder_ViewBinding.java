/*
 * Fills the six view fields of a join-type-change list row holder from that row's inflated layout,
 * and clears them again. The holder's constructor starts this binding with the row view as source,
 * so every field is set before getView uses it. unbind nulls each field and forgets the holder,
 * and a second unbind call throws.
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

public class SaleJoinTypeChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleJoinTypeChangeAdapter.ViewHolder target;

  @UiThread
  public SaleJoinTypeChangeAdapter$ViewHolder_ViewBinding(SaleJoinTypeChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is looked up on its own and must exist with the field's type, or binding stops with
    // an error naming the field.
    target.joinTypeChangeSelectLl = Utils.findRequiredViewAsType(source, R.id.join_type_change_select_ll, "field 'joinTypeChangeSelectLl'", LinearLayout.class);
    target.joinTypeChangeProductPackage = Utils.findRequiredViewAsType(source, R.id.join_type_product_package, "field 'joinTypeChangeProductPackage'", LinearLayout.class);
    target.joinTypeChangeSelect = Utils.findRequiredViewAsType(source, R.id.join_type_change_select, "field 'joinTypeChangeSelect'", ImageView.class);
    target.joinTypeChangeProductImage = Utils.findRequiredViewAsType(source, R.id.join_type_change_product_image, "field 'joinTypeChangeProductImage'", ImageView.class);
    target.joinTypeChangeProductName = Utils.findRequiredViewAsType(source, R.id.join_type_change_product_name, "field 'joinTypeChangeProductName'", TextView.class);
    target.joinTypeChangeProductAmount = Utils.findRequiredViewAsType(source, R.id.join_type_change_product_amount, "field 'joinTypeChangeProductAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleJoinTypeChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.joinTypeChangeSelectLl = null;
    target.joinTypeChangeProductPackage = null;
    target.joinTypeChangeSelect = null;
    target.joinTypeChangeProductImage = null;
    target.joinTypeChangeProductName = null;
    target.joinTypeChangeProductAmount = null;
  }
}

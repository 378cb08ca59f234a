/*
 * Fills the nine view fields of a SaleSecondPurchaseAdapter.ViewHolder from one inflated row, and
 * unbind sets them all back to null. No listeners are attached here; the adapter sets the click
 * handlers itself in getView each time a row is shown. Each lookup is required, so a row layout
 * missing any of the nine ids makes construction throw rather than leave a field null.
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

/**
 * Binds the product row holder's fields to the views of one inflated row.
 */
public class SaleSecondPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleSecondPurchaseAdapter.ViewHolder target;

  @UiThread
  public SaleSecondPurchaseAdapter$ViewHolder_ViewBinding(SaleSecondPurchaseAdapter.ViewHolder target,
      View source) {
    // target is kept only so unbind can reach the holder; it is the binding's only state.
    this.target = target;

    // Every lookup searches inside the given row view, so each holder gets the widgets of its own
    // row and never another row's.
    target.secondSelect = Utils.findRequiredViewAsType(source, R.id.second_select, "field 'secondSelect'", ImageView.class);
    target.secondSelectLl = Utils.findRequiredViewAsType(source, R.id.second_select_ll, "field 'secondSelectLl'", LinearLayout.class);
    target.secondProductImage = Utils.findRequiredViewAsType(source, R.id.second_product_image, "field 'secondProductImage'", ImageView.class);
    target.secondProductName = Utils.findRequiredViewAsType(source, R.id.second_product_name, "field 'secondProductName'", TextView.class);
    target.secondProductAmount = Utils.findRequiredViewAsType(source, R.id.second_product_amount, "field 'secondProductAmount'", TextView.class);
    target.secondProductInventory = Utils.findRequiredViewAsType(source, R.id.second_product_inventory, "field 'secondProductInventory'", TextView.class);
    target.secondMinus = Utils.findRequiredViewAsType(source, R.id.second_minus, "field 'secondMinus'", TextView.class);
    target.secondPurchaseNum = Utils.findRequiredViewAsType(source, R.id.second_purchase_num, "field 'secondPurchaseNum'", TextView.class);
    target.secondAdd = Utils.findRequiredViewAsType(source, R.id.second_add, "field 'secondAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleSecondPurchaseAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondSelect = null;
    target.secondSelectLl = null;
    target.secondProductImage = null;
    target.secondProductName = null;
    target.secondProductAmount = null;
    target.secondProductInventory = null;
    target.secondMinus = null;
    target.secondPurchaseNum = null;
    target.secondAdd = null;
  }
}

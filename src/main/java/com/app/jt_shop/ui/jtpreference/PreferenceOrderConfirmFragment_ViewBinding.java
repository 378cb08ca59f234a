/*
 * Fills PreferenceOrderConfirmFragment's ten view fields from the root view it is given. The
 * default-address and submit views are routed to onViewClicked, which receives the clicked view.
 * Both clickable views are also fields, so each is found once, cast into its field and held here.
 * unbind nulls all ten fields, removes both listeners and throws if called a second time.
 */
package com.app.jt_shop.ui.jtpreference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class PreferenceOrderConfirmFragment_ViewBinding implements Unbinder {
  private PreferenceOrderConfirmFragment target;

  /**
   * Held apart from the fragment field so unbind can still remove the listener after nulling that
   * field.
   */
  private View saleOrderConfirmDefaultAddressView;

  private View saleOrderConfirmSubmitView;

  @UiThread
  public PreferenceOrderConfirmFragment_ViewBinding(final PreferenceOrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.saleOrderConfirmNoDefault = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_noDefault, "field 'saleOrderConfirmNoDefault'", LinearLayout.class);
    target.saleOrderComfirmPhone = Utils.findRequiredViewAsType(source, R.id.sale_order_comfirm_phone, "field 'saleOrderComfirmPhone'", TextView.class);
    target.saleOrderConfirmRecevier = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_recevier, "field 'saleOrderConfirmRecevier'", TextView.class);
    target.saleOrderConfirmAddress = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_address, "field 'saleOrderConfirmAddress'", TextView.class);
    target.saleOrderConfirmHasDefault = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_hasDefault, "field 'saleOrderConfirmHasDefault'", LinearLayout.class);
    // The lookup fails with this description if the id is not in the layout, naming both the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.sale_order_confirm_defaultAddress, "field 'saleOrderConfirmDefaultAddress' and method 'onViewClicked'");
    target.saleOrderConfirmDefaultAddress = Utils.castView(view, R.id.sale_order_confirm_defaultAddress, "field 'saleOrderConfirmDefaultAddress'", LinearLayout.class);
    saleOrderConfirmDefaultAddressView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so the fragment must tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.saleOrderConfirmTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_totalAmount, "field 'saleOrderConfirmTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_order_confirm_submit, "field 'saleOrderConfirmSubmit' and method 'onViewClicked'");
    // Submit is cast to LinearLayout, so the whole row area takes the tap.
    target.saleOrderConfirmSubmit = Utils.castView(view, R.id.sale_order_confirm_submit, "field 'saleOrderConfirmSubmit'", LinearLayout.class);
    saleOrderConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saleOrderConfirmLv = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_lv, "field 'saleOrderConfirmLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceOrderConfirmFragment target = this.target;
    // A second unbind fails here, before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.saleOrderConfirmNoDefault = null;
    target.saleOrderComfirmPhone = null;
    target.saleOrderConfirmRecevier = null;
    target.saleOrderConfirmAddress = null;
    target.saleOrderConfirmHasDefault = null;
    target.saleOrderConfirmDefaultAddress = null;
    target.saleOrderConfirmTotalAmount = null;
    target.saleOrderConfirmSubmit = null;
    target.toolbar = null;
    target.saleOrderConfirmLv = null;

    // Removing the listeners drops their references to the fragment from the views.
    saleOrderConfirmDefaultAddressView.setOnClickListener(null);
    saleOrderConfirmDefaultAddressView = null;
    saleOrderConfirmSubmitView.setOnClickListener(null);
    saleOrderConfirmSubmitView = null;
  }
}

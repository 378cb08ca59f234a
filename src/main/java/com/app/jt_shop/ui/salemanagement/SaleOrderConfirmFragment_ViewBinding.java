/*
 * Binds the views of the order-confirm screen to the fragment's fields, looking each one up by id
 * in the inflated root view. Two of those views, the default-address block and the submit block,
 * also get click listeners that both forward to the fragment's single onViewClicked method. The
 * two clickable views are kept in their own fields so that unbind can remove their listeners.
 * unbind clears every field and listener, and calling it twice throws.
 */
package com.app.jt_shop.ui.salemanagement;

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

public class SaleOrderConfirmFragment_ViewBinding implements Unbinder {
  private SaleOrderConfirmFragment target;

  /**
   * Keeps the default-address view so that unbind can later remove its click listener.
   */
  private View view2131231305;

  /**
   * Keeps the submit view for the same reason: its listener is removed in unbind.
   */
  private View view2131231314;

  @UiThread
  public SaleOrderConfirmFragment_ViewBinding(final SaleOrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saleOrderConfirmRecevier = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_recevier, "field 'saleOrderConfirmRecevier'", TextView.class);
    target.saleOrderComfirmPhone = Utils.findRequiredViewAsType(source, R.id.sale_order_comfirm_phone, "field 'saleOrderComfirmPhone'", TextView.class);
    target.saleOrderConfirmAddress = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_address, "field 'saleOrderConfirmAddress'", TextView.class);
    // The view is first looked up as a plain View because it is used twice: cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.sale_order_confirm_defaultAddress, "field 'saleOrderConfirmDefaultAddress' and method 'onViewClicked'");
    target.saleOrderConfirmDefaultAddress = Utils.castView(view, R.id.sale_order_confirm_defaultAddress, "field 'saleOrderConfirmDefaultAddress'", LinearLayout.class);
    view2131231305 = view;
    // A debouncing listener ignores repeat clicks until the main thread resets it, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views end up in this same method, so onViewClicked has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.saleOrderConfirmLv = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_lv, "field 'saleOrderConfirmLv'", ListView.class);
    target.saleOrderConfirmTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_totalAmount, "field 'saleOrderConfirmTotalAmount'", TextView.class);
    // The submit block is bound the same way as the default-address block: it is cast into its
    // field, kept for unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sale_order_confirm_submit, "field 'saleOrderConfirmSubmit' and method 'onViewClicked'");
    target.saleOrderConfirmSubmit = Utils.castView(view, R.id.sale_order_confirm_submit, "field 'saleOrderConfirmSubmit'", LinearLayout.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-default and has-default blocks are only bound here. Nothing in this binding shows or
    // hides them.
    target.saleOrderConfirmNoDefault = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_noDefault, "field 'saleOrderConfirmNoDefault'", LinearLayout.class);
    target.saleOrderConfirmHasDefault = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_hasDefault, "field 'saleOrderConfirmHasDefault'", LinearLayout.class);
    target.saleOrderGiftLv = Utils.findRequiredViewAsType(source, R.id.sale_order_gift_lv, "field 'saleOrderGiftLv'", ListView.class);
    target.saleOrderGiftLl = Utils.findRequiredViewAsType(source, R.id.sale_order_gift_ll, "field 'saleOrderGiftLl'", TextView.class);
    target.firstGiftTv = Utils.findRequiredViewAsType(source, R.id.first_gift_tv, "field 'firstGiftTv'", TextView.class);
    target.firstGiftLv = Utils.findRequiredViewAsType(source, R.id.first_gift_lv, "field 'firstGiftLv'", ListView.class);
    target.logisticsFeeTv = Utils.findRequiredViewAsType(source, R.id.logistics_fee, "field 'logisticsFeeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderConfirmFragment target = this.target;
    // Once target has been set to null, any later unbind call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saleOrderConfirmRecevier = null;
    target.saleOrderComfirmPhone = null;
    target.saleOrderConfirmAddress = null;
    target.saleOrderConfirmDefaultAddress = null;
    target.saleOrderConfirmLv = null;
    target.saleOrderConfirmTotalAmount = null;
    target.saleOrderConfirmSubmit = null;
    target.saleOrderConfirmNoDefault = null;
    target.saleOrderConfirmHasDefault = null;
    target.saleOrderGiftLv = null;
    target.saleOrderGiftLl = null;
    target.firstGiftTv = null;
    target.firstGiftLv = null;
    target.logisticsFeeTv = null;

    // Each anonymous listener holds the fragment, so it is detached before the view reference is
    // dropped. This keeps the view from keeping the fragment alive.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}

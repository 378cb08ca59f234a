/*
 * Connects a SaleOrderPurchaseSuccessFragment to its inflated view. The constructor fills the
 * toolbar and amount fields and puts a debounced click listener on the done view that calls
 * onViewClicked; unbind undoes all three. The constructor runs once per view and unbind runs once
 * after it; a second unbind throws because target is already null.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Binds the payment-success page's views and routes the 完成 button to onViewClicked.
 */
public class SaleOrderPurchaseSuccessFragment_ViewBinding implements Unbinder {
  private SaleOrderPurchaseSuccessFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for the done
   * view.
   */
  private View purchaseSuccessDoneView;

  @UiThread
  public SaleOrderPurchaseSuccessFragment_ViewBinding(final SaleOrderPurchaseSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.purchaseSuccessAmount = Utils.findRequiredViewAsType(source, R.id.purchase_success_amount, "field 'purchaseSuccessAmount'", TextView.class);
    // The lookup is required, so a layout without purchase_success_done makes construction throw
    // instead of leaving the button without a listener.
    view = Utils.findRequiredView(source, R.id.purchase_success_done, "method 'onViewClicked'");
    purchaseSuccessDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderPurchaseSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.purchaseSuccessAmount = null;

    // The anonymous listener holds the fragment, so clearing it breaks the view's reference back
    // to the fragment.
    purchaseSuccessDoneView.setOnClickListener(null);
    purchaseSuccessDoneView = null;
  }
}

/*
 * Connects PurchaseFragment to its layout. It finds the trade button, balance text, list and
 * status view, stores them in the fragment's fields, and sends trade-button clicks to
 * onViewClicked. The button view is kept so that unbind can remove its listener as well as
 * clearing the fields.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View purchaseTradeView;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, since a missing button would
    // break both.
    view = Utils.findRequiredView(source, R.id.purchase_trade, "field 'purchaseTrade' and method 'onViewClicked'");
    target.purchaseTrade = Utils.castView(view, R.id.purchase_trade, "field 'purchaseTrade'", TextView.class);
    purchaseTradeView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.purchaseBalance = Utils.findRequiredViewAsType(source, R.id.purchase_balance, "field 'purchaseBalance'", TextView.class);
    target.purchaseLv = Utils.findRequiredViewAsType(source, R.id.purchase_lv, "field 'purchaseLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseTrade = null;
    target.purchaseBalance = null;
    target.purchaseLv = null;
    target.multipleStatusView = null;

    // Removing the listener drops its hold on the fragment, which the anonymous listener keeps
    // through the captured target.
    purchaseTradeView.setOnClickListener(null);
    purchaseTradeView = null;
  }
}

/*
 * Finds the four views of PurchaseFragment's layout, stores them in its fields and routes clicks
 * on the trade view to onViewClicked through a debouncing listener. unbind reverses this only
 * once: it nulls the fields, removes the listener, and a second call throws IllegalStateException.
 */
package com.app.jt_shop.ui.accountinfo;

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
   * Kept here so unbind can remove its click listener after the fragment's field is nulled.
   */
  private View purchaseTradeView;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time with this description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.purchase_trade, "field 'purchaseTrade' and method 'onViewClicked'");
    target.purchaseTrade = Utils.castView(view, R.id.purchase_trade, "field 'purchaseTrade'", TextView.class);
    purchaseTradeView = view;
    // The debouncing listener keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.purchaseTrade = null;
    target.purchaseBalance = null;
    target.purchaseLv = null;
    target.multipleStatusView = null;

    purchaseTradeView.setOnClickListener(null);
    purchaseTradeView = null;
  }
}

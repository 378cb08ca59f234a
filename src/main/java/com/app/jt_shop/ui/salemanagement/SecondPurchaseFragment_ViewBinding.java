/*
 * Binds SecondPurchaseFragment's view fields to views found by id in the inflated layout. It also
 * routes clicks on the settlement and select-all layouts to onViewClicked through debouncing
 * listeners. unbind reverses all of it.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SecondPurchaseFragment_ViewBinding implements Unbinder {
  private SecondPurchaseFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231338;

  private View view2131231342;

  @UiThread
  public SecondPurchaseFragment_ViewBinding(final SecondPurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saleSecondPurchaseLv = Utils.findRequiredViewAsType(source, R.id.sale_secondPurchase_lv, "field 'saleSecondPurchaseLv'", ListView.class);
    target.saleSecondPurchaseTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_secondPurchase_totalAmount, "field 'saleSecondPurchaseTotalAmount'", TextView.class);
    target.saleSecondPurchaseDiscount = Utils.findRequiredViewAsType(source, R.id.sale_secondPurchase_discount, "field 'saleSecondPurchaseDiscount'", TextView.class);
    target.saleSecondPurchaseSettlementAmount = Utils.findRequiredViewAsType(source, R.id.sale_secondPurchase_settlementAmount, "field 'saleSecondPurchaseSettlementAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_secondPurchase_settlement, "field 'saleSecondPurchaseSettlement' and method 'onViewClicked'");
    target.saleSecondPurchaseSettlement = Utils.castView(view, R.id.sale_secondPurchase_settlement, "field 'saleSecondPurchaseSettlement'", LinearLayout.class);
    view2131231338 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap doesn't run settlement
    // or select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saleSecondSelectAll = Utils.findRequiredViewAsType(source, R.id.sale_second_selectAll, "field 'saleSecondSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sale_select_selectAll_linear, "field 'saleSelectSelectAllLinear' and method 'onViewClicked'");
    target.saleSelectSelectAllLinear = Utils.castView(view, R.id.sale_select_selectAll_linear, "field 'saleSelectSelectAllLinear'", LinearLayout.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondRefresh = Utils.findRequiredViewAsType(source, R.id.second_refresh, "field 'secondRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondPurchaseFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saleSecondPurchaseLv = null;
    target.saleSecondPurchaseTotalAmount = null;
    target.saleSecondPurchaseDiscount = null;
    target.saleSecondPurchaseSettlementAmount = null;
    target.saleSecondPurchaseSettlement = null;
    target.saleSecondSelectAll = null;
    target.saleSelectSelectAllLinear = null;
    target.secondRefresh = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
  }
}

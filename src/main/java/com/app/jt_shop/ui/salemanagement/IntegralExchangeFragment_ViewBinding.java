/*
 * Connects IntegralExchangeFragment's view fields to views in the inflated layout and wires three
 * of those views to the fragment's onViewClicked(View). The constructor looks up each view by id
 * and stores it in the fragment field. It also keeps its own reference to each clickable view.
 * unbind() later nulls the fragment fields and uses those kept references to detach the listeners.
 * It works once per binding, and a second call throws.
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

/**
 * Binds the fragment's views and routes clicks on the select-all row, the settlement amount and
 * the settlement button around it to the fragment's onViewClicked(View).
 */
public class IntegralExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() knows it has
   * already run.
   */
  private IntegralExchangeFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind() can still remove
   * their listeners after it has nulled the fragment's fields.
   */
  private View saleSelectSelectAllLinearView;
  private View saleIntegralSettlementAmountView;

  private View saleIntegralSettlementView;

  @UiThread
  public IntegralExchangeFragment_ViewBinding(IntegralExchangeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saleIntegralLv = Utils.findRequiredViewAsType(source, R.id.sale_integral_lv, "field 'saleIntegralLv'", ListView.class);
    target.secondRefresh = Utils.findRequiredViewAsType(source, R.id.second_refresh, "field 'secondRefresh'", SwipeRefreshLayout.class);
    target.saleSecondSelectAll = Utils.findRequiredViewAsType(source, R.id.sale_second_selectAll, "field 'saleSecondSelectAll'", ImageView.class);
    // The select-all row is first found as a plain View, so that one object can be cast into the
    // fragment field, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.sale_select_selectAll_linear, "field 'saleSelectSelectAllLinear' and method 'onViewClicked'");
    target.saleSelectSelectAllLinear = Utils.castView(view, R.id.sale_select_selectAll_linear, "field 'saleSelectSelectAllLinear'", LinearLayout.class);
    saleSelectSelectAllLinearView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks. Each of the three clickable views
    // passes itself as p0, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saleIntegralTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_integral_totalAmount, "field 'saleIntegralTotalAmount'", TextView.class);
    target.saleIntegralDiscount = Utils.findRequiredViewAsType(source, R.id.sale_integral_discount, "field 'saleIntegralDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_integral_settlementAmount, "field 'saleIntegralSettlementAmount' and method 'onViewClicked'");
    target.saleIntegralSettlementAmount = Utils.castView(view, R.id.sale_integral_settlementAmount, "field 'saleIntegralSettlementAmount'", TextView.class);
    saleIntegralSettlementAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_integral_settlement, "field 'saleIntegralSettlement' and method 'onViewClicked'");
    target.saleIntegralSettlement = Utils.castView(view, R.id.sale_integral_settlement, "field 'saleIntegralSettlement'", LinearLayout.class);
    saleIntegralSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeFragment target = this.target;
    // Checking and clearing target before anything else makes a second unbind() fail at once
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saleIntegralLv = null;
    target.secondRefresh = null;
    target.saleSecondSelectAll = null;
    target.saleSelectSelectAllLinear = null;
    target.saleIntegralTotalAmount = null;
    target.saleIntegralDiscount = null;
    target.saleIntegralSettlementAmount = null;
    target.saleIntegralSettlement = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target, so the
    // views no longer point at the fragment.
    saleSelectSelectAllLinearView.setOnClickListener(null);
    saleSelectSelectAllLinearView = null;
    saleIntegralSettlementAmountView.setOnClickListener(null);
    saleIntegralSettlementAmountView = null;
    saleIntegralSettlementView.setOnClickListener(null);
    saleIntegralSettlementView = null;
  }
}

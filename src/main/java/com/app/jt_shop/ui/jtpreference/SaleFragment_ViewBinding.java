/*
 * Connects SaleFragment's annotated fields to views in its inflated layout and routes settlement
 * clicks to onViewClicked, then undoes both on unbind. ButterKnife.bind creates it, and the
 * fragment keeps it as the Unbinder that onDestroyView calls.
 */
package com.app.jt_shop.ui.jtpreference;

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

public class SaleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private SaleFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's field has been
   * nulled.
   */
  private View salePreferenceSettlementView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.salePreferenceLv = Utils.findRequiredViewAsType(source, R.id.sale_preference_lv, "field 'salePreferenceLv'", ListView.class);
    target.preferenceRefresh = Utils.findRequiredViewAsType(source, R.id.preference_refresh, "field 'preferenceRefresh'", SwipeRefreshLayout.class);
    target.salePreferenceSelectAll = Utils.findRequiredViewAsType(source, R.id.sale_preference_selectAll, "field 'salePreferenceSelectAll'", ImageView.class);
    target.saleSelectSelectAllLinear = Utils.findRequiredViewAsType(source, R.id.sale_select_selectAll_linear, "field 'saleSelectSelectAllLinear'", LinearLayout.class);
    target.salePreferenceTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_preference_totalAmount, "field 'salePreferenceTotalAmount'", TextView.class);
    target.salePreferenceDiscount = Utils.findRequiredViewAsType(source, R.id.sale_preference_discount, "field 'salePreferenceDiscount'", TextView.class);
    target.salePreferenceSettlementAmount = Utils.findRequiredViewAsType(source, R.id.sale_preference_settlementAmount, "field 'salePreferenceSettlementAmount'", TextView.class);
    // The settlement view is looked up untyped and then cast for the field, because the same view
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.sale_preference_settlement, "field 'salePreferenceSettlement' and method 'onViewClicked'");
    target.salePreferenceSettlement = Utils.castView(view, R.id.sale_preference_settlement, "field 'salePreferenceSettlement'", LinearLayout.class);
    salePreferenceSettlementView = view;
    // DebouncingOnClickListener ignores a further click until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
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
    SaleFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.salePreferenceLv = null;
    target.preferenceRefresh = null;
    target.salePreferenceSelectAll = null;
    target.saleSelectSelectAllLinear = null;
    target.salePreferenceTotalAmount = null;
    target.salePreferenceDiscount = null;
    target.salePreferenceSettlementAmount = null;
    target.salePreferenceSettlement = null;

    // Removing the listener stops later clicks from reaching the fragment once its views are
    // released.
    salePreferenceSettlementView.setOnClickListener(null);
    salePreferenceSettlementView = null;
  }
}

/*
 * Binds JoinTypeChangeFragment's six view fields to the inflated layout and sends clicks on the
 * settlement row to onViewClicked(), which takes no view argument. unbind() reverses this once by
 * nulling the fields and detaching the single listener; a second call throws.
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

public class JoinTypeChangeFragment_ViewBinding implements Unbinder {
  private JoinTypeChangeFragment target;

  /**
   * Kept apart from the fragment field so unbind() can still remove the listener after it has
   * nulled that field.
   */
  private View saleJoinTypeChangeSettlementView;

  @UiThread
  public JoinTypeChangeFragment_ViewBinding(JoinTypeChangeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.saleJoinTypeChangeLv = Utils.findRequiredViewAsType(source, R.id.sale_join_type_change_lv, "field 'saleJoinTypeChangeLv'", ListView.class);
    target.saleJoinTypeChangeTotalAmount = Utils.findRequiredViewAsType(source, R.id.sale_join_type_change_totalAmount, "field 'saleJoinTypeChangeTotalAmount'", TextView.class);
    target.saleJoinTypeChangeSettlementRealAmount = Utils.findRequiredViewAsType(source, R.id.sale_join_type_change_real_totalAmount, "field 'saleJoinTypeChangeSettlementRealAmount'", TextView.class);
    // The error text for the settlement row names both the field and the click method, since a
    // missing view breaks both.
    view = Utils.findRequiredView(source, R.id.sale_join_type_change_settlement, "field 'saleJoinTypeChangeSettlement' and method 'onViewClicked'");
    target.saleJoinTypeChangeSettlement = Utils.castView(view, R.id.sale_join_type_change_settlement, "field 'saleJoinTypeChangeSettlement'", LinearLayout.class);
    saleJoinTypeChangeSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the fragment's handler takes no parameter.
        target.onViewClicked();
      }
    });
    target.saleJoinTypeChangeSettlementAmount = Utils.findRequiredViewAsType(source, R.id.sale_join_type_change_settlementAmount, "field 'saleJoinTypeChangeSettlementAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTypeChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw.
    this.target = null;

    target.toolbar = null;
    target.saleJoinTypeChangeLv = null;
    target.saleJoinTypeChangeTotalAmount = null;
    target.saleJoinTypeChangeSettlementRealAmount = null;
    target.saleJoinTypeChangeSettlement = null;
    target.saleJoinTypeChangeSettlementAmount = null;

    // Detaching the listener releases the fragment reference that the listener captured.
    saleJoinTypeChangeSettlementView.setOnClickListener(null);
    saleJoinTypeChangeSettlementView = null;
  }
}

/*
 * Connects VoucherAddFragment's view fields to the views with matching ids in the inflated layout.
 * It also wires the confirm image to onViewClicked through a debouncing listener. unbind reverses
 * both and may run only once per binding.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class VoucherAddFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private VoucherAddFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addConfirmView;

  @UiThread
  public VoucherAddFragment_ViewBinding(final VoucherAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. The message names
    // the field so the failing binding can be found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.add_logistics_company, "field 'addLogisticsCompany'", MaterialSpinner.class);
    target.addLogisticNo = Utils.findRequiredViewAsType(source, R.id.add_logistic_No, "field 'addLogisticNo'", EditText.class);
    target.addType = Utils.findRequiredViewAsType(source, R.id.add_type, "field 'addType'", MaterialSpinner.class);
    target.addBalance = Utils.findRequiredViewAsType(source, R.id.add_balance, "field 'addBalance'", EditText.class);
    target.addMemo = Utils.findRequiredViewAsType(source, R.id.add_memo, "field 'addMemo'", EditText.class);
    // One view serves both the addConfirm field and the click handler, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.add_confirm, "field 'addConfirm' and method 'onViewClicked'");
    target.addConfirm = Utils.castView(view, R.id.add_confirm, "field 'addConfirm'", ImageView.class);
    addConfirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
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
    VoucherAddFragment target = this.target;
    // A second unbind fails loudly instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addLogisticsCompany = null;
    target.addLogisticNo = null;
    target.addType = null;
    target.addBalance = null;
    target.addMemo = null;
    target.addConfirm = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    addConfirmView.setOnClickListener(null);
    addConfirmView = null;
  }
}

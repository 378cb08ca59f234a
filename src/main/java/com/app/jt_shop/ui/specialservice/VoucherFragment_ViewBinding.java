/*
 * Connects VoucherFragment's list, status view and three text views to their ids. Clicks on
 * add_voucher and voucher_account both go to onViewClicked, which tells them apart by view id.
 * unbind clears the fields and listeners, and throws if it runs twice.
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

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  /**
   * Kept, like voucherAccountView, so unbind can remove the listener it set.
   */
  private View addVoucherView;

  private View voucherAccountView;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    View view;
    target.voucherBalance = Utils.findRequiredViewAsType(source, R.id.voucher_balance, "field 'voucherBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_voucher, "field 'addVoucher' and method 'onViewClicked'");
    target.addVoucher = Utils.castView(view, R.id.add_voucher, "field 'addVoucher'", TextView.class);
    addVoucherView = view;
    // The clicked view p0 is passed on because one handler serves two ids and switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw with the field name if the layout lacks the id or it has another
    // type.
    target.voucherLv = Utils.findRequiredViewAsType(source, R.id.voucher_lv, "field 'voucherLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.voucher_account, "field 'voucherAccount' and method 'onViewClicked'");
    target.voucherAccount = Utils.castView(view, R.id.voucher_account, "field 'voucherAccount'", TextView.class);
    voucherAccountView = view;
    // A separate debouncing listener per view means each button limits its own repeated taps.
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
    VoucherFragment target = this.target;
    // A second unbind fails instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherBalance = null;
    target.addVoucher = null;
    target.voucherLv = null;
    target.multipleStatusView = null;
    target.voucherAccount = null;

    // Removing the listeners drops their references to the fragment.
    addVoucherView.setOnClickListener(null);
    addVoucherView = null;
    voucherAccountView.setOnClickListener(null);
    voucherAccountView = null;
  }
}

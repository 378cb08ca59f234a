/*
 * Fills a VoucherAdapter.ViewHolder with four text views from its row layout, one lookup per id,
 * and clears them on unbind. After unbind the target is null, so unbinding twice throws
 * IllegalStateException.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class VoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.ViewHolder target;

  @UiThread
  public VoucherAdapter$ViewHolder_ViewBinding(VoucherAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout missing this id, or holding a view of the wrong type, fails while the holder is
    // built.
    target.voucherType = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherType'", TextView.class);
    target.voucherBalance = Utils.findRequiredViewAsType(source, R.id.voucher_balance, "field 'voucherBalance'", TextView.class);
    target.voucherDate = Utils.findRequiredViewAsType(source, R.id.voucher_date, "field 'voucherDate'", TextView.class);
    target.voucherMemo = Utils.findRequiredViewAsType(source, R.id.voucher_memo, "field 'voucherMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.ViewHolder target = this.target;
    // The null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherType = null;
    target.voucherBalance = null;
    target.voucherDate = null;
    target.voucherMemo = null;
  }
}

/*
 * Fills a VoucherAccountAdapter.ViewHolder with four text views from a row layout, looking up each
 * view by id, and clears them again on unbind. The constructor runs when ButterKnife.bind is
 * called on the holder. After unbind the target is null, so a second unbind throws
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

public class VoucherAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherAccountAdapter.ViewHolder target;

  @UiThread
  public VoucherAccountAdapter$ViewHolder_ViewBinding(VoucherAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its failure message, so a row layout without this id, or with
    // a view of the wrong type, fails while the holder is being built rather than later when text
    // is set.
    target.voucherAccountType = Utils.findRequiredViewAsType(source, R.id.voucher_account_type, "field 'voucherAccountType'", TextView.class);
    target.voucherAccountBalance = Utils.findRequiredViewAsType(source, R.id.voucher_account_balance, "field 'voucherAccountBalance'", TextView.class);
    target.voucherAccountDate = Utils.findRequiredViewAsType(source, R.id.voucher_account_date, "field 'voucherAccountDate'", TextView.class);
    target.voucherAccountMemo = Utils.findRequiredViewAsType(source, R.id.voucher_account_memo, "field 'voucherAccountMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAccountAdapter.ViewHolder target = this.target;
    // Rejects a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherAccountType = null;
    target.voucherAccountBalance = null;
    target.voucherAccountDate = null;
    target.voucherAccountMemo = null;
  }
}

/*
 * Connects SpecialPurchaseFragment's four view fields to the views with matching ids inside the
 * given layout, and clears them again on unbind. Each lookup fails if its view is missing or has
 * another type, so the layout must contain all four ids.
 */
package com.app.jt_shop.ui.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class SpecialPurchaseFragment_ViewBinding implements Unbinder {
  private SpecialPurchaseFragment target;

  @UiThread
  public SpecialPurchaseFragment_ViewBinding(SpecialPurchaseFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the failure message when the view cannot be found or
    // cast.
    target.prepaidLv = Utils.findRequiredViewAsType(source, R.id.prepaid_lv, "field 'prepaidLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.specialPurchaseBalance = Utils.findRequiredViewAsType(source, R.id.special_purchase_balance, "field 'specialPurchaseBalance'", TextView.class);
    target.specialPurchaseEnableBalance = Utils.findRequiredViewAsType(source, R.id.speical_purchase_enabled_balance, "field 'specialPurchaseEnableBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPurchaseFragment target = this.target;
    // unbind may run only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prepaidLv = null;
    target.multipleStatusView = null;
    target.specialPurchaseBalance = null;
    target.specialPurchaseEnableBalance = null;
  }
}

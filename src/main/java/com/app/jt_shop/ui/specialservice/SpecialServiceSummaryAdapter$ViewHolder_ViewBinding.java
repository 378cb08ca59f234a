/*
 * Fills the seven view fields of SpecialServiceSummaryAdapter.ViewHolder from one row view and
 * sets them back to null on unbind. It attaches no listeners; row clicks are set by the adapter
 * itself.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SpecialServiceSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks this binding as used up.
   */
  private SpecialServiceSummaryAdapter.ViewHolder target;

  @UiThread
  public SpecialServiceSummaryAdapter$ViewHolder_ViewBinding(
      SpecialServiceSummaryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or holds a different view type, so the row
    // layout must provide all seven ids.
    target.summaryShopNO = Utils.findRequiredViewAsType(source, R.id.summary_shopNO, "field 'summaryShopNO'", TextView.class);
    target.summaryGrade = Utils.findRequiredViewAsType(source, R.id.summary_grade, "field 'summaryGrade'", TextView.class);
    target.summaryAddress = Utils.findRequiredViewAsType(source, R.id.summary_address, "field 'summaryAddress'", TextView.class);
    target.summaryRegdate = Utils.findRequiredViewAsType(source, R.id.summary_regdate, "field 'summaryRegdate'", TextView.class);
    target.summaryEffectdate = Utils.findRequiredViewAsType(source, R.id.summary_effectdate, "field 'summaryEffectdate'", TextView.class);
    target.summaryMemo = Utils.findRequiredViewAsType(source, R.id.summary_memo, "field 'summaryMemo'", TextView.class);
    // The purchase area is a LinearLayout, which is the view the adapter puts its tap listener on.
    target.summaryPurchase = Utils.findRequiredViewAsType(source, R.id.summary_purchase, "field 'summaryPurchase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceSummaryAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the row views themselves are left as they are.
    target.summaryShopNO = null;
    target.summaryGrade = null;
    target.summaryAddress = null;
    target.summaryRegdate = null;
    target.summaryEffectdate = null;
    target.summaryMemo = null;
    target.summaryPurchase = null;
  }
}

/*
 * Fills the seven TextView fields of ProfitAccountAdapter.ViewHolder from one inflated row by id,
 * and clears them on unbind. The ViewHolder constructor triggers it through ButterKnife.bind, once
 * for each newly inflated row.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ProfitAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null once unbind has run.
   */
  private ProfitAccountAdapter.ViewHolder target;

  @UiThread
  public ProfitAccountAdapter$ViewHolder_ViewBinding(ProfitAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, and the
    // quoted field name appears in the message.
    target.commissionFinishtime = Utils.findRequiredViewAsType(source, R.id.commission_finishtime, "field 'commissionFinishtime'", TextView.class);
    target.commissionPaymentinfo = Utils.findRequiredViewAsType(source, R.id.commission_paymentinfo, "field 'commissionPaymentinfo'", TextView.class);
    target.commissionPaymentmoney = Utils.findRequiredViewAsType(source, R.id.commission_paymentmoney, "field 'commissionPaymentmoney'", TextView.class);
    target.commissionBalance = Utils.findRequiredViewAsType(source, R.id.commission_balance, "field 'commissionBalance'", TextView.class);
    target.commissionAuditstatus = Utils.findRequiredViewAsType(source, R.id.commission_auditstatus, "field 'commissionAuditstatus'", TextView.class);
    target.commissionAudittime = Utils.findRequiredViewAsType(source, R.id.commission_audittime, "field 'commissionAudittime'", TextView.class);
    target.commissionRemark = Utils.findRequiredViewAsType(source, R.id.commission_remark, "field 'commissionRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAccountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above
    // rather than nulling fields again.
    this.target = null;

    target.commissionFinishtime = null;
    target.commissionPaymentinfo = null;
    target.commissionPaymentmoney = null;
    target.commissionBalance = null;
    target.commissionAuditstatus = null;
    target.commissionAudittime = null;
    target.commissionRemark = null;
  }
}

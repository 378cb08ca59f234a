/*
 * Binds the ten TextView fields of a RemittanceRegistrationAdapter.ViewHolder to views looked up
 * by id under a given root, and clears them again on unbind. The constructor does every lookup at
 * once. unbind nulls the same fields and may run only once per binding.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class RemittanceRegistrationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private RemittanceRegistrationAdapter.ViewHolder target;

  @UiThread
  public RemittanceRegistrationAdapter$ViewHolder_ViewBinding(RemittanceRegistrationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under the source view
    // or is not a TextView, so a layout lacking any of these ids cannot be bound.
    target.regShopNo = Utils.findRequiredViewAsType(source, R.id.reg_shopNo, "field 'regShopNo'", TextView.class);
    target.regStatus = Utils.findRequiredViewAsType(source, R.id.reg_status, "field 'regStatus'", TextView.class);
    target.regMobile = Utils.findRequiredViewAsType(source, R.id.reg_mobile, "field 'regMobile'", TextView.class);
    target.regMoneyNum = Utils.findRequiredViewAsType(source, R.id.reg_moneyNum, "field 'regMoneyNum'", TextView.class);
    target.regConfirmMoneyNum = Utils.findRequiredViewAsType(source, R.id.reg_confirmMoneyNum, "field 'regConfirmMoneyNum'", TextView.class);
    target.regCapitalType = Utils.findRequiredViewAsType(source, R.id.reg_capitalType, "field 'regCapitalType'", TextView.class);
    target.regCurrency = Utils.findRequiredViewAsType(source, R.id.reg_currency, "field 'regCurrency'", TextView.class);
    target.regConfirmer = Utils.findRequiredViewAsType(source, R.id.reg_confirmer, "field 'regConfirmer'", TextView.class);
    target.regRegistrationTime = Utils.findRequiredViewAsType(source, R.id.reg_registrationTime, "field 'regRegistrationTime'", TextView.class);
    target.regConfirmTime = Utils.findRequiredViewAsType(source, R.id.reg_confirmTime, "field 'regConfirmTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemittanceRegistrationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call hits the check above instead of
    // reaching an already released holder.
    this.target = null;

    target.regShopNo = null;
    target.regStatus = null;
    target.regMobile = null;
    target.regMoneyNum = null;
    target.regConfirmMoneyNum = null;
    target.regCapitalType = null;
    target.regCurrency = null;
    target.regConfirmer = null;
    target.regRegistrationTime = null;
    target.regConfirmTime = null;
  }
}

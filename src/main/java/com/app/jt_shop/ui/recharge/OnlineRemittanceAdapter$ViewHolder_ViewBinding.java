/*
 * Fills the six TextView fields of an OnlineRemittanceAdapter.ViewHolder from one inflated
 * item_online row, and can set them back to null. The ViewHolder constructor creates it through
 * ButterKnife.bind but keeps no Unbinder, so the adapter never unbinds its rows.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class OnlineRemittanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineRemittanceAdapter.ViewHolder target;

  @UiThread
  public OnlineRemittanceAdapter$ViewHolder_ViewBinding(OnlineRemittanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_online lacks the id or the view is not a TextView. A layout
    // change therefore fails when the first row is inflated, and not later as a null field in
    // getView.
    target.onlineShopNo = Utils.findRequiredViewAsType(source, R.id.online_shopNo, "field 'onlineShopNo'", TextView.class);
    target.onlineOrderNo = Utils.findRequiredViewAsType(source, R.id.online_orderNo, "field 'onlineOrderNo'", TextView.class);
    target.onlineRemittanceMoney = Utils.findRequiredViewAsType(source, R.id.online_remittance_money, "field 'onlineRemittanceMoney'", TextView.class);
    target.onlineCurrency = Utils.findRequiredViewAsType(source, R.id.online_currency, "field 'onlineCurrency'", TextView.class);
    target.onlinePayStatus = Utils.findRequiredViewAsType(source, R.id.online_payStatus, "field 'onlinePayStatus'", TextView.class);
    target.onlineCreateTime = Utils.findRequiredViewAsType(source, R.id.online_createTime, "field 'onlineCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRemittanceAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineShopNo = null;
    target.onlineOrderNo = null;
    target.onlineRemittanceMoney = null;
    target.onlineCurrency = null;
    target.onlinePayStatus = null;
    target.onlineCreateTime = null;
  }
}

/*
 * Fills the seven TextView fields of an OnlineRemittanceCompareAdapter.ViewHolder from one
 * item_remittance_compare row, and can set them back to null. The ViewHolder constructor triggers
 * it through ButterKnife.bind and keeps no Unbinder, so the adapter never calls unbind.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class OnlineRemittanceCompareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineRemittanceCompareAdapter.ViewHolder target;

  @UiThread
  public OnlineRemittanceCompareAdapter$ViewHolder_ViewBinding(
      OnlineRemittanceCompareAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, when the row is first inflated,
    // and the message names the field.
    target.itemCreateTime = Utils.findRequiredViewAsType(source, R.id.item_createTime, "field 'itemCreateTime'", TextView.class);
    target.itemShopNo = Utils.findRequiredViewAsType(source, R.id.item_shopNo, "field 'itemShopNo'", TextView.class);
    target.itemOrderNo = Utils.findRequiredViewAsType(source, R.id.item_orderNo, "field 'itemOrderNo'", TextView.class);
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", TextView.class);
    target.itemCurrency = Utils.findRequiredViewAsType(source, R.id.item_currency, "field 'itemCurrency'", TextView.class);
    target.itemPayStatus = Utils.findRequiredViewAsType(source, R.id.item_payStatus, "field 'itemPayStatus'", TextView.class);
    // The pay type column is the one this row has beyond the fields of the item_online holder.
    target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_payType, "field 'itemPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRemittanceCompareAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCreateTime = null;
    target.itemShopNo = null;
    target.itemOrderNo = null;
    target.itemMoney = null;
    target.itemCurrency = null;
    target.itemPayStatus = null;
    target.itemPayType = null;
  }
}

/*
 * Connects a MarketMgtAdapter.ViewHolder to the views of one inflated item row. The constructor
 * looks up ten TextViews in the source view by id and stores each in the matching holder field.
 * unbind clears those fields and the holder reference, and it works once: a second call throws.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class MarketMgtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketMgtAdapter.ViewHolder target;

  @UiThread
  public MarketMgtAdapter$ViewHolder_ViewBinding(MarketMgtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted description, when the id is
    // absent from the row layout or the view found is not a TextView. A layout change therefore
    // fails on the first bind instead of leaving a null field to fail later.
    target.marketNo = Utils.findRequiredViewAsType(source, R.id.market_No, "field 'marketNo'", TextView.class);
    target.marketNickname = Utils.findRequiredViewAsType(source, R.id.market_nickname, "field 'marketNickname'", TextView.class);
    target.marketAddress = Utils.findRequiredViewAsType(source, R.id.market_address, "field 'marketAddress'", TextView.class);
    target.marketRegdate = Utils.findRequiredViewAsType(source, R.id.market_regdate, "field 'marketRegdate'", TextView.class);
    target.marketEffectdate = Utils.findRequiredViewAsType(source, R.id.market_effectdate, "field 'marketEffectdate'", TextView.class);
    target.marketTgGrade = Utils.findRequiredViewAsType(source, R.id.market_tgGrade, "field 'marketTgGrade'", TextView.class);
    target.marketStoreType = Utils.findRequiredViewAsType(source, R.id.market_store_type, "field 'marketStoreType'", TextView.class);
    target.marketPurchaseSearch = Utils.findRequiredViewAsType(source, R.id.market_purchaseSearch, "field 'marketPurchaseSearch'", TextView.class);
    target.marketUnReg = Utils.findRequiredViewAsType(source, R.id.market_unReg, "field 'marketUnReg'", TextView.class);
    target.operationLine = Utils.findRequiredViewAsType(source, R.id.operation_line, "field 'operationLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMgtAdapter.ViewHolder target = this.target;
    // target doubles as the bound/unbound flag. It is nulled before the fields are cleared, so a
    // repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketNo = null;
    target.marketNickname = null;
    target.marketAddress = null;
    target.marketRegdate = null;
    target.marketEffectdate = null;
    target.marketTgGrade = null;
    target.marketStoreType = null;
    target.marketPurchaseSearch = null;
    target.marketUnReg = null;
    target.operationLine = null;
  }
}

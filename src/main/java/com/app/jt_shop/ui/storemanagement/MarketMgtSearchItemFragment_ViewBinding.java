/*
 * Binds MarketMgtSearchItemFragment's eleven view fields, the toolbar and ten text views, to the
 * inflated layout by id. No click listeners are set here; the fragment attaches its own in
 * onCreateView. unbind nulls the target reference and every field, and throws on a second call.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class MarketMgtSearchItemFragment_ViewBinding implements Unbinder {
  private MarketMgtSearchItemFragment target;

  /**
   * Each lookup throws if its id is missing or its view is of the wrong type, so a broken layout
   * fails at bind time.
   */
  @UiThread
  public MarketMgtSearchItemFragment_ViewBinding(MarketMgtSearchItemFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.marketNo = Utils.findRequiredViewAsType(source, R.id.market_No, "field 'marketNo'", TextView.class);
    target.marketNickname = Utils.findRequiredViewAsType(source, R.id.market_nickname, "field 'marketNickname'", TextView.class);
    target.marketAddress = Utils.findRequiredViewAsType(source, R.id.market_address, "field 'marketAddress'", TextView.class);
    target.marketRegdate = Utils.findRequiredViewAsType(source, R.id.market_regdate, "field 'marketRegdate'", TextView.class);
    target.marketEffectdate = Utils.findRequiredViewAsType(source, R.id.market_effectdate, "field 'marketEffectdate'", TextView.class);
    target.marketShopstatus = Utils.findRequiredViewAsType(source, R.id.market_shopstatus, "field 'marketShopstatus'", TextView.class);
    target.marketTgGrade = Utils.findRequiredViewAsType(source, R.id.market_tgGrade, "field 'marketTgGrade'", TextView.class);
    target.marketStoreType = Utils.findRequiredViewAsType(source, R.id.market_store_type, "field 'marketStoreType'", TextView.class);
    target.marketPurchaseSearch = Utils.findRequiredViewAsType(source, R.id.market_purchaseSearch, "field 'marketPurchaseSearch'", TextView.class);
    target.marketUnReg = Utils.findRequiredViewAsType(source, R.id.market_unReg, "field 'marketUnReg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMgtSearchItemFragment target = this.target;
    // The null target serves as the already-unbound marker, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no views after its own
    // view is destroyed.
    target.toolbar = null;
    target.marketNo = null;
    target.marketNickname = null;
    target.marketAddress = null;
    target.marketRegdate = null;
    target.marketEffectdate = null;
    target.marketShopstatus = null;
    target.marketTgGrade = null;
    target.marketStoreType = null;
    target.marketPurchaseSearch = null;
    target.marketUnReg = null;
  }
}

/*
 * Binds a MarketMgtSearchAdapter.ViewHolder to one search row by looking up its name TextView and
 * container LinearLayout by id. unbind nulls both fields and the holder reference, and it throws
 * if called a second time.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class MarketMgtSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketMgtSearchAdapter.ViewHolder target;

  @UiThread
  public MarketMgtSearchAdapter$ViewHolder_ViewBinding(MarketMgtSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name.
    target.marketSearchUserName = Utils.findRequiredViewAsType(source, R.id.market_search_userName, "field 'marketSearchUserName'", TextView.class);
    target.marketSearchLl = Utils.findRequiredViewAsType(source, R.id.market_search_ll, "field 'marketSearchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMgtSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketSearchUserName = null;
    target.marketSearchLl = null;
  }
}

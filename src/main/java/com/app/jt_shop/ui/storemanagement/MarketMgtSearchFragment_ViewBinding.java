/*
 * Connects MarketMgtSearchFragment to its inflated layout. The constructor finds each required
 * view by id, casts it, and stores it in the fragment's fields. The clear and cancel views are
 * both routed to the single onViewClicked method. unbind undoes all of this exactly once.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class MarketMgtSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the guard against
   * clearing twice.
   */
  private MarketMgtSearchFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields first and still needs
   * these views to detach their listeners.
   */
  private View marketSearchShutView;
  private View marketSearchCancelView;

  @UiThread
  public MarketMgtSearchFragment_ViewBinding(final MarketMgtSearchFragment target, View source) {
    this.target = target;

    View view;
    target.marketSearchEt = Utils.findRequiredViewAsType(source, R.id.market_search_et, "field 'marketSearchEt'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.market_search_shut, "field 'marketSearchShut' and method 'onViewClicked'");
    target.marketSearchShut = Utils.castView(view, R.id.market_search_shut, "field 'marketSearchShut'", ImageView.class);
    marketSearchShutView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap triggers only one pop or
    // clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_search_cancel, "field 'marketSearchCancel' and method 'onViewClicked'");
    target.marketSearchCancel = Utils.castView(view, R.id.market_search_cancel, "field 'marketSearchCancel'", TextView.class);
    marketSearchCancelView = view;
    // The cancel view is wired the same way and also reaches onViewClicked, which tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marketSearchLv = Utils.findRequiredViewAsType(source, R.id.market_search_lv, "field 'marketSearchLv'", ListView.class);
    target.marketSearchCheck = Utils.findRequiredViewAsType(source, R.id.market_search_check, "field 'marketSearchCheck'", LinearLayout.class);
    target.marketSearchRefresh = Utils.findRequiredViewAsType(source, R.id.market_search_refresh, "field 'marketSearchRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMgtSearchFragment target = this.target;
    // A second unbind throws; the fragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketSearchEt = null;
    target.marketSearchShut = null;
    target.marketSearchCancel = null;
    target.marketSearchLv = null;
    target.marketSearchCheck = null;
    target.marketSearchRefresh = null;

    // Detaching the listeners stops a late click from calling into a fragment whose views are
    // already gone.
    marketSearchShutView.setOnClickListener(null);
    marketSearchShutView = null;
    marketSearchCancelView.setOnClickListener(null);
    marketSearchCancelView = null;
  }
}

/*
 * Wires MarketMgtFragment to its layout: it looks up the search row, list view and status view by
 * id, and routes clicks on the search row to onViewClicked through a debouncing listener. It keeps
 * the search view itself, so unbind can detach that listener as well as clear the fragment's
 * fields. unbind works once and throws on a second call.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class MarketMgtFragment_ViewBinding implements Unbinder {
  private MarketMgtFragment target;

  private View marketSearchView;

  @UiThread
  public MarketMgtFragment_ViewBinding(final MarketMgtFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.market_search, "field 'marketSearch' and method 'onViewClicked'");
    target.marketSearch = Utils.castView(view, R.id.market_search, "field 'marketSearch'", LinearLayout.class);
    marketSearchView = view;
    // The debouncing listener ignores further clicks until the current click has been handled, so
    // rapid taps do not post several search events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.marketLv = Utils.findRequiredViewAsType(source, R.id.market_lv, "field 'marketLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMgtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketSearch = null;
    target.marketLv = null;
    target.multipleStatusView = null;

    // Clearing the listener drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    marketSearchView.setOnClickListener(null);
    marketSearchView = null;
  }
}

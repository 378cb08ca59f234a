/*
 * Binds the fragment's toolbar, list and refresh layout from its inflated view and nulls those
 * fields on unbind.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class StoreServiceFragment_ViewBinding implements Unbinder {
  private StoreServiceFragment target;

  @UiThread
  public StoreServiceFragment_ViewBinding(StoreServiceFragment target, View source) {
    // Each lookup throws if its ID is missing from the source view and names the field in the
    // error.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storeServiceLv = Utils.findRequiredViewAsType(source, R.id.store_service_lv, "field 'storeServiceLv'", ListView.class);
    target.storeServiceRefresh = Utils.findRequiredViewAsType(source, R.id.store_service_refresh, "field 'storeServiceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServiceFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storeServiceLv = null;
    target.storeServiceRefresh = null;
  }
}

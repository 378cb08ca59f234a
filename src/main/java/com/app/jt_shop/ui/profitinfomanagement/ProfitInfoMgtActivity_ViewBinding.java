/*
 * Binds the income screen's toolbar, list and refresh layout into ProfitInfoMgtActivity's fields
 * and nulls them on unbind. The views are looked up under the window's decor view unless another
 * root view is given. Each lookup throws if the content layout lacks the id or the view found has
 * a different type.
 */
package com.app.jt_shop.ui.profitinfomanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ProfitInfoMgtActivity_ViewBinding implements Unbinder {
  private ProfitInfoMgtActivity target;

  @UiThread
  public ProfitInfoMgtActivity_ViewBinding(ProfitInfoMgtActivity target) {
    // The decor view holds the content set by setContentView, so this binding must run after that
    // call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitInfoMgtActivity_ViewBinding(ProfitInfoMgtActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commissionmgtLv = Utils.findRequiredViewAsType(source, R.id.commissionmgt_lv, "field 'commissionmgtLv'", ListView.class);
    target.commissionmgtRefresh = Utils.findRequiredViewAsType(source, R.id.commissionmgt_refresh, "field 'commissionmgtRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitInfoMgtActivity target = this.target;
    // Because target is already null after the first unbind, any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commissionmgtLv = null;
    target.commissionmgtRefresh = null;
  }
}

/*
 * Binds the four views that the bank card screen marks with @BindView and releases them again.
 * Each view is looked up by id under a root view and written into the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bankcardRv = Utils.findRequiredViewAsType(source, R.id.bankcard_rv, "field 'bankcardRv'", RecyclerView.class);
    target.bankcardSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.bankcard_swiperefreshlayout, "field 'bankcardSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bankcardRv = null;
    target.bankcardSwiperefreshlayout = null;
    target.floatingActionButton = null;
  }
}

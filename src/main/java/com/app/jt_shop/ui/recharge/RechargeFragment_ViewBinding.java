/*
 * Assigns the recharge fragment's toolbar, tab strip and pager fields from the view it is given.
 * unbind() sets them back to null and may run only once.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Binds the hub's toolbar, tab strip and pager; a missing or wrong-typed view makes the
 * constructor throw.
 */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * There is no single-argument form, so the caller must pass the fragment's inflated view as
   * source.
   */
  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets a destroyed view tree be collected while the fragment object lives
    // on.
    target.toolbar = null;
    target.tab = null;
    target.viewpager = null;
  }
}

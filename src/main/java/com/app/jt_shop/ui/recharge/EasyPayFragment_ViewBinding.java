/*
 * Fills EasyPayFragment's toolbar and easypayRoot fields from the inflated view, and clears them
 * again in unbind; ButterKnife.bind in the fragment builds it and returns it as the Unbinder.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class EasyPayFragment_ViewBinding implements Unbinder {
  private EasyPayFragment target;

  @UiThread
  public EasyPayFragment_ViewBinding(EasyPayFragment target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.easypayRoot = Utils.findRequiredViewAsType(source, R.id.easypay_root, "field 'easypayRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyPayFragment target = this.target;
    // target is set to null below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.easypayRoot = null;
  }
}

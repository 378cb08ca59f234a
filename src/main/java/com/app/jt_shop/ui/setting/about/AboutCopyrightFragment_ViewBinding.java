/*
 * Fills the toolbar and root fields of an AboutCopyrightFragment from its view and clears both on
 * unbind. It keeps no view of its own, so unbind has nothing to detach. Both lookups are required,
 * so a layout without either id makes construction throw.
 */
package com.app.jt_shop.ui.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Fills AboutCopyrightFragment's BindView fields: the toolbar and the root that holds the web page. No clicks
 * are bound.
 */
public class AboutCopyrightFragment_ViewBinding implements Unbinder {
  private AboutCopyrightFragment target;

  @UiThread
  public AboutCopyrightFragment_ViewBinding(AboutCopyrightFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCopyrightFragment target = this.target;
    // unbind nulls target first, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
  }
}

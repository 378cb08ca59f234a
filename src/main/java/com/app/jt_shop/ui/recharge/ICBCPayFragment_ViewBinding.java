/*
 * Fills ICBCPayFragment's toolbar and icbcWebview fields from the inflated layout when
 * ButterKnife.bind runs, and sets them back to null in unbind.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ICBCPayFragment_ViewBinding implements Unbinder {
  private ICBCPayFragment target;

  @UiThread
  public ICBCPayFragment_ViewBinding(ICBCPayFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, so after bind the fragment
    // never holds a null or wrongly typed field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icbcWebview = Utils.findRequiredViewAsType(source, R.id.icbc_webview, "field 'icbcWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICBCPayFragment target = this.target;
    // Only one unbind is allowed; target is cleared so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.icbcWebview = null;
  }
}

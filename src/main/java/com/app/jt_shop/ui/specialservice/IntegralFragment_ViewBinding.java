/*
 * Binds IntegralFragment's list, status view and balance text from the given view. None of them is
 * clickable, so no listeners are kept, and unbind only nulls the three fields.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  @UiThread
  public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
    this.target = target;

    target.integralLv = Utils.findRequiredViewAsType(source, R.id.integral_lv, "field 'integralLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.integralBalance = Utils.findRequiredViewAsType(source, R.id.integral_balance, "field 'integralBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind on the same binding finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralLv = null;
    target.multipleStatusView = null;
    target.integralBalance = null;
  }
}

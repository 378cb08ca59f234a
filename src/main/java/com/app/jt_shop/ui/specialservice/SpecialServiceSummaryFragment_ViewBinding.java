/*
 * Connects SpecialServiceSummaryFragment's list and status view to views in the inflated layout by
 * id. The constructor looks up both required views and assigns them to the fragment's fields.
 * unbind sets those fields to null and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class SpecialServiceSummaryFragment_ViewBinding implements Unbinder {
  private SpecialServiceSummaryFragment target;

  @UiThread
  public SpecialServiceSummaryFragment_ViewBinding(SpecialServiceSummaryFragment target,
      View source) {
    this.target = target;

    target.summartLv = Utils.findRequiredViewAsType(source, R.id.summart_lv, "field 'summartLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceSummaryFragment target = this.target;
    // A cleared target marks bindings already released; this guard makes a double unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summartLv = null;
    target.multipleStatusView = null;
  }
}

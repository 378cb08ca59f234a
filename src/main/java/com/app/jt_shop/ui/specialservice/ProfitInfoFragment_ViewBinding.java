/*
 * Finds the fragment's list and status view in the inflated layout and writes them into its
 * fields; unbind sets those fields back to null.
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

public class ProfitInfoFragment_ViewBinding implements Unbinder {
  private ProfitInfoFragment target;

  @UiThread
  public ProfitInfoFragment_ViewBinding(ProfitInfoFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails at this point, and the quoted text names the
    // field in that error.
    target.profitinfoLv = Utils.findRequiredViewAsType(source, R.id.profitinfo_lv, "field 'profitinfoLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitInfoFragment target = this.target;
    // Dropping the target before clearing makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitinfoLv = null;
    target.multipleStatusView = null;
  }
}

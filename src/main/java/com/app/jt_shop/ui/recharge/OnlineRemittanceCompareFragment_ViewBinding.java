/*
 * Created by ButterKnife.bind in OnlineRemittanceCompareFragment. It fills the toolbar and list
 * fields from the inflated layout and sets them back to null on unbind.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class OnlineRemittanceCompareFragment_ViewBinding implements Unbinder {
  private OnlineRemittanceCompareFragment target;

  @UiThread
  public OnlineRemittanceCompareFragment_ViewBinding(OnlineRemittanceCompareFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.remittanceCompareLv = Utils.findRequiredViewAsType(source, R.id.remittance_compare_lv, "field 'remittanceCompareLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRemittanceCompareFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.remittanceCompareLv = null;
  }
}

/*
 * Binds RemittanceRegistrationFragment's search field, add row and list view from the inflated
 * layout. Clicks on the add row go through a debouncing listener to the fragment's no-argument
 * onViewClicked. The add row is also kept in view2131231254, so unbind can detach its listener
 * after nulling the fragment's fields. A second unbind call throws.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class RemittanceRegistrationFragment_ViewBinding implements Unbinder {
  private RemittanceRegistrationFragment target;

  private View view2131231254;

  @UiThread
  public RemittanceRegistrationFragment_ViewBinding(final RemittanceRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    target.regSearchEt = Utils.findRequiredViewAsType(source, R.id.reg_search_et, "field 'regSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_add, "field 'regAdd' and method 'onViewClicked'");
    target.regAdd = Utils.castView(view, R.id.reg_add, "field 'regAdd'", LinearLayout.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.regLv = Utils.findRequiredViewAsType(source, R.id.reg_lv, "field 'regLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemittanceRegistrationFragment target = this.target;
    // Guards against a repeated unbind; target is nulled before the fields so the check keeps
    // failing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regSearchEt = null;
    target.regAdd = null;
    target.regLv = null;

    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}

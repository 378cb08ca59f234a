/*
 * Binds ResetLoginPasswordFragment to its layout: it fills the toolbar, the loginpwdStoreNO label,
 * the three password fields and the submit row, and routes submit clicks to the fragment's
 * no-argument onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package com.app.jt_shop.ui.setting.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ResetLoginPasswordFragment_ViewBinding implements Unbinder {
  private ResetLoginPasswordFragment target;

  private View view2131231105;

  @UiThread
  public ResetLoginPasswordFragment_ViewBinding(final ResetLoginPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginpwdStoreNO = Utils.findRequiredViewAsType(source, R.id.loginpwd_storeNO, "field 'loginpwdStoreNO'", TextView.class);
    target.loginpwdOld = Utils.findRequiredViewAsType(source, R.id.loginpwd_old, "field 'loginpwdOld'", EditText.class);
    target.loginpwdNew = Utils.findRequiredViewAsType(source, R.id.loginpwd_new, "field 'loginpwdNew'", EditText.class);
    target.loginpwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.loginpwd_new_confirm, "field 'loginpwdNewConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginpwd_submit, "field 'loginpwdSubmit' and method 'onViewClicked'");
    target.loginpwdSubmit = Utils.castView(view, R.id.loginpwd_submit, "field 'loginpwdSubmit'", LinearLayout.class);
    // Kept so unbind can remove the click listener from the submit row.
    view2131231105 = view;
    // Debouncing drops rapid repeat taps, which reduces duplicate change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPasswordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loginpwdStoreNO = null;
    target.loginpwdOld = null;
    target.loginpwdNew = null;
    target.loginpwdNewConfirm = null;
    target.loginpwdSubmit = null;

    // Detaching the listener drops its reference to the fragment.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
  }
}

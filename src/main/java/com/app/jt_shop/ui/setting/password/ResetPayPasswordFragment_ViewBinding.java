/*
 * Connects a ResetPayPasswordFragment to its views. The constructor finds the toolbar, the three
 * password fields and the submit layout in the given root view and stores them in the fragment's
 * fields. It also attaches a click handler to the submit layout that calls the fragment's
 * onViewClicked. unbind undoes this once, clearing those fields and the listener.
 */
package com.app.jt_shop.ui.setting.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ResetPayPasswordFragment_ViewBinding implements Unbinder {
  private ResetPayPasswordFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own reference to
   * the submit layout has been cleared.
   */
  private View view7f0801f1;

  @UiThread
  public ResetPayPasswordFragment_ViewBinding(final ResetPayPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.paypwdOld = Utils.findRequiredViewAsType(source, R.id.paypwd_old, "field 'paypwdOld'", EditText.class);
    target.paypwdNew = Utils.findRequiredViewAsType(source, R.id.paypwd_new, "field 'paypwdNew'", EditText.class);
    target.paypwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.paypwd_new_confirm, "field 'paypwdNewConfirm'", EditText.class);
    // Looked up as a plain View first, so that the same instance serves both the cast field and
    // the listener registration.
    view = Utils.findRequiredView(source, R.id.paypwd_submit, "field 'paypwdSubmit' and method 'onViewClicked'");
    target.paypwdSubmit = Utils.castView(view, R.id.paypwd_submit, "field 'paypwdSubmit'", LinearLayout.class);
    view7f0801f1 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPasswordFragment target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.paypwdOld = null;
    target.paypwdNew = null;
    target.paypwdNewConfirm = null;
    target.paypwdSubmit = null;

    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
  }
}

/*
 * Wires PasswordFragment to its layout: it looks up the toolbar and the two menu rows, stores them
 * in the fragment's fields and routes clicks on both rows to onViewClicked. unbind reverses every
 * step and may run only once.
 */
package com.app.jt_shop.ui.setting.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  private View view2131231277;

  private View view2131231278;

  @UiThread
  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.reset_loginpassword, "field 'resetLoginpassword' and method 'onViewClicked'");
    target.resetLoginpassword = Utils.castView(view, R.id.reset_loginpassword, "field 'resetLoginpassword'", LinearLayout.class);
    // Kept so unbind can detach the listener after the fragment's fields are cleared.
    view2131231277 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which guards
    // against a double tap pushing the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_paypassword, "field 'resetPaypassword' and method 'onViewClicked'");
    target.resetPaypassword = Utils.castView(view, R.id.reset_paypassword, "field 'resetPaypassword'", LinearLayout.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFragment target = this.target;
    // A null target means unbind already ran; a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resetLoginpassword = null;
    target.resetPaypassword = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
  }
}

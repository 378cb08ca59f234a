/*
 * Binds EditPasswordFragment's toolbar, three text fields and confirm image from the given view.
 * The confirm image gets a click listener that calls the fragment's onViewClicked(); unbind clears
 * the fields and detaches that listener.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class EditPasswordFragment_ViewBinding implements Unbinder {
  private EditPasswordFragment target;

  /**
   * Holds the confirm image so unbind can remove its listener after the fragment's field has been
   * nulled.
   */
  private View view2131231437;

  @UiThread
  public EditPasswordFragment_ViewBinding(final EditPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ssPassword = Utils.findRequiredViewAsType(source, R.id.ss_password, "field 'ssPassword'", EditText.class);
    target.ssNewPassword = Utils.findRequiredViewAsType(source, R.id.ss_new_password, "field 'ssNewPassword'", EditText.class);
    target.ssConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.ss_confirm_new_password, "field 'ssConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ss_password_confirm, "field 'ssPasswordConfirm' and method 'onViewClicked'");
    target.ssPasswordConfirm = Utils.castView(view, R.id.ss_password_confirm, "field 'ssPasswordConfirm'", ImageView.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no argument, matching onViewClicked() in the fragment, which
        // takes no View.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordFragment target = this.target;
    // The fragment calls unbind from onDestroyView; a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ssPassword = null;
    target.ssNewPassword = null;
    target.ssConfirmNewPassword = null;
    target.ssPasswordConfirm = null;

    view2131231437.setOnClickListener(null);
    view2131231437 = null;
  }
}

/*
 * Connects SetSpecialPasswordActivity's view fields to the views in its layout and routes clicks
 * on the confirm image to onViewClicked. The constructor does the lookups and attaches the
 * listener; unbind reverses both.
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

public class SetSpecialPasswordActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind clears it.
   */
  private SetSpecialPasswordActivity target;

  /**
   * The confirm view is held here as well as on the activity, so unbind can still detach its
   * listener after the activity's fields are cleared.
   */
  private View ssPasswordConfirmClickable;

  @UiThread
  public SetSpecialPasswordActivity_ViewBinding(SetSpecialPasswordActivity target) {
    // The one-argument form searches the activity window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSpecialPasswordActivity_ViewBinding(final SetSpecialPasswordActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has the wrong
    // type. The quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ssPassword = Utils.findRequiredViewAsType(source, R.id.ss_password, "field 'ssPassword'", EditText.class);
    target.ssConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ss_confirm_password, "field 'ssConfirmPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ss_password_confirm, "field 'ssPasswordConfirm' and method 'onViewClicked'");
    target.ssPasswordConfirm = Utils.castView(view, R.id.ss_password_confirm, "field 'ssPasswordConfirm'", ImageView.class);
    ssPasswordConfirmClickable = view;
    // The debouncing listener guards against rapid repeated taps, so onViewClicked is not fired
    // several times for one burst of touches.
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
    SetSpecialPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ssPassword = null;
    target.ssConfirmPassword = null;
    target.ssPasswordConfirm = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    ssPasswordConfirmClickable.setOnClickListener(null);
    ssPasswordConfirmClickable = null;
  }
}

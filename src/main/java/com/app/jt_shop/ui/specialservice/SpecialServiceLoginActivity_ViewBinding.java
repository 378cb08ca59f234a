/*
 * Connects SpecialServiceLoginActivity's toolbar, login image, username text and password field to
 * views found under a root view. It sends clicks on the login image to onViewClicked. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class SpecialServiceLoginActivity_ViewBinding implements Unbinder {
  private SpecialServiceLoginActivity target;

  /**
   * Held only so unbind can detach the login image's click listener.
   */
  private View view2131231432;

  @UiThread
  public SpecialServiceLoginActivity_ViewBinding(SpecialServiceLoginActivity target) {
    // With no root given, the activity's decor view is used, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialServiceLoginActivity_ViewBinding(final SpecialServiceLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup supplies both the ssLogin field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.ss_login, "field 'ssLogin' and method 'onViewClicked'");
    target.ssLogin = Utils.castView(view, R.id.ss_login, "field 'ssLogin'", ImageView.class);
    view2131231432 = view;
    // Debouncing means a fast double tap sends a single login request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every lookup is required, so the layout must contain all four ids with these view types.
    target.ssLoginUsername = Utils.findRequiredViewAsType(source, R.id.ss_login_username, "field 'ssLoginUsername'", TextView.class);
    target.ssLoginPassword = Utils.findRequiredViewAsType(source, R.id.ss_login_password, "field 'ssLoginPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ssLogin = null;
    target.ssLoginUsername = null;
    target.ssLoginPassword = null;

    // Removing the listener keeps taps from calling onViewClicked after the fields are nulled.
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}

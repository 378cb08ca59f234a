/*
 * Connects SpecialServiceFragment's fields to views under a given root. Each lookup throws if its
 * id is missing or has the wrong type. Clicks on the password text are routed to onViewClicked,
 * and unbind undoes all of this exactly once.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpecialServiceFragment_ViewBinding implements Unbinder {
  private SpecialServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131230986;

  @UiThread
  public SpecialServiceFragment_ViewBinding(final SpecialServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The same lookup serves both as the editSsPassword field and as the click target.
    view = Utils.findRequiredView(source, R.id.edit_ss_password, "field 'editSsPassword' and method 'onViewClicked'");
    target.editSsPassword = Utils.castView(view, R.id.edit_ss_password, "field 'editSsPassword'", TextView.class);
    view2131230986 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so onViewClicked runs once per burst of
    // clicks.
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
    SpecialServiceFragment target = this.target;
    // A second unbind is rejected, so this may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
    target.editSsPassword = null;

    // Dropping the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}

/*
 * ButterKnife binding for the add-message screen. It looks up each view by id into the activity's
 * fields and routes clicks on the category label, the type label and the confirm image to
 * onViewClicked through debouncing listeners. It keeps those three views so unbind can detach
 * their listeners. unbind nulls every bound field and works once; a second call throws.
 */
package com.app.jt_shop.ui.onlineconsulting;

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

public class ConsulttingAddActivity_ViewBinding implements Unbinder {
  private ConsulttingAddActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131230755;

  private View view2131230757;

  private View view2131230921;

  @UiThread
  public ConsulttingAddActivity_ViewBinding(ConsulttingAddActivity target) {
    // Binds against the window's decor view, so ids are looked up across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsulttingAddActivity_ViewBinding(final ConsulttingAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws if the id is missing or the view has another type, and
    // names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_consultDiff, "field 'addConsultDiff' and method 'onViewClicked'");
    target.addConsultDiff = Utils.castView(view, R.id.add_consultDiff, "field 'addConsultDiff'", TextView.class);
    view2131230755 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_consultType, "field 'addConsultType' and method 'onViewClicked'");
    target.addConsultType = Utils.castView(view, R.id.add_consultType, "field 'addConsultType'", TextView.class);
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addConsultSubject = Utils.findRequiredViewAsType(source, R.id.add_consultSubject, "field 'addConsultSubject'", EditText.class);
    target.addConsultContent = Utils.findRequiredViewAsType(source, R.id.add_consultContent, "field 'addConsultContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.consult_add_confirm, "field 'consultAddConfirm' and method 'onViewClicked'");
    target.consultAddConfirm = Utils.castView(view, R.id.consult_add_confirm, "field 'consultAddConfirm'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsulttingAddActivity target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addConsultDiff = null;
    target.addConsultType = null;
    target.addConsultSubject = null;
    target.addConsultContent = null;
    target.consultAddConfirm = null;

    // Removing the listeners drops their references to the activity.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}

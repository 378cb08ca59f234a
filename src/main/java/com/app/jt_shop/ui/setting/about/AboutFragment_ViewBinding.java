/*
 * Connects AboutFragment's annotated fields and click handler to the views of its inflated layout.
 * The constructor looks up each view by id and fails with a message naming the field if the view
 * is missing or of the wrong type. It also gives the three row views a debouncing click listener
 * that forwards to onViewClicked. unbind reverses all of this once, nulling the fragment's fields
 * and detaching the listeners.
 */
package com.app.jt_shop.ui.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this is what makes a second unbind detectable.
   */
  private AboutFragment target;

  /**
   * The three clickable row views are kept here so unbind can still reach them to remove their
   * listeners after the fragment's own fields are cleared.
   */
  private View view7f080008;

  private View view7f080007;

  private View view7f080009;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.about_licence, "field 'aboutLicence' and method 'onViewClicked'");
    target.aboutLicence = Utils.castView(view, R.id.about_licence, "field 'aboutLicence'", LinearLayout.class);
    view7f080008 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not push the same fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_copyright, "field 'aboutCopyright' and method 'onViewClicked'");
    target.aboutCopyright = Utils.castView(view, R.id.about_copyright, "field 'aboutCopyright'", LinearLayout.class);
    view7f080007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_update, "field 'aboutUpdate' and method 'onViewClicked'");
    target.aboutUpdate = Utils.castView(view, R.id.about_update, "field 'aboutUpdate'", LinearLayout.class);
    view7f080009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // currentVersion has no click handler, so only the typed lookup is needed.
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.currentversion, "field 'currentVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // The first call nulls target, so calling unbind a second time throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aboutLicence = null;
    target.aboutCopyright = null;
    target.aboutUpdate = null;
    target.currentVersion = null;

    // Removing the listeners drops their references to the fragment, since each anonymous listener
    // captured target.
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
    view7f080007.setOnClickListener(null);
    view7f080007 = null;
    view7f080009.setOnClickListener(null);
    view7f080009 = null;
  }
}

/*
 * Binds StoreMgtEditFragment's toolbar, save button, name field and address view. Clicks on the
 * save and address views are routed to the fragment's onViewClicked. unbind clears the fields and
 * removes both click listeners, so the views no longer reach the fragment through them.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class StoreMgtEditFragment_ViewBinding implements Unbinder {
  private StoreMgtEditFragment target;

  /**
   * Kept only so unbind can remove the click listeners after the fragment's fields are nulled.
   */
  private View storeEditSaveView;
  private View storeEditAddressView;

  @UiThread
  public StoreMgtEditFragment_ViewBinding(final StoreMgtEditFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.store_edit_save, "field 'storeEditSave' and method 'onViewClicked'");
    target.storeEditSave = Utils.castView(view, R.id.store_edit_save, "field 'storeEditSave'", TextView.class);
    storeEditSaveView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeEditNickname = Utils.findRequiredViewAsType(source, R.id.store_edit_nickname, "field 'storeEditNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_edit_address, "field 'storeEditAddress' and method 'onViewClicked'");
    target.storeEditAddress = Utils.castView(view, R.id.store_edit_address, "field 'storeEditAddress'", TextView.class);
    storeEditAddressView = view;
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
    StoreMgtEditFragment target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storeEditSave = null;
    target.storeEditNickname = null;
    target.storeEditAddress = null;

    // Removing the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    storeEditSaveView.setOnClickListener(null);
    storeEditSaveView = null;
    storeEditAddressView.setOnClickListener(null);
    storeEditAddressView = null;
  }
}

/*
 * Binds StoreMgtWarrantActivity's views to its fields and sends clicks on four of them to its
 * single onViewClicked handler. The constructor looks up each view by ID inside a source view and
 * stores it in a target field. The four clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners later. Unbind may run only once: it nulls the target
 * fields, removes the listeners and drops its own references, and a second call throws.
 */
package com.app.jt_shop.ui.storemanagement;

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

public class StoreMgtWarrantActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that to detect a repeated call.
   */
  private StoreMgtWarrantActivity target;

  private View warrantImageView;

  private View warrantSubmitView;

  private View warrantOperationStyleView;

  private View warrantOperationAddressView;

  /**
   * Searches from the activity window's decor view, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public StoreMgtWarrantActivity_ViewBinding(StoreMgtWarrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMgtWarrantActivity_ViewBinding(final StoreMgtWarrantActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the ID is not under source, and the message text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.warrant_image, "field 'warrantImage' and method 'onViewClicked'");
    target.warrantImage = Utils.castView(view, R.id.warrant_image, "field 'warrantImage'", ImageView.class);
    warrantImageView = view;
    // The debouncing listener drops clicks that arrive too soon after another, so rapid taps reach
    // onViewClicked once. All four clickable views share this handler, so it must tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warrantCompanyName = Utils.findRequiredViewAsType(source, R.id.warrant_companyName, "field 'warrantCompanyName'", EditText.class);
    target.warrantOrgCode = Utils.findRequiredViewAsType(source, R.id.warrant_orgCode, "field 'warrantOrgCode'", EditText.class);
    target.warrantRegLocation = Utils.findRequiredViewAsType(source, R.id.warrant_regLocation, "field 'warrantRegLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.warrant_submit, "field 'warrantSubmit' and method 'onViewClicked'");
    target.warrantSubmit = Utils.castView(view, R.id.warrant_submit, "field 'warrantSubmit'", TextView.class);
    warrantSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warrant_operation_style, "field 'warrantOperationStyle' and method 'onViewClicked'");
    target.warrantOperationStyle = Utils.castView(view, R.id.warrant_operation_style, "field 'warrantOperationStyle'", TextView.class);
    warrantOperationStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warrant_operation_address, "field 'warrantOperationAddress' and method 'onViewClicked'");
    target.warrantOperationAddress = Utils.castView(view, R.id.warrant_operation_address, "field 'warrantOperationAddress'", TextView.class);
    warrantOperationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warrantAddressDetail = Utils.findRequiredViewAsType(source, R.id.warrant_address_detail, "field 'warrantAddressDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMgtWarrantActivity target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.warrantImage = null;
    target.warrantCompanyName = null;
    target.warrantOrgCode = null;
    target.warrantRegLocation = null;
    target.warrantSubmit = null;
    target.warrantOperationStyle = null;
    target.warrantOperationAddress = null;
    target.warrantAddressDetail = null;

    // Listener removal needs the kept views because the target's fields were just nulled.
    // warrantImageView is the same object that the warrantImage field held.
    warrantImageView.setOnClickListener(null);
    warrantImageView = null;
    warrantSubmitView.setOnClickListener(null);
    warrantSubmitView = null;
    warrantOperationStyleView.setOnClickListener(null);
    warrantOperationStyleView = null;
    warrantOperationAddressView.setOnClickListener(null);
    warrantOperationAddressView = null;
  }
}

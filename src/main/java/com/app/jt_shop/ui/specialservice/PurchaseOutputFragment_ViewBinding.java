/*
 * Connects PurchaseOutputFragment's fields to the views of its inflated layout and routes clicks
 * on the confirm image to onViewClicked. The constructor fills the fields and attaches the
 * listener; unbind reverses both and may run only once.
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

public class PurchaseOutputFragment_ViewBinding implements Unbinder {
  private PurchaseOutputFragment target;

  /**
   * Keeps the confirm view so unbind can detach its listener after the fragment's field has been
   * set to null.
   */
  private View view2131231200;

  @UiThread
  public PurchaseOutputFragment_ViewBinding(final PurchaseOutputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has a different type,
    // so the layout and the fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.outputNo = Utils.findRequiredViewAsType(source, R.id.output_No, "field 'outputNo'", TextView.class);
    target.outputIntoAccount = Utils.findRequiredViewAsType(source, R.id.output_intoAccount, "field 'outputIntoAccount'", EditText.class);
    target.outputMoney = Utils.findRequiredViewAsType(source, R.id.output_money, "field 'outputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.output_confirm, "field 'outputConfirm' and method 'onViewClicked'");
    target.outputConfirm = Utils.castView(view, R.id.output_confirm, "field 'outputConfirm'", ImageView.class);
    view2131231200 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOutputFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.outputNo = null;
    target.outputIntoAccount = null;
    target.outputMoney = null;
    target.outputConfirm = null;
    target.shopName = null;

    view2131231200.setOnClickListener(null);
    view2131231200 = null;
  }
}

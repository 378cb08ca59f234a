/*
 * Binds SaleMgtFragment's view fields from an inflated layout and wires its two clickable views to
 * onViewClicked. The constructor looks up each view by ID and checks its type. unbind nulls those
 * fields and detaches the listeners, and may run only once.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class SaleMgtFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A second unbind then throws IllegalStateException.
   */
  private SaleMgtFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231345;

  private View view2131231084;

  @UiThread
  public SaleMgtFragment_ViewBinding(final SaleMgtFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout or the view has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.salemgt_purchase, "field 'salemgtPurchase' and method 'onViewClicked'");
    target.salemgtPurchase = Utils.castView(view, R.id.salemgt_purchase, "field 'salemgtPurchase'", TextView.class);
    view2131231345 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saleSearchEt = Utils.findRequiredViewAsType(source, R.id.sale_search_et, "field 'saleSearchEt'", EditText.class);
    target.salemgtLv = Utils.findRequiredViewAsType(source, R.id.salemgt_lv, "field 'salemgtLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.joinTypeChange, "field 'joinTypeChange' and method 'onViewClicked'");
    target.joinTypeChange = Utils.castView(view, R.id.joinTypeChange, "field 'joinTypeChange'", TextView.class);
    view2131231084 = view;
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
    SaleMgtFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.salemgtPurchase = null;
    target.saleSearchEt = null;
    target.salemgtLv = null;
    target.multipleStatusView = null;
    target.joinTypeChange = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}

/*
 * Connects VoucherAccountFragment's toolbar, list, status view and eight header TextViews to views
 * in its layout by id, and clears them on unbind. Each field the fragment marks with @BindView
 * gets one lookup here and one null assignment in unbind. After unbind the target is dropped, so a
 * second call throws IllegalStateException.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class VoucherAccountFragment_ViewBinding implements Unbinder {
  private VoucherAccountFragment target;

  @UiThread
  public VoucherAccountFragment_ViewBinding(VoucherAccountFragment target, View source) {
    this.target = target;

    // A required lookup that finds no view with this id, or one of the wrong type, fails here,
    // during onCreateView, before the toolbar is configured.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.voucherAccountLv = Utils.findRequiredViewAsType(source, R.id.voucher_account_lv, "field 'voucherAccountLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.za0104 = Utils.findRequiredViewAsType(source, R.id.za0104, "field 'za0104'", TextView.class);
    target.za0108 = Utils.findRequiredViewAsType(source, R.id.za0108, "field 'za0108'", TextView.class);
    target.za0105 = Utils.findRequiredViewAsType(source, R.id.za0105, "field 'za0105'", TextView.class);
    target.za0109 = Utils.findRequiredViewAsType(source, R.id.za0109, "field 'za0109'", TextView.class);
    target.za0106 = Utils.findRequiredViewAsType(source, R.id.za0106, "field 'za0106'", TextView.class);
    target.za0111 = Utils.findRequiredViewAsType(source, R.id.za0111, "field 'za0111'", TextView.class);
    target.za0107 = Utils.findRequiredViewAsType(source, R.id.za0107, "field 'za0107'", TextView.class);
    target.za0112 = Utils.findRequiredViewAsType(source, R.id.za0112, "field 'za0112'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAccountFragment target = this.target;
    // Rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any callback that touches them after
    // onDestroyView would fail.
    target.toolbar = null;
    target.voucherAccountLv = null;
    target.multipleStatusView = null;
    target.za0104 = null;
    target.za0108 = null;
    target.za0105 = null;
    target.za0109 = null;
    target.za0106 = null;
    target.za0111 = null;
    target.za0107 = null;
    target.za0112 = null;
  }
}

/*
 * Connects the fragment's toolbar, status view, package name and price texts and package list to
 * the views of an inflated layout, then detaches them. The constructor takes each required view
 * from the source root by id, typed to the field's class, and assigns it straight into the
 * fragment. unbind nulls the same five fields.
 */
package com.app.jt_shop.ui.salemanagement;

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

public class ProductPackageDetailFragment_ViewBinding implements Unbinder {
  private ProductPackageDetailFragment target;

  @UiThread
  public ProductPackageDetailFragment_ViewBinding(ProductPackageDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source layout; the quoted field name only
    // feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
    target.packagePrice = Utils.findRequiredViewAsType(source, R.id.package_price, "field 'packagePrice'", TextView.class);
    target.packageLv = Utils.findRequiredViewAsType(source, R.id.package_lv, "field 'packageLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPackageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call fail the null check above
    // instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.multipleStatusView = null;
    target.packageName = null;
    target.packagePrice = null;
    target.packageLv = null;
  }
}

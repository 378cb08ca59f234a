/*
 * Fills the three TextView fields of ProductPackageDetailAdapter.ViewHolder from one list row, and
 * nulls them again in unbind(), which throws if it is called twice.
 */
package com.app.jt_shop.ui.salemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ProductPackageDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductPackageDetailAdapter.ViewHolder target;

  @UiThread
  public ProductPackageDetailAdapter$ViewHolder_ViewBinding(ProductPackageDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not a TextView.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPackageDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields is what makes the second call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productCount = null;
    target.productPrice = null;
  }
}

/*
 * Fills the six text fields of a StoreServiceAdapter.ViewHolder from a row view and nulls them
 * again on unbind.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class StoreServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreServiceAdapter.ViewHolder target;

  @UiThread
  public StoreServiceAdapter$ViewHolder_ViewBinding(StoreServiceAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder. Each lookup below throws if its ID is missing from the
    // row view and names the field in the error.
    this.target = target;

    target.serviceNo = Utils.findRequiredViewAsType(source, R.id.service_No, "field 'serviceNo'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.service_address, "field 'serviceAddress'", TextView.class);
    target.serviceRegdate = Utils.findRequiredViewAsType(source, R.id.service_regdate, "field 'serviceRegdate'", TextView.class);
    target.serviceEffectdate = Utils.findRequiredViewAsType(source, R.id.service_effectdate, "field 'serviceEffectdate'", TextView.class);
    target.serviceShopstatus = Utils.findRequiredViewAsType(source, R.id.service_shopstatus, "field 'serviceShopstatus'", TextView.class);
    target.serviceTgGrade = Utils.findRequiredViewAsType(source, R.id.service_tgGrade, "field 'serviceTgGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServiceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNo = null;
    target.serviceAddress = null;
    target.serviceRegdate = null;
    target.serviceEffectdate = null;
    target.serviceShopstatus = null;
    target.serviceTgGrade = null;
  }
}

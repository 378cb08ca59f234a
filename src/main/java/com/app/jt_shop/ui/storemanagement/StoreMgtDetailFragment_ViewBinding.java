/*
 * Connects StoreMgtDetailFragment's view fields to the inflated layout and later releases them.
 * The constructor looks up each id in the given root view and stores the view in the matching
 * fragment field. unbind nulls those fields and the stored target, so the fragment stops referring
 * to views that are gone. ButterKnife.bind in the fragment creates this object, and the fragment
 * calls unbind from onDestroyView.
 */
package com.app.jt_shop.ui.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class StoreMgtDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as already cleared.
   */
  private StoreMgtDetailFragment target;

  @UiThread
  public StoreMgtDetailFragment_ViewBinding(StoreMgtDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the given field description,
    // when the id is missing from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storeDetailNo = Utils.findRequiredViewAsType(source, R.id.store_detail_no, "field 'storeDetailNo'", TextView.class);
    target.storeDetailType = Utils.findRequiredViewAsType(source, R.id.store_detail_type, "field 'storeDetailType'", TextView.class);
    target.storeDetailCountry = Utils.findRequiredViewAsType(source, R.id.store_detail_country, "field 'storeDetailCountry'", TextView.class);
    target.storeDetailProvince = Utils.findRequiredViewAsType(source, R.id.store_detail_province, "field 'storeDetailProvince'", TextView.class);
    target.storeDetailCity = Utils.findRequiredViewAsType(source, R.id.store_detail_city, "field 'storeDetailCity'", TextView.class);
    target.storeDetailCounty = Utils.findRequiredViewAsType(source, R.id.store_detail_county, "field 'storeDetailCounty'", TextView.class);
    target.storeDetailIdentify = Utils.findRequiredViewAsType(source, R.id.store_detail_identify, "field 'storeDetailIdentify'", TextView.class);
    target.storeDetailLevel = Utils.findRequiredViewAsType(source, R.id.store_detail_level, "field 'storeDetailLevel'", TextView.class);
    target.storeDetailMgtNo = Utils.findRequiredViewAsType(source, R.id.store_detail_mgtNo, "field 'storeDetailMgtNo'", TextView.class);
    target.storeDetailMobile = Utils.findRequiredViewAsType(source, R.id.store_detail_mobile, "field 'storeDetailMobile'", TextView.class);
    target.storeDetailRegDate = Utils.findRequiredViewAsType(source, R.id.store_detail_regDate, "field 'storeDetailRegDate'", TextView.class);
    target.storeDetailEffectDate = Utils.findRequiredViewAsType(source, R.id.store_detail_effectDate, "field 'storeDetailEffectDate'", TextView.class);
    target.storeUser = Utils.findRequiredViewAsType(source, R.id.store_user, "field 'storeUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMgtDetailFragment target = this.target;
    // A second unbind throws rather than silently succeeding, because the first call nulled target
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no view
    // references after unbinding.
    target.toolbar = null;
    target.storeDetailNo = null;
    target.storeDetailType = null;
    target.storeDetailCountry = null;
    target.storeDetailProvince = null;
    target.storeDetailCity = null;
    target.storeDetailCounty = null;
    target.storeDetailIdentify = null;
    target.storeDetailLevel = null;
    target.storeDetailMgtNo = null;
    target.storeDetailMobile = null;
    target.storeDetailRegDate = null;
    target.storeDetailEffectDate = null;
    target.storeUser = null;
  }
}

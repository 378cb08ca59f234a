/*
 * Finds the order detail page's toolbar, seven TextViews and item ListView by id and stores them
 * in the fragment's fields. unbind() clears the same nine fields and may run only once.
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

/**
 * Binds the order-detail page's views to the fragment's fields; the page has no click bindings.
 */
public class SaleOrderDetailFragment_ViewBinding implements Unbinder {
  private SaleOrderDetailFragment target;

  /**
   * Every lookup is required, so the layout must contain all nine ids, each with the declared view
   * type, or this constructor throws.
   */
  @UiThread
  public SaleOrderDetailFragment_ViewBinding(SaleOrderDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailOrderName = Utils.findRequiredViewAsType(source, R.id.detail_orderName, "field 'detailOrderName'", TextView.class);
    target.detailOrderReceiver = Utils.findRequiredViewAsType(source, R.id.detail_orderReceiver, "field 'detailOrderReceiver'", TextView.class);
    target.detailLogisticNo = Utils.findRequiredViewAsType(source, R.id.detail_logisticNo, "field 'detailLogisticNo'", TextView.class);
    target.detailLogisticName = Utils.findRequiredViewAsType(source, R.id.detail_logisticName, "field 'detailLogisticName'", TextView.class);
    target.detailOrderAddress = Utils.findRequiredViewAsType(source, R.id.detail_orderAddress, "field 'detailOrderAddress'", TextView.class);
    target.detailOrderMobile = Utils.findRequiredViewAsType(source, R.id.detail_orderMobile, "field 'detailOrderMobile'", TextView.class);
    // Only the ListView itself is bound; the fragment sets its adapter.
    target.detailOrderlv = Utils.findRequiredViewAsType(source, R.id.detail_orderlv, "field 'detailOrderlv'", ListView.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, the fragment holds no references into its destroyed view tree.
    target.toolbar = null;
    target.detailOrderName = null;
    target.detailOrderReceiver = null;
    target.detailLogisticNo = null;
    target.detailLogisticName = null;
    target.detailOrderAddress = null;
    target.detailOrderMobile = null;
    target.detailOrderlv = null;
    target.detailPrice = null;
  }
}

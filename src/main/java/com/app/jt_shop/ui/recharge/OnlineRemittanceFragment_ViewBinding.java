/*
 * Created by ButterKnife.bind in OnlineRemittanceFragment. It fills five view fields and attaches
 * debounced click listeners to the add and compare layouts, and both listeners call onViewClicked.
 * The two clickable views are also kept in their own fields, because unbind removes the listeners
 * after the target's fields are cleared.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class OnlineRemittanceFragment_ViewBinding implements Unbinder {
  private OnlineRemittanceFragment target;

  private View onlineAddView;

  private View onlineCompareView;

  @UiThread
  public OnlineRemittanceFragment_ViewBinding(final OnlineRemittanceFragment target, View source) {
    this.target = target;

    target.onlineSearchEt = Utils.findRequiredViewAsType(source, R.id.online_search_et, "field 'onlineSearchEt'", EditText.class);
    View view;
    // The view is fetched untyped and then cast, because the same view needs both the field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.online_add, "field 'onlineAdd' and method 'onViewClicked'");
    target.onlineAdd = Utils.castView(view, R.id.online_add, "field 'onlineAdd'", LinearLayout.class);
    onlineAddView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap posts only one StartBrotherEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_compare, "field 'onlineCompare' and method 'onViewClicked'");
    target.onlineCompare = Utils.castView(view, R.id.online_compare, "field 'onlineCompare'", LinearLayout.class);
    onlineCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onlineLv = Utils.findRequiredViewAsType(source, R.id.online_lv, "field 'onlineLv'", ListView.class);
    // The status view is required, so a layout without multiple_status_view fails here rather than
    // later in getOnlineRemittance.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRemittanceFragment target = this.target;
    // The target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineSearchEt = null;
    target.onlineAdd = null;
    target.onlineCompare = null;
    target.onlineLv = null;
    target.multipleStatusView = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which hold
    // a reference to the fragment.
    onlineAddView.setOnClickListener(null);
    onlineAddView = null;
    onlineCompareView.setOnClickListener(null);
    onlineCompareView = null;
  }
}

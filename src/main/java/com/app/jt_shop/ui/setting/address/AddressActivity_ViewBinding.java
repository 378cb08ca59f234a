/*
 * Binds AddressActivity's toolbar, list, refresh layout and add button from its view tree, and
 * sends clicks on the add button to onViewClicked through a debouncing listener. The one-argument
 * constructor takes the window's decor view as the source. unbind is allowed once; it nulls the
 * fields and removes the listener.
 */
package com.app.jt_shop.ui.setting.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call can be caught.
   */
  private AddressActivity target;

  /**
   * The add button view is kept here so its click listener can be removed after the activity's
   * field is nulled.
   */
  private View view7f08002b;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view holds whatever setContentView inflated, so this binding only finds the views
    // after setContentView has run, as it has in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'addressListView'", ListView.class);
    target.addressRefreshLayout = Utils.findRequiredViewAsType(source, R.id.address_refreshLayout, "field 'addressRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.address_add, "field 'addressAdd' and method 'onViewClicked'");
    target.addressAdd = Utils.castView(view, R.id.address_add, "field 'addressAdd'", TextView.class);
    view7f08002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A repeated unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressListView = null;
    target.addressRefreshLayout = null;
    target.addressAdd = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f08002b.setOnClickListener(null);
    view7f08002b = null;
  }
}

/*
 * Binds the consulting screen's views into OnlineConsultingActivity's fields, sends clicks on the
 * add control to the activity's onViewClicked, and undoes both on unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one accepts any root view. Each
 * lookup throws if its id is missing from the layout or the view has a different type, so the
 * layout must contain all four ids.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class OnlineConsultingActivity_ViewBinding implements Unbinder {
  private OnlineConsultingActivity target;

  /**
   * Kept separately so that unbind can detach the click listener after the activity's own field
   * has been cleared.
   */
  private View cousultAddView;

  @UiThread
  public OnlineConsultingActivity_ViewBinding(OnlineConsultingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineConsultingActivity_ViewBinding(final OnlineConsultingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cousult_add, "field 'cousultAdd' and method 'onViewClicked'");
    target.cousultAdd = Utils.castView(view, R.id.cousult_add, "field 'cousultAdd'", LinearLayout.class);
    cousultAddView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.consultLv = Utils.findRequiredViewAsType(source, R.id.consult_lv, "field 'consultLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultingActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cousultAdd = null;
    target.consultLv = null;
    target.multipleStatusView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cousultAddView.setOnClickListener(null);
    cousultAddView = null;
  }
}

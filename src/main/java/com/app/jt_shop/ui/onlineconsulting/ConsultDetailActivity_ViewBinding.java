/*
 * Connects ConsultDetailActivity's eleven view fields to the layout by id and routes clicks on the
 * three rating rows to onViewClicked. The row views are also kept in fields of their own, so
 * unbind can remove their listeners after it nulls the activity's fields. A missing id or a wrong
 * view type throws during construction, with a message naming the field and the method.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  private ConsultDetailActivity target;

  /**
   * Kept so unbind can detach the listener even after target's field is cleared.
   */
  private View detailVeryGoodView;

  private View detailGoodView;

  private View detailBadView;

  @UiThread
  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Uses the window's decor view as root, so the layout must be set before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable row; it goes to the activity's field, to the saved
    // view and to the listener in turn.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailCommenter = Utils.findRequiredViewAsType(source, R.id.detail_commenter, "field 'detailCommenter'", TextView.class);
    target.detailLeaveMsg = Utils.findRequiredViewAsType(source, R.id.detail_leaveMsg, "field 'detailLeaveMsg'", TextView.class);
    target.detailStaff = Utils.findRequiredViewAsType(source, R.id.detail_staff, "field 'detailStaff'", TextView.class);
    target.detailReturnMsg = Utils.findRequiredViewAsType(source, R.id.detail_returnMsg, "field 'detailReturnMsg'", TextView.class);
    target.verygoodIv = Utils.findRequiredViewAsType(source, R.id.verygood_iv, "field 'verygoodIv'", ImageView.class);
    // Looking up and casting in separate steps lets the same view object also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.detail_veryGood, "field 'detailVeryGood' and method 'onViewClicked'");
    target.detailVeryGood = Utils.castView(view, R.id.detail_veryGood, "field 'detailVeryGood'", LinearLayout.class);
    detailVeryGoodView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted reset runs on the
    // main thread, so a fast double tap submits one rating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_good, "field 'detailGood' and method 'onViewClicked'");
    target.detailGood = Utils.castView(view, R.id.detail_good, "field 'detailGood'", LinearLayout.class);
    detailGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.badIv = Utils.findRequiredViewAsType(source, R.id.bad_iv, "field 'badIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_bad, "field 'detailBad' and method 'onViewClicked'");
    target.detailBad = Utils.castView(view, R.id.detail_bad, "field 'detailBad'", LinearLayout.class);
    detailBadView = view;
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
    ConsultDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.detailCommenter = null;
    target.detailLeaveMsg = null;
    target.detailStaff = null;
    target.detailReturnMsg = null;
    target.verygoodIv = null;
    target.detailVeryGood = null;
    target.goodIv = null;
    target.detailGood = null;
    target.badIv = null;
    target.detailBad = null;

    // Removing the listeners drops the anonymous classes' hold on target, and nulling the saved
    // views releases them.
    detailVeryGoodView.setOnClickListener(null);
    detailVeryGoodView = null;
    detailGoodView.setOnClickListener(null);
    detailGoodView = null;
    detailBadView.setOnClickListener(null);
    detailBadView = null;
  }
}

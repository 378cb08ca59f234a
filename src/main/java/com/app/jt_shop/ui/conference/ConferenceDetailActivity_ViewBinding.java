/*
 * Finds each field view by id on the activity's window. The sign-up and rating views get
 * debouncing listeners that pass the clicked view to onViewClicked, which tells them apart by id.
 * unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.app.jt_shop.ui.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Binds ConferenceDetailActivity's texts and wires its sign-up and rating buttons to
 * onViewClicked.
 */
public class ConferenceDetailActivity_ViewBinding implements Unbinder {
  private ConferenceDetailActivity target;

  /**
   * The sign-up and rating views are not activity fields, so they are held here only to let unbind
   * remove their listeners.
   */
  private View detailSignView;

  private View detailEvaluateView;

  @UiThread
  public ConferenceDetailActivity_ViewBinding(ConferenceDetailActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceDetailActivity_ViewBinding(final ConferenceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup also fails if the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
    target.detailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detailType'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.detailPlace = Utils.findRequiredViewAsType(source, R.id.detail_place, "field 'detailPlace'", TextView.class);
    target.detailFee = Utils.findRequiredViewAsType(source, R.id.detail_fee, "field 'detailFee'", TextView.class);
    target.detailNum = Utils.findRequiredViewAsType(source, R.id.detail_num, "field 'detailNum'", TextView.class);
    target.detailMine = Utils.findRequiredViewAsType(source, R.id.detail_mine, "field 'detailMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_sign, "method 'onViewClicked'");
    detailSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onViewClicked switch between the two buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_evaluate, "method 'onViewClicked'");
    detailEvaluateView = view;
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
    ConferenceDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.detailName = null;
    target.detailType = null;
    target.detailTime = null;
    target.detailPlace = null;
    target.detailFee = null;
    target.detailNum = null;
    target.detailMine = null;

    // Removing the listeners drops their references to the activity from views that may outlive
    // it.
    detailSignView.setOnClickListener(null);
    detailSignView = null;
    detailEvaluateView.setOnClickListener(null);
    detailEvaluateView = null;
  }
}

/*
 * Connects PurchaseSMSFragment's fields to its layout views and wires click listeners on the four
 * choice rows and the confirm image. Each clickable view is kept in its own field so unbind can
 * remove its listener after the fragment's fields are cleared. Row clicks go to
 * onViewClicked(View). A confirm click calls the no-argument onViewClicked first and then
 * onViewClicked(View). unbind may be called only once.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class PurchaseSMSFragment_ViewBinding implements Unbinder {
  private PurchaseSMSFragment target;

  /**
   * Each of these five fields holds one clickable view. The first four hold rows one to four and
   * the last holds confirm, as the constructor assigns them.
   */
  private View view2131231409;

  private View view2131231413;

  private View view2131231411;

  private View view2131231407;

  private View view2131231406;

  @UiThread
  public PurchaseSMSFragment_ViewBinding(final PurchaseSMSFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; findRequiredView followed by castView lets the
    // same found view be both stored here and cast for the fragment's field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sms_selectOne, "field 'smsSelectOne' and method 'onViewClicked'");
    target.smsSelectOne = Utils.castView(view, R.id.sms_selectOne, "field 'smsSelectOne'", LinearLayout.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment's switch can tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_selectTwo, "field 'smsSelectTwo' and method 'onViewClicked'");
    target.smsSelectTwo = Utils.castView(view, R.id.sms_selectTwo, "field 'smsSelectTwo'", LinearLayout.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_selectThree, "field 'smsSelectThree' and method 'onViewClicked'");
    target.smsSelectThree = Utils.castView(view, R.id.sms_selectThree, "field 'smsSelectThree'", LinearLayout.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_selectFour, "field 'smsSelectFour' and method 'onViewClicked'");
    target.smsSelectFour = Utils.castView(view, R.id.sms_selectFour, "field 'smsSelectFour'", LinearLayout.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator images are not clickable, so they are only found and typed, with no listener.
    target.smsSelectOneIv = Utils.findRequiredViewAsType(source, R.id.sms_selectOne_iv, "field 'smsSelectOneIv'", ImageView.class);
    target.smsSelectTwoIv = Utils.findRequiredViewAsType(source, R.id.sms_selectTwo_iv, "field 'smsSelectTwoIv'", ImageView.class);
    target.smsSelectThreeIv = Utils.findRequiredViewAsType(source, R.id.sms_selectThree_iv, "field 'smsSelectThreeIv'", ImageView.class);
    target.smsSelectFourIv = Utils.findRequiredViewAsType(source, R.id.sms_selectFour_iv, "field 'smsSelectFourIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sms_confirm, "field 'smsConfirm', method 'onViewClicked', and method 'onViewClicked'");
    target.smsConfirm = Utils.castView(view, R.id.sms_confirm, "field 'smsConfirm'", ImageView.class);
    view2131231406 = view;
    // Both overloads are bound to confirm, so both run on each debounced click, the no-argument
    // one first. onViewClicked(View) then lands in its empty sms_confirm case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseSMSFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smsSelectOne = null;
    target.smsSelectTwo = null;
    target.smsSelectThree = null;
    target.smsSelectFour = null;
    target.smsSelectOneIv = null;
    target.smsSelectTwoIv = null;
    target.smsSelectThreeIv = null;
    target.smsSelectFourIv = null;
    target.smsConfirm = null;

    // Listeners are removed from the stored views so they stop calling into the fragment, and then
    // the references are dropped.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
  }
}

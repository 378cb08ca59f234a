/*
 * Each lookup fails fast: a missing id or a view of the wrong type throws from the constructor,
 * with a message naming the field. The seven clickable entries share one handler, so
 * MainActivity.onViewClicked(View) has to tell them apart by the view it receives. unbind() may
 * run only once; it clears every field it set and removes every listener it added.
 */
package com.app.jt_shop.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Fills MainActivity's BindView fields and routes the clicks on the drawer entries to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after that field has been set to null.
   */
  private View viewSpecialService;

  private View viewEditpassword;

  private View viewBankcard;

  private View viewEditlocation;

  private View viewApplySpecialService;

  private View viewAppExit;

  private View viewAbout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form searches the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable entry: the view is found, cast into the LinearLayout field, kept
    // for unbind, and then given a listener.
    View view;
    target.mainGv = Utils.findRequiredViewAsType(source, R.id.main_gv, "field 'mainGv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The description string names both the field and the method, so an exception for a missing id
    // points to the binding that needs it.
    view = Utils.findRequiredView(source, R.id.specialservice, "field 'specialService' and method 'onViewClicked'");
    target.specialService = Utils.castView(view, R.id.specialservice, "field 'specialService'", LinearLayout.class);
    viewSpecialService = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which keeps a double
    // tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. It is the only way onViewClicked can tell which entry was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editpassword, "field 'editpassword' and method 'onViewClicked'");
    target.editpassword = Utils.castView(view, R.id.editpassword, "field 'editpassword'", LinearLayout.class);
    viewEditpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard, "field 'bankcard' and method 'onViewClicked'");
    target.bankcard = Utils.castView(view, R.id.bankcard, "field 'bankcard'", LinearLayout.class);
    viewBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editlocation, "field 'editlocation' and method 'onViewClicked'");
    target.editlocation = Utils.castView(view, R.id.editlocation, "field 'editlocation'", LinearLayout.class);
    viewEditlocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyspecialservice, "field 'applySpecialService' and method 'onViewClicked'");
    target.applySpecialService = Utils.castView(view, R.id.applyspecialservice, "field 'applySpecialService'", LinearLayout.class);
    viewApplySpecialService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_exit, "field 'appExit' and method 'onViewClicked'");
    target.appExit = Utils.castView(view, R.id.app_exit, "field 'appExit'", LinearLayout.class);
    viewAppExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so only the field is set and nothing is kept for unbind.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than doing nothing, which exposes a duplicate call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainGv = null;
    target.recyclerView = null;
    target.specialService = null;
    target.editpassword = null;
    target.bankcard = null;
    target.editlocation = null;
    target.applySpecialService = null;
    target.appExit = null;
    target.about = null;
    target.swipeRefreshLayout = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable once it is gone.
    viewSpecialService.setOnClickListener(null);
    viewSpecialService = null;
    viewEditpassword.setOnClickListener(null);
    viewEditpassword = null;
    viewBankcard.setOnClickListener(null);
    viewBankcard = null;
    viewEditlocation.setOnClickListener(null);
    viewEditlocation = null;
    viewApplySpecialService.setOnClickListener(null);
    viewApplySpecialService = null;
    viewAppExit.setOnClickListener(null);
    viewAppExit = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}

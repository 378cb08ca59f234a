/*
 * Wires the views of a ConferenceEvaluationActivity to its fields and routes their clicks back to
 * it. The two-argument constructor looks up each required view under the given root, stores it on
 * the activity, and for each clickable view attaches a debouncing listener that calls the
 * activity's single onViewClicked handler. The view fields keep the clicked views so that unbind
 * can detach their listeners later. After unbind runs, the activity's view fields are null and
 * this object cannot be used again.
 */
package com.app.jt_shop.ui.conference;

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

/**
 * Binds one activity instance and is used once. The target field tells whether the bindings are
 * still live.
 */
public class ConferenceEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings were already cleared, and
   * unbind checks for that.
   */
  private ConferenceEvaluationActivity target;

  /**
   * Each of the sixteen view fields keeps one clickable view: the fifteen LinearLayout cells and
   * the confirm ImageView. They exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View view7f0800a6;

  private View view7f0800a8;

  private View view7f0800aa;

  private View view7f0800ac;

  private View view7f0800ae;

  private View view7f0800b0;

  private View view7f0800b2;

  private View view7f0800b4;

  private View view7f0800b6;

  private View view7f0800b8;

  private View view7f0800ba;

  private View view7f0800bc;

  private View view7f0800be;

  private View view7f0800c0;

  private View view7f0800c2;

  private View view7f0800c4;

  /**
   * Uses the window's decor view as the root, so every required view must be found somewhere in
   * the activity's whole content hierarchy. It has to run after the activity's layout is set, or
   * the lookups fail.
   */
  @UiThread
  public ConferenceEvaluationActivity_ViewBinding(ConferenceEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Builds all bindings in one pass and stores each view on the target. A required view that is
   * missing under source, or that has the wrong type, makes the Utils lookup throw, so the
   * activity never ends up half bound.
   */
  @UiThread
  public ConferenceEvaluationActivity_ViewBinding(final ConferenceEvaluationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each view is copied into its own field before the
    // variable is overwritten by the next lookup.
    View view;
    // The toolbar is bound with no click listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each cell's ImageView is only fetched and cast; it gets no listener. The activity can then
    // change the icon while the enclosing LinearLayout handles the click.
    target.conference11Iv = Utils.findRequiredViewAsType(source, R.id.conference_1_1_iv, "field 'conference11Iv'", ImageView.class);
    // Finds the view first as a plain View and then casts it. The same reference can then be
    // stored on the target, kept in a field and given a listener, and the description string names
    // both the field and the method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.conference_1_1, "field 'conference11' and method 'onViewClicked'");
    target.conference11 = Utils.castView(view, R.id.conference_1_1, "field 'conference11'", LinearLayout.class);
    // Keeps the same View that gets the listener, so unbind clears the listener on exactly this
    // view.
    view7f0800a6 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler. The handler gets the clicked view and has
        // to tell the cells and the confirm button apart by it.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the first cell, with ids conference_1_2 and conference_1_2_iv. Each later
    // cell, up to conference_4_3, repeats it with its own pair of ids.
    target.conference12Iv = Utils.findRequiredViewAsType(source, R.id.conference_1_2_iv, "field 'conference12Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_1_2, "field 'conference12' and method 'onViewClicked'");
    target.conference12 = Utils.castView(view, R.id.conference_1_2, "field 'conference12'", LinearLayout.class);
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference13Iv = Utils.findRequiredViewAsType(source, R.id.conference_1_3_iv, "field 'conference13Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_1_3, "field 'conference13' and method 'onViewClicked'");
    target.conference13 = Utils.castView(view, R.id.conference_1_3, "field 'conference13'", LinearLayout.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference14Iv = Utils.findRequiredViewAsType(source, R.id.conference_1_4_iv, "field 'conference14Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_1_4, "field 'conference14' and method 'onViewClicked'");
    target.conference14 = Utils.castView(view, R.id.conference_1_4, "field 'conference14'", LinearLayout.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference21Iv = Utils.findRequiredViewAsType(source, R.id.conference_2_1_iv, "field 'conference21Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_2_1, "field 'conference21' and method 'onViewClicked'");
    target.conference21 = Utils.castView(view, R.id.conference_2_1, "field 'conference21'", LinearLayout.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference22Iv = Utils.findRequiredViewAsType(source, R.id.conference_2_2_iv, "field 'conference22Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_2_2, "field 'conference22' and method 'onViewClicked'");
    target.conference22 = Utils.castView(view, R.id.conference_2_2, "field 'conference22'", LinearLayout.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference23Iv = Utils.findRequiredViewAsType(source, R.id.conference_2_3_iv, "field 'conference23Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_2_3, "field 'conference23' and method 'onViewClicked'");
    target.conference23 = Utils.castView(view, R.id.conference_2_3, "field 'conference23'", LinearLayout.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference24Iv = Utils.findRequiredViewAsType(source, R.id.conference_2_4_iv, "field 'conference24Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_2_4, "field 'conference24' and method 'onViewClicked'");
    target.conference24 = Utils.castView(view, R.id.conference_2_4, "field 'conference24'", LinearLayout.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference31Iv = Utils.findRequiredViewAsType(source, R.id.conference_3_1_iv, "field 'conference31Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_3_1, "field 'conference31' and method 'onViewClicked'");
    target.conference31 = Utils.castView(view, R.id.conference_3_1, "field 'conference31'", LinearLayout.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference32Iv = Utils.findRequiredViewAsType(source, R.id.conference_3_2_iv, "field 'conference32Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_3_2, "field 'conference32' and method 'onViewClicked'");
    target.conference32 = Utils.castView(view, R.id.conference_3_2, "field 'conference32'", LinearLayout.class);
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference33Iv = Utils.findRequiredViewAsType(source, R.id.conference_3_3_iv, "field 'conference33Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_3_3, "field 'conference33' and method 'onViewClicked'");
    target.conference33 = Utils.castView(view, R.id.conference_3_3, "field 'conference33'", LinearLayout.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference34Iv = Utils.findRequiredViewAsType(source, R.id.conference_3_4_iv, "field 'conference34Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_3_4, "field 'conference34' and method 'onViewClicked'");
    target.conference34 = Utils.castView(view, R.id.conference_3_4, "field 'conference34'", LinearLayout.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference41Iv = Utils.findRequiredViewAsType(source, R.id.conference_4_1_iv, "field 'conference41Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_4_1, "field 'conference41' and method 'onViewClicked'");
    target.conference41 = Utils.castView(view, R.id.conference_4_1, "field 'conference41'", LinearLayout.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference42Iv = Utils.findRequiredViewAsType(source, R.id.conference_4_2_iv, "field 'conference42Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_4_2, "field 'conference42' and method 'onViewClicked'");
    target.conference42 = Utils.castView(view, R.id.conference_4_2, "field 'conference42'", LinearLayout.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conference43Iv = Utils.findRequiredViewAsType(source, R.id.conference_4_3_iv, "field 'conference43Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conference_4_3, "field 'conference43' and method 'onViewClicked'");
    target.conference43 = Utils.castView(view, R.id.conference_4_3, "field 'conference43'", LinearLayout.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no companion ImageView; it is itself the clickable view.
    view = Utils.findRequiredView(source, R.id.conference_confirm, "field 'conferenceConfirm' and method 'onViewClicked'");
    // Cast to ImageView, not LinearLayout like the cells. If the layout changes this view's type,
    // the cast throws during binding.
    target.conferenceConfirm = Utils.castView(view, R.id.conference_confirm, "field 'conferenceConfirm'", ImageView.class);
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, on the UI thread, after which the activity's bound fields are
   * null. The anonymous listeners hold the target, so removing them stops the views from keeping
   * the activity alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConferenceEvaluationActivity target = this.target;
    // A second call finds target already null and throws, which keeps bind and unbind paired one
    // to one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that even a partial teardown marks the bindings as gone.
    this.target = null;

    // Nulls every field the constructor set on the activity. Any code in the activity that touches
    // these views after unbind will get a NullPointerException.
    target.toolbar = null;
    target.conference11Iv = null;
    target.conference11 = null;
    target.conference12Iv = null;
    target.conference12 = null;
    target.conference13Iv = null;
    target.conference13 = null;
    target.conference14Iv = null;
    target.conference14 = null;
    target.conference21Iv = null;
    target.conference21 = null;
    target.conference22Iv = null;
    target.conference22 = null;
    target.conference23Iv = null;
    target.conference23 = null;
    target.conference24Iv = null;
    target.conference24 = null;
    target.conference31Iv = null;
    target.conference31 = null;
    target.conference32Iv = null;
    target.conference32 = null;
    target.conference33Iv = null;
    target.conference33 = null;
    target.conference34Iv = null;
    target.conference34 = null;
    target.conference41Iv = null;
    target.conference41 = null;
    target.conference42Iv = null;
    target.conference42 = null;
    target.conference43Iv = null;
    target.conference43 = null;
    target.conferenceConfirm = null;

    // Each listener is removed before its field is nulled. The order matters because the field is
    // the only reference this object has to the view.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    // The confirm button's listener is removed last; after this no view bound here calls
    // onViewClicked.
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
  }
}

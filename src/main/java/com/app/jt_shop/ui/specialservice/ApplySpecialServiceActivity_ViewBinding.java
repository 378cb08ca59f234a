/*
 * Looks up the form views of ApplySpecialServiceActivity in a layout and stores them in the
 * activity's fields. It also gives seven of them a click listener that forwards to the activity's
 * onViewClicked(View). The constructor must run once the layout exists; unbind then reverses every
 * step. Three kinds of state are shared: the target reference, the activity's view fields and the
 * seven retained clickable views. Between construction and unbind, the activity can read its
 * fields and receive clicks. After unbind, its fields are null and the clickable views no longer
 * call back into it.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ApplySpecialServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a null here means the bindings
   * were already released.
   */
  private ApplySpecialServiceActivity target;

  /**
   * Each view field below keeps one clickable view. unbind needs it to remove that view's listener
   * after the activity's own field for it has been nulled.
   */
  private View view2131230804;

  private View view2131230812;

  private View view2131230805;

  private View view2131230794;

  private View view2131230791;

  private View view2131231025;

  private View view2131230793;

  @UiThread
  public ApplySpecialServiceActivity_ViewBinding(ApplySpecialServiceActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be in the
    // activity's content when this runs, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySpecialServiceActivity_ViewBinding(final ApplySpecialServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from source or the view has another type, ButterKnife throws an
    // IllegalStateException whose message includes the quoted field description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applyUsername = Utils.findRequiredViewAsType(source, R.id.apply_username, "field 'applyUsername'", EditText.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", ImageView.class);
    // Lookup and cast are separate steps so the raw View can be kept in a field and given a
    // listener. The description also names the click method for the error message.
    view = Utils.findRequiredView(source, R.id.apply_male, "field 'applyMale' and method 'onViewClicked'");
    target.applyMale = Utils.castView(view, R.id.apply_male, "field 'applyMale'", LinearLayout.class);
    view2131230804 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after a previous one, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one handler in the activity serves all seven clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    // The image and its enclosing row are bound separately. Only the row (apply_unmarried) gets a
    // click listener; the image itself is not clickable here.
    target.unmarried = Utils.findRequiredViewAsType(source, R.id.unmarried, "field 'unmarried'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_unmarried, "field 'applyUnmarried' and method 'onViewClicked'");
    target.applyUnmarried = Utils.castView(view, R.id.apply_unmarried, "field 'applyUnmarried'", LinearLayout.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyBirth = Utils.findRequiredViewAsType(source, R.id.apply_birth, "field 'applyBirth'", EditText.class);
    target.applyHeight = Utils.findRequiredViewAsType(source, R.id.apply_height, "field 'applyHeight'", EditText.class);
    target.applyLocation = Utils.findRequiredViewAsType(source, R.id.apply_location, "field 'applyLocation'", EditText.class);
    target.applyNation = Utils.findRequiredViewAsType(source, R.id.apply_nation, "field 'applyNation'", EditText.class);
    target.famale = Utils.findRequiredViewAsType(source, R.id.famale, "field 'famale'", ImageView.class);
    target.married = Utils.findRequiredViewAsType(source, R.id.married, "field 'married'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_married, "field 'applyMarried' and method 'onViewClicked'");
    target.applyMarried = Utils.castView(view, R.id.apply_married, "field 'applyMarried'", LinearLayout.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_famale, "field 'applyFamale' and method 'onViewClicked'");
    target.applyFamale = Utils.castView(view, R.id.apply_famale, "field 'applyFamale'", LinearLayout.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyWeight = Utils.findRequiredViewAsType(source, R.id.apply_weight, "field 'applyWeight'", EditText.class);
    target.applyPoliticaloutlook = Utils.findRequiredViewAsType(source, R.id.apply_politicaloutlook, "field 'applyPoliticaloutlook'", EditText.class);
    target.applyHighestdegree = Utils.findRequiredViewAsType(source, R.id.apply_highestdegree, "field 'applyHighestdegree'", EditText.class);
    target.applyMajor = Utils.findRequiredViewAsType(source, R.id.apply_major, "field 'applyMajor'", EditText.class);
    target.applyUniversity = Utils.findRequiredViewAsType(source, R.id.apply_university, "field 'applyUniversity'", EditText.class);
    target.applyAddress = Utils.findRequiredViewAsType(source, R.id.apply_address, "field 'applyAddress'", EditText.class);
    target.applyIdentity = Utils.findRequiredViewAsType(source, R.id.apply_identity, "field 'applyIdentity'", EditText.class);
    target.applyPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'applyPhone'", EditText.class);
    target.applyFamilyName = Utils.findRequiredViewAsType(source, R.id.apply_family_name, "field 'applyFamilyName'", EditText.class);
    target.applyFamilyRelationship = Utils.findRequiredViewAsType(source, R.id.apply_family_relationship, "field 'applyFamilyRelationship'", EditText.class);
    target.applyFamilyCompany = Utils.findRequiredViewAsType(source, R.id.apply_family_company, "field 'applyFamilyCompany'", EditText.class);
    target.applyFamilyPhone = Utils.findRequiredViewAsType(source, R.id.apply_family_phone, "field 'applyFamilyPhone'", EditText.class);
    // agreeImg gets no listener. Taps reach the activity through its container apply_agree, bound
    // next.
    target.agreeImg = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'agreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_agree, "field 'applyAgree' and method 'onViewClicked'");
    target.applyAgree = Utils.castView(view, R.id.apply_agree, "field 'applyAgree'", LinearLayout.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPolicy, "field 'goPolicy' and method 'onViewClicked'");
    target.goPolicy = Utils.castView(view, R.id.goPolicy, "field 'goPolicy'", LinearLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_confirm, "field 'applyConfirm' and method 'onViewClicked'");
    // Unlike the other clickable views, this one is cast to ImageView, so the layout must use an
    // ImageView for apply_confirm.
    target.applyConfirm = Utils.castView(view, R.id.apply_confirm, "field 'applyConfirm'", ImageView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding, and only on the main thread like the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplySpecialServiceActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared, so any activity code that runs after unbind sees
    // null rather than the old views.
    target.toolbar = null;
    target.applyUsername = null;
    target.male = null;
    target.applyMale = null;
    target.unmarried = null;
    target.applyUnmarried = null;
    target.applyBirth = null;
    target.applyHeight = null;
    target.applyLocation = null;
    target.applyNation = null;
    target.famale = null;
    target.married = null;
    target.applyMarried = null;
    target.applyFamale = null;
    target.applyWeight = null;
    target.applyPoliticaloutlook = null;
    target.applyHighestdegree = null;
    target.applyMajor = null;
    target.applyUniversity = null;
    target.applyAddress = null;
    target.applyIdentity = null;
    target.applyPhone = null;
    target.applyFamilyName = null;
    target.applyFamilyRelationship = null;
    target.applyFamilyCompany = null;
    target.applyFamilyPhone = null;
    target.agreeImg = null;
    target.applyAgree = null;
    target.goPolicy = null;
    target.applyConfirm = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable and stops late clicks reaching a released activity.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}

/*
 * Fills ConferenceSignActivity's thirteen view fields from its window and routes four of the views
 * to one shared click handler. The male, female, address and confirm views are both fields and
 * click targets. Each is found once, cast into its field and also held here. unbind nulls all
 * thirteen fields, removes the four listeners and throws if called a second time.
 */
package com.app.jt_shop.ui.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

/**
 * Binds ConferenceSignActivity's form and wires the address, sex and confirm views to
 * onViewClicked. The clickable views are kept so unbind can detach their listeners.
 */
public class ConferenceSignActivity_ViewBinding implements Unbinder {
  private ConferenceSignActivity target;

  /**
   * Held apart from the activity field so the listener can still be removed after unbind nulls
   * signMale.
   */
  private View signMaleView;

  private View signFemaleView;

  private View signAddressView;

  private View signConfirmView;

  @UiThread
  public ConferenceSignActivity_ViewBinding(ConferenceSignActivity target) {
    // The window's decor view serves as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceSignActivity_ViewBinding(final ConferenceSignActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails if the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signShopNo = Utils.findRequiredViewAsType(source, R.id.sign_shopNo, "field 'signShopNo'", TextView.class);
    target.signRealName = Utils.findRequiredViewAsType(source, R.id.sign_realName, "field 'signRealName'", EditText.class);
    target.signIdentity = Utils.findRequiredViewAsType(source, R.id.sign_identity, "field 'signIdentity'", EditText.class);
    target.maleImg = Utils.findRequiredViewAsType(source, R.id.male_img, "field 'maleImg'", ImageView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needs this view.
    view = Utils.findRequiredView(source, R.id.sign_male, "field 'signMale' and method 'onViewClicked'");
    target.signMale = Utils.castView(view, R.id.sign_male, "field 'signMale'", LinearLayout.class);
    signMaleView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity must
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.femaleImg = Utils.findRequiredViewAsType(source, R.id.female_img, "field 'femaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_female, "field 'signFemale' and method 'onViewClicked'");
    target.signFemale = Utils.castView(view, R.id.sign_female, "field 'signFemale'", LinearLayout.class);
    signFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signMobile = Utils.findRequiredViewAsType(source, R.id.sign_mobile, "field 'signMobile'", EditText.class);
    target.signConferenceNO = Utils.findRequiredViewAsType(source, R.id.sign_conferenceNO, "field 'signConferenceNO'", TextView.class);
    // The address view is a clickable TextView rather than an EditText; taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sign_address, "field 'signAddress' and method 'onViewClicked'");
    target.signAddress = Utils.castView(view, R.id.sign_address, "field 'signAddress'", TextView.class);
    signAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signTeam = Utils.findRequiredViewAsType(source, R.id.sign_team, "field 'signTeam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_confirm, "field 'signConfirm' and method 'onViewClicked'");
    // The confirm view is cast to ImageView.
    target.signConfirm = Utils.castView(view, R.id.sign_confirm, "field 'signConfirm'", ImageView.class);
    signConfirmView = view;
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
    ConferenceSignActivity target = this.target;
    // A second unbind fails here, before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.toolbar = null;
    target.signShopNo = null;
    target.signRealName = null;
    target.signIdentity = null;
    target.maleImg = null;
    target.signMale = null;
    target.femaleImg = null;
    target.signFemale = null;
    target.signMobile = null;
    target.signConferenceNO = null;
    target.signAddress = null;
    target.signTeam = null;
    target.signConfirm = null;

    // Each stored view loses its listener, since the listeners reference the activity.
    signMaleView.setOnClickListener(null);
    signMaleView = null;
    signFemaleView.setOnClickListener(null);
    signFemaleView = null;
    signAddressView.setOnClickListener(null);
    signAddressView = null;
    signConfirmView.setOnClickListener(null);
    signConfirmView = null;
  }
}

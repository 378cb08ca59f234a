/*
 * Connects ShopJoinFragment's 43 view fields to views under a given root view. Nine of those views
 * get a click listener that forwards to the fragment's single onViewClicked(View). The constructor
 * performs every lookup and attaches every listener, in layout order. unbind then nulls all fields
 * on the fragment, detaches the nine listeners and drops its own references. Spinners are bound as
 * MaterialSpinner, text entries as EditText, labels as TextView, and row containers as
 * LinearLayout.
 */
package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class ShopJoinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ShopJoinFragment target;

  /**
   * The nine views below are the ones that received click listeners. They are kept apart from the
   * fragment's typed fields so unbind can detach each listener after the fragment's fields are
   * nulled.
   */
  private View storeIdentityClickable;
  private View storePassportClickable;
  private View storeServiceDefaultClickable;
  private View storeServiceCustomClickable;
  private View storeAddressClickable;
  private View storeAgreeClickable;
  private View goPolicyClickable;
  private View storeRegConfirmClickable;
  private View cusServiceClickable;

  @UiThread
  public ShopJoinFragment_ViewBinding(final ShopJoinFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception that names the field from the
    // description string.
    target.storeCountry = Utils.findRequiredViewAsType(source, R.id.store_country, "field 'storeCountry'", MaterialSpinner.class);
    target.storeNO = Utils.findRequiredViewAsType(source, R.id.store_NO, "field 'storeNO'", TextView.class);
    target.storeLogPwd = Utils.findRequiredViewAsType(source, R.id.store_logPwd, "field 'storeLogPwd'", EditText.class);
    target.storeConfirmLogPwd = Utils.findRequiredViewAsType(source, R.id.store_confirmLogPwd, "field 'storeConfirmLogPwd'", EditText.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", EditText.class);
    target.storeRealName = Utils.findRequiredViewAsType(source, R.id.store_realName, "field 'storeRealName'", EditText.class);
    target.identityImg = Utils.findRequiredViewAsType(source, R.id.identity_img, "field 'identityImg'", ImageView.class);
    // One local variable is reused for each clickable view, from lookup through to listener
    // registration.
    View view;
    // Clickable views are found untyped first and then cast. The same View object is both stored
    // as the typed field and given the listener.
    view = Utils.findRequiredView(source, R.id.store_identity, "field 'storeIdentity' and method 'onViewClicked'");
    target.storeIdentity = Utils.castView(view, R.id.store_identity, "field 'storeIdentity'", LinearLayout.class);
    storeIdentityClickable = view;
    // Every listener in this constructor passes the clicked view to the same onViewClicked(View).
    // The fragment therefore has to tell the nine sources apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and container pattern used for identity repeats here: passportImg is a plain
    // field, and the storePassport container is the clickable part.
    target.passportImg = Utils.findRequiredViewAsType(source, R.id.passport_img, "field 'passportImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_passport, "field 'storePassport' and method 'onViewClicked'");
    target.storePassport = Utils.castView(view, R.id.store_passport, "field 'storePassport'", LinearLayout.class);
    storePassportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeIdentityNum = Utils.findRequiredViewAsType(source, R.id.store_IdentityNum, "field 'storeIdentityNum'", EditText.class);
    target.storeMobile = Utils.findRequiredViewAsType(source, R.id.store_mobile, "field 'storeMobile'", EditText.class);
    target.storeEmail = Utils.findRequiredViewAsType(source, R.id.store_email, "field 'storeEmail'", EditText.class);
    target.storeBankUser = Utils.findRequiredViewAsType(source, R.id.store_bankUser, "field 'storeBankUser'", EditText.class);
    // The bank name and join type are chosen from spinners rather than typed into EditText fields.
    target.storeBankName = Utils.findRequiredViewAsType(source, R.id.store_bankName, "field 'storeBankName'", MaterialSpinner.class);
    target.storeBankNo = Utils.findRequiredViewAsType(source, R.id.store_bankNo, "field 'storeBankNo'", EditText.class);
    target.storeJoinType = Utils.findRequiredViewAsType(source, R.id.store_joinType, "field 'storeJoinType'", MaterialSpinner.class);
    target.storeManagerStoreNo = Utils.findRequiredViewAsType(source, R.id.store_managerStoreNo, "field 'storeManagerStoreNo'", EditText.class);
    target.storeManagerStoreName = Utils.findRequiredViewAsType(source, R.id.store_managerStoreName, "field 'storeManagerStoreName'", TextView.class);
    // defaultImg and customImg pair with the clickable storeServiceDefault and storeServiceCustom
    // rows bound just after each of them.
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'defaultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_serviceDefault, "field 'storeServiceDefault' and method 'onViewClicked'");
    target.storeServiceDefault = Utils.castView(view, R.id.store_serviceDefault, "field 'storeServiceDefault'", LinearLayout.class);
    storeServiceDefaultClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customImg = Utils.findRequiredViewAsType(source, R.id.custom_img, "field 'customImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_serviceCustom, "field 'storeServiceCustom' and method 'onViewClicked'");
    target.storeServiceCustom = Utils.castView(view, R.id.store_serviceCustom, "field 'storeServiceCustom'", LinearLayout.class);
    storeServiceCustomClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both market selectors are spinners and have no click listener. Only their containing rows
    // are clickable.
    target.storeSelectMarket = Utils.findRequiredViewAsType(source, R.id.store_selectMarket, "field 'storeSelectMarket'", MaterialSpinner.class);
    target.storeCustomMarket = Utils.findRequiredViewAsType(source, R.id.store_customMarket, "field 'storeCustomMarket'", MaterialSpinner.class);
    target.storeCustomerNo = Utils.findRequiredViewAsType(source, R.id.store_customerNo, "field 'storeCustomerNo'", TextView.class);
    // storeAddress is a TextView rather than a container, yet it is wired to the same click
    // handler as the layout rows.
    view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onViewClicked'");
    target.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
    storeAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-password pair is bound as plain EditText fields with no listener. Any comparison of
    // the two is left to the fragment.
    target.storePayPwd = Utils.findRequiredViewAsType(source, R.id.store_payPwd, "field 'storePayPwd'", EditText.class);
    target.storeConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.store_confirmPayPwd, "field 'storeConfirmPayPwd'", EditText.class);
    target.agreeImg = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'agreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_agree, "field 'storeAgree' and method 'onViewClicked'");
    target.storeAgree = Utils.castView(view, R.id.store_agree, "field 'storeAgree'", LinearLayout.class);
    storeAgreeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goPolicy has no companion image field. The container alone is bound and made clickable.
    view = Utils.findRequiredView(source, R.id.goPolicy, "field 'goPolicy' and method 'onViewClicked'");
    target.goPolicy = Utils.castView(view, R.id.goPolicy, "field 'goPolicy'", LinearLayout.class);
    goPolicyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // storeRegConfirm is bound as an ImageView and routed to the same handler as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.store_reg_confirm, "field 'storeRegConfirm' and method 'onViewClicked'");
    target.storeRegConfirm = Utils.castView(view, R.id.store_reg_confirm, "field 'storeRegConfirm'", ImageView.class);
    storeRegConfirmClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The market containers bound here have no click listeners. The fragment can only show, hide
    // or read them through the fields.
    target.storeAddressOthers = Utils.findRequiredViewAsType(source, R.id.store_address_others, "field 'storeAddressOthers'", EditText.class);
    target.serviceMarket = Utils.findRequiredViewAsType(source, R.id.serviceMarket, "field 'serviceMarket'", LinearLayout.class);
    target.marketCustomChoice = Utils.findRequiredViewAsType(source, R.id.market_customChoice, "field 'marketCustomChoice'", LinearLayout.class);
    target.storeServiceMarket = Utils.findRequiredViewAsType(source, R.id.store_serviceMarket, "field 'storeServiceMarket'", EditText.class);
    target.supportMarket = Utils.findRequiredViewAsType(source, R.id.supportMarket, "field 'supportMarket'", LinearLayout.class);
    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'serviceImg'", ImageView.class);
    // cusService is the last of the nine clickable views.
    view = Utils.findRequiredView(source, R.id.cus_service, "field 'cusService' and method 'onViewClicked'");
    target.cusService = Utils.castView(view, R.id.cus_service, "field 'cusService'", LinearLayout.class);
    cusServiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final three fields take no listeners. storeSocialID is a LinearLayout container but,
    // unlike the other rows, it is not clickable through this binding.
    target.cusTips = Utils.findRequiredViewAsType(source, R.id.cus_tips, "field 'cusTips'", TextView.class);
    target.socialIDImg = Utils.findRequiredViewAsType(source, R.id.socialID_img, "field 'socialIDImg'", ImageView.class);
    target.storeSocialID = Utils.findRequiredViewAsType(source, R.id.store_socialID, "field 'storeSocialID'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call stops at the guard above
    // without touching the already-null clickable fields.
    this.target = null;

    // All 43 fields set in the constructor are nulled here. Code in the fragment that reads them
    // after unbind gets null.
    target.storeCountry = null;
    target.storeNO = null;
    target.storeLogPwd = null;
    target.storeConfirmLogPwd = null;
    target.storeName = null;
    target.storeRealName = null;
    target.identityImg = null;
    target.storeIdentity = null;
    target.passportImg = null;
    target.storePassport = null;
    target.storeIdentityNum = null;
    target.storeMobile = null;
    target.storeEmail = null;
    target.storeBankUser = null;
    target.storeBankName = null;
    target.storeBankNo = null;
    target.storeJoinType = null;
    target.storeManagerStoreNo = null;
    target.storeManagerStoreName = null;
    target.defaultImg = null;
    target.storeServiceDefault = null;
    target.customImg = null;
    target.storeServiceCustom = null;
    target.storeSelectMarket = null;
    target.storeCustomMarket = null;
    target.storeCustomerNo = null;
    target.storeAddress = null;
    target.storePayPwd = null;
    target.storeConfirmPayPwd = null;
    target.agreeImg = null;
    target.storeAgree = null;
    target.goPolicy = null;
    target.storeRegConfirm = null;
    target.storeAddressOthers = null;
    target.serviceMarket = null;
    target.marketCustomChoice = null;
    target.storeServiceMarket = null;
    target.supportMarket = null;
    target.serviceImg = null;
    target.cusService = null;
    target.cusTips = null;
    target.socialIDImg = null;
    target.storeSocialID = null;

    // Each of the nine listeners captures target, so detaching them stops the views from keeping
    // the fragment reachable.
    storeIdentityClickable.setOnClickListener(null);
    storeIdentityClickable = null;
    storePassportClickable.setOnClickListener(null);
    storePassportClickable = null;
    storeServiceDefaultClickable.setOnClickListener(null);
    storeServiceDefaultClickable = null;
    storeServiceCustomClickable.setOnClickListener(null);
    storeServiceCustomClickable = null;
    storeAddressClickable.setOnClickListener(null);
    storeAddressClickable = null;
    storeAgreeClickable.setOnClickListener(null);
    storeAgreeClickable = null;
    goPolicyClickable.setOnClickListener(null);
    goPolicyClickable = null;
    storeRegConfirmClickable.setOnClickListener(null);
    storeRegConfirmClickable = null;
    cusServiceClickable.setOnClickListener(null);
    cusServiceClickable = null;
  }
}

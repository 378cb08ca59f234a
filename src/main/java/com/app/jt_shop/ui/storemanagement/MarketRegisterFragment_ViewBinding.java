/*
 * Runs once per inflated form and looks up each field in turn. For the six clickable views, the
 * same view is cast to the field's type, stored in a private field and given a debounced listener
 * that passes the tapped view to onViewClicked. unbind nulls all 29 target fields, then detaches
 * and drops each of the six listeners in the order they were set. Every lookup is required, so the
 * layout must contain every id with a matching type.
 */
package com.app.jt_shop.ui.storemanagement;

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
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Binds the store registration form's views on a MarketRegisterFragment. The six clickable views
 * (policy row, address, agreement, the two document types and confirm) go to onViewClicked(View).
 */
public class MarketRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Not null between construction and unbind; unbind uses null to detect a second call.
   */
  private MarketRegisterFragment target;

  /**
   * Private copies of the six clickable views, kept only so unbind can remove their listeners
   * after the target's own fields are nulled.
   */
  private View storeAddressView;
  private View storeIdentityView;
  private View storePassportView;
  private View goPolicyView;
  private View storeRegConfirmView;
  private View storeAgreeView;

  @UiThread
  public MarketRegisterFragment_ViewBinding(final MarketRegisterFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so it must be copied to its private field before
    // the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three spinners are bound as plain fields and get no listener here.
    target.storeSelectMarket = Utils.findRequiredViewAsType(source, R.id.store_selectMarket, "field 'storeSelectMarket'", MaterialSpinner.class);
    target.storeManagerStoreNo = Utils.findRequiredViewAsType(source, R.id.store_managerStoreNo, "field 'storeManagerStoreNo'", TextView.class);
    target.storeManagerStoreName = Utils.findRequiredViewAsType(source, R.id.store_managerStoreName, "field 'storeManagerStoreName'", TextView.class);
    target.storeCustomerNo = Utils.findRequiredViewAsType(source, R.id.store_customerNo, "field 'storeCustomerNo'", TextView.class);
    target.storeNO = Utils.findRequiredViewAsType(source, R.id.store_NO, "field 'storeNO'", TextView.class);
    target.storeCountry = Utils.findRequiredViewAsType(source, R.id.store_country, "field 'storeCountry'", MaterialSpinner.class);
    // This uses findRequiredView and then castView, instead of findRequiredViewAsType, because the
    // untyped view is also needed for the listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onViewClicked'");
    target.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
    storeAddressView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", EditText.class);
    target.storeRealName = Utils.findRequiredViewAsType(source, R.id.store_realName, "field 'storeRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_identity, "field 'storeIdentity' and method 'onViewClicked'");
    target.storeIdentity = Utils.castView(view, R.id.store_identity, "field 'storeIdentity'", LinearLayout.class);
    storeIdentityView = view;
    // Same pattern as the address view: one lookup serves the field, the private copy and the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // storeSocialID sits between the two clickable document rows but gets no listener.
    target.storeSocialID = Utils.findRequiredViewAsType(source, R.id.store_socialID, "field 'storeSocialID'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_passport, "field 'storePassport' and method 'onViewClicked'");
    target.storePassport = Utils.castView(view, R.id.store_passport, "field 'storePassport'", LinearLayout.class);
    storePassportView = view;
    // Third clickable view; it passes the tapped view to the same onViewClicked as the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeIdentityNum = Utils.findRequiredViewAsType(source, R.id.store_IdentityNum, "field 'storeIdentityNum'", EditText.class);
    target.storeMobile = Utils.findRequiredViewAsType(source, R.id.store_mobile, "field 'storeMobile'", EditText.class);
    target.storeEmail = Utils.findRequiredViewAsType(source, R.id.store_email, "field 'storeEmail'", EditText.class);
    target.storeJoinType = Utils.findRequiredViewAsType(source, R.id.store_joinType, "field 'storeJoinType'", MaterialSpinner.class);
    target.storeLogPwd = Utils.findRequiredViewAsType(source, R.id.store_logPwd, "field 'storeLogPwd'", EditText.class);
    target.storeConfirmLogPwd = Utils.findRequiredViewAsType(source, R.id.store_confirmLogPwd, "field 'storeConfirmLogPwd'", EditText.class);
    target.storePayPwd = Utils.findRequiredViewAsType(source, R.id.store_payPwd, "field 'storePayPwd'", EditText.class);
    target.storeConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.store_confirmPayPwd, "field 'storeConfirmPayPwd'", EditText.class);
    // The policy row is bound and wired the same way as the document rows.
    view = Utils.findRequiredView(source, R.id.goPolicy, "field 'goPolicy' and method 'onViewClicked'");
    target.goPolicy = Utils.castView(view, R.id.goPolicy, "field 'goPolicy'", LinearLayout.class);
    goPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_reg_confirm, "field 'storeRegConfirm' and method 'onViewClicked'");
    // The confirm control is checked as an ImageView, so changing its type in the layout makes
    // construction throw.
    target.storeRegConfirm = Utils.castView(view, R.id.store_reg_confirm, "field 'storeRegConfirm'", ImageView.class);
    storeRegConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeAddressOthers = Utils.findRequiredViewAsType(source, R.id.store_address_others, "field 'storeAddressOthers'", EditText.class);
    // The four image fields are plain targets that get no listener; only the rows around them are
    // clickable.
    target.identityImg = Utils.findRequiredViewAsType(source, R.id.identity_img, "field 'identityImg'", ImageView.class);
    target.passportImg = Utils.findRequiredViewAsType(source, R.id.passport_img, "field 'passportImg'", ImageView.class);
    target.socialIDImg = Utils.findRequiredViewAsType(source, R.id.socialID_img, "field 'socialIDImg'", ImageView.class);
    target.agreeImg = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'agreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_agree, "field 'storeAgree' and method 'onViewClicked'");
    // Last of the six listeners; its private copy is the last one cleared in unbind.
    target.storeAgree = Utils.castView(view, R.id.store_agree, "field 'storeAgree'", LinearLayout.class);
    storeAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRegisterFragment target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the form's view tree be released while the fragment object lives on.
    target.toolbar = null;
    target.storeSelectMarket = null;
    target.storeManagerStoreNo = null;
    target.storeManagerStoreName = null;
    target.storeCustomerNo = null;
    target.storeNO = null;
    target.storeCountry = null;
    target.storeAddress = null;
    target.storeName = null;
    target.storeRealName = null;
    target.storeIdentity = null;
    target.storeSocialID = null;
    target.storePassport = null;
    target.storeIdentityNum = null;
    target.storeMobile = null;
    target.storeEmail = null;
    target.storeJoinType = null;
    target.storeLogPwd = null;
    target.storeConfirmLogPwd = null;
    target.storePayPwd = null;
    target.storeConfirmPayPwd = null;
    target.goPolicy = null;
    target.storeRegConfirm = null;
    target.storeAddressOthers = null;
    target.identityImg = null;
    target.passportImg = null;
    target.socialIDImg = null;
    target.agreeImg = null;
    target.storeAgree = null;

    // Each listener is an anonymous class holding the fragment, so clearing it breaks the view's
    // reference back to the fragment.
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    storeIdentityView.setOnClickListener(null);
    storeIdentityView = null;
    storePassportView.setOnClickListener(null);
    storePassportView = null;
    goPolicyView.setOnClickListener(null);
    goPolicyView = null;
    storeRegConfirmView.setOnClickListener(null);
    storeRegConfirmView = null;
    storeAgreeView.setOnClickListener(null);
    storeAgreeView = null;
  }
}

/*
 * Wires the add-remittance form's views into a RemittanceRegistrationAddFragment. The constructor
 * looks up each required view in the source hierarchy by id and assigns it to the fragment's
 * fields. For the company bank, currency, remittance date and confirm views it also installs a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. Those four
 * views are kept in fields so unbind can detach their listeners later. unbind works once per
 * binding; it nulls the fragment's view fields and the listeners so the fragment no longer holds
 * the hierarchy.
 */
package com.app.jt_shop.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class RemittanceRegistrationAddFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RemittanceRegistrationAddFragment target;

  /**
   * Holds the company bank view so unbind can remove its click listener; the other three view
   * fields do the same for the currency, remittance date and confirm views.
   */
  private View view2131231257;

  private View view2131231262;

  private View view2131231271;

  private View view2131231258;

  @UiThread
  public RemittanceRegistrationAddFragment_ViewBinding(final RemittanceRegistrationAddFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.regNum = Utils.findRequiredViewAsType(source, R.id.reg_num, "field 'regNum'", TextView.class);
    target.regShopNo = Utils.findRequiredViewAsType(source, R.id.reg_shopNo, "field 'regShopNo'", TextView.class);
    target.regFundCategory = Utils.findRequiredViewAsType(source, R.id.reg_fundCategory, "field 'regFundCategory'", TextView.class);
    // Clickable views are looked up first and cast separately, so the same View reference can be
    // stored in the fragment field, kept in view2131231257 and given a listener.
    view = Utils.findRequiredView(source, R.id.reg_companyBank, "field 'regCompanyBank' and method 'onViewClicked'");
    target.regCompanyBank = Utils.castView(view, R.id.reg_companyBank, "field 'regCompanyBank'", TextView.class);
    view2131231257 = view;
    // The debouncing listener ignores repeated clicks in quick succession. All four listeners call
    // the same onViewClicked with the clicked view, so the fragment has to tell them apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regBankLast5 = Utils.findRequiredViewAsType(source, R.id.reg_bankLast5, "field 'regBankLast5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_currency, "field 'regCurrency' and method 'onViewClicked'");
    target.regCurrency = Utils.castView(view, R.id.reg_currency, "field 'regCurrency'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regRemittanceAmount = Utils.findRequiredViewAsType(source, R.id.reg_remittanceAmount, "field 'regRemittanceAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_remittanceDate, "field 'regRemittanceDate' and method 'onViewClicked'");
    target.regRemittanceDate = Utils.castView(view, R.id.reg_remittanceDate, "field 'regRemittanceDate'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regTelephone = Utils.findRequiredViewAsType(source, R.id.reg_telephone, "field 'regTelephone'", EditText.class);
    target.regMemo = Utils.findRequiredViewAsType(source, R.id.reg_memo, "field 'regMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_confirm, "field 'regConfirm' and method 'onViewClicked'");
    target.regConfirm = Utils.castView(view, R.id.reg_confirm, "field 'regConfirm'", ImageView.class);
    view2131231258 = view;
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
    RemittanceRegistrationAddFragment target = this.target;
    // Calling unbind a second time throws instead of clearing fields on a fragment that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.regNum = null;
    target.regShopNo = null;
    target.regFundCategory = null;
    target.regCompanyBank = null;
    target.regBankLast5 = null;
    target.regCurrency = null;
    target.regRemittanceAmount = null;
    target.regRemittanceDate = null;
    target.regTelephone = null;
    target.regMemo = null;
    target.regConfirm = null;

    // Removing the listeners drops the anonymous classes, which capture the final target parameter
    // and would otherwise keep the fragment reachable through the views.
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}

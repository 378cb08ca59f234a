/*
 * Binds the six view fields of ProfitAccountCashFragment by id and routes clicks on the bank-card
 * link and the confirm image to onViewClicked. Those two clicked views are also kept in fields of
 * their own. This lets unbind remove their listeners after clearing the fragment's fields, and
 * unbind may run only once.
 */
package com.app.jt_shop.ui.specialservice;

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

public class ProfitAccountCashFragment_ViewBinding implements Unbinder {
  private ProfitAccountCashFragment target;

  /**
   * Kept apart from target.bankCardMgt so the listener can still be removed after that field is
   * nulled.
   */
  private View bankCardMgtView;

  private View cashConfirmView;

  @UiThread
  public ProfitAccountCashFragment_ViewBinding(ProfitAccountCashFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cashNo = Utils.findRequiredViewAsType(source, R.id.cash_No, "field 'cashNo'", TextView.class);
    target.cashPayType = Utils.findRequiredViewAsType(source, R.id.cash_payType, "field 'cashPayType'", TextView.class);
    // The lookup and the cast are separate so the untyped view can receive the click listener; the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bankcard_mgt, "field 'bankCardMgt' and method 'onViewClicked'");
    target.bankCardMgt = Utils.castView(view, R.id.bankcard_mgt, "field 'bankCardMgt'", TextView.class);
    bankCardMgtView = view;
    // A debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_confirm, "field 'cashConfirm' and method 'onViewClicked'");
    target.cashConfirm = Utils.castView(view, R.id.cash_confirm, "field 'cashConfirm'", ImageView.class);
    cashConfirmView = view;
    // The confirm button gets the same debounced routing, so a quick double tap does not start two
    // withdrawals at once.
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
    ProfitAccountCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.cashNo = null;
    target.cashPayType = null;
    target.bankCardMgt = null;
    target.cashMoney = null;
    target.cashConfirm = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    bankCardMgtView.setOnClickListener(null);
    bankCardMgtView = null;
    cashConfirmView.setOnClickListener(null);
    cashConfirmView = null;
  }
}

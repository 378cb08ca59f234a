package com.app.jt_shop.ui.specialservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

/**
 * Binds the fee account views and the debounced click handler for the withdrawal button.
 */
public class ProfitAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. unbind clears it to mark the binding as released.
   */
  private ProfitAccountFragment target;

  private View profitCashView;

  /**
   * Every lookup is required. A layout missing any of these ids throws while binding, naming the
   * field.
   */
  @UiThread
  public ProfitAccountFragment_ViewBinding(final ProfitAccountFragment target, View source) {
    this.target = target;

    View view;
    // The withdrawal view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.profit_cash, "field 'profitCash' and method 'onViewClicked'");
    target.profitCash = Utils.castView(view, R.id.profit_cash, "field 'profitCash'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are nulled.
    profitCashView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens one withdrawal screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.profitBalance = Utils.findRequiredViewAsType(source, R.id.profit_balance, "field 'profitBalance'", TextView.class);
    target.profitLv = Utils.findRequiredViewAsType(source, R.id.profit_lv, "field 'profitLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAccountFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.profitCash = null;
    target.profitBalance = null;
    target.profitLv = null;
    target.multipleStatusView = null;

    // Removing the listener drops the listener's reference to the fragment, so a late tap cannot
    // call onViewClicked after unbind.
    profitCashView.setOnClickListener(null);
    profitCashView = null;
  }
}

/*
 * Wires an OnlineRemittanceAddFragment to its layout. It fills the toolbar, date, money and
 * confirm fields, and sends clicks on the confirm image to the fragment's onViewClicked. unbind
 * undoes both: it clears the fields, then removes the listener through a reference of its own.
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

public class OnlineRemittanceAddFragment_ViewBinding implements Unbinder {
  private OnlineRemittanceAddFragment target;

  /**
   * Kept here because unbind sets target.onlineConfirm to null before it removes the click
   * listener.
   */
  private View onlineConfirmView;

  @UiThread
  public OnlineRemittanceAddFragment_ViewBinding(final OnlineRemittanceAddFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.onlineAddDate = Utils.findRequiredViewAsType(source, R.id.online_add_date, "field 'onlineAddDate'", TextView.class);
    target.onlineAddMoney = Utils.findRequiredViewAsType(source, R.id.online_add_money, "field 'onlineAddMoney'", EditText.class);
    View view;
    // Looked up once as a plain View, so the same view is cast into the field and given the
    // listener; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.online_confirm, "field 'onlineConfirm' and method 'onViewClicked'");
    target.onlineConfirm = Utils.castView(view, R.id.online_confirm, "field 'onlineConfirm'", ImageView.class);
    onlineConfirmView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRemittanceAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.onlineAddDate = null;
    target.onlineAddMoney = null;
    target.onlineConfirm = null;

    // The listener captures target, so removing it stops clicks from reaching the fragment after
    // unbind.
    onlineConfirmView.setOnClickListener(null);
    onlineConfirmView = null;
  }
}

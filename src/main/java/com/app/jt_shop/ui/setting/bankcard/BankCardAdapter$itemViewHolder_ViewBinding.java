/*
 * Fills the five views of one bank card row holder from its item view by id and clears them on
 * unbind. As a result, each holder's fields point at the views of the row it wraps.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class BankCardAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.itemViewHolder target;

  @UiThread
  public BankCardAdapter$itemViewHolder_ViewBinding(BankCardAdapter.itemViewHolder target, View source) {
    // The row's own item view is the search root, so each holder gets only the views of its own
    // row.
    this.target = target;

    target.bankcardName = Utils.findRequiredViewAsType(source, R.id.bankcard_name, "field 'bankcardName'", TextView.class);
    target.bankcardUser = Utils.findRequiredViewAsType(source, R.id.bankcard_user, "field 'bankcardUser'", TextView.class);
    target.bankcardNum = Utils.findRequiredViewAsType(source, R.id.bankcard_num, "field 'bankcardNum'", TextView.class);
    target.bankcardCv = Utils.findRequiredViewAsType(source, R.id.bankcard_cv, "field 'bankcardCv'", CardView.class);
    target.bankcardIsActive = Utils.findRequiredViewAsType(source, R.id.bankcard_isActive, "field 'bankcardIsActive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.itemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankcardName = null;
    target.bankcardUser = null;
    target.bankcardNum = null;
    target.bankcardCv = null;
    target.bankcardIsActive = null;
  }
}

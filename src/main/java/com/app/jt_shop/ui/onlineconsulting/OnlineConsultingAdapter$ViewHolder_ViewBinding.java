/*
 * Finds the seven text views of one consulting list row inside the row's root view, stores them in
 * a ViewHolder, and clears those fields again on unbind. The constructor runs when a holder binds
 * itself to a newly inflated row. Each lookup throws if its id is absent or the view found is not
 * a TextView, and a second unbind throws IllegalStateException because target is already null by
 * then.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class OnlineConsultingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineConsultingAdapter.ViewHolder target;

  @UiThread
  public OnlineConsultingAdapter$ViewHolder_ViewBinding(OnlineConsultingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.consultSubject = Utils.findRequiredViewAsType(source, R.id.consult_subject, "field 'consultSubject'", TextView.class);
    target.consultType = Utils.findRequiredViewAsType(source, R.id.consult_type, "field 'consultType'", TextView.class);
    target.consultShopNo = Utils.findRequiredViewAsType(source, R.id.consult_shopNo, "field 'consultShopNo'", TextView.class);
    target.consultCustomName = Utils.findRequiredViewAsType(source, R.id.consult_customName, "field 'consultCustomName'", TextView.class);
    target.consultLeaveDate = Utils.findRequiredViewAsType(source, R.id.consult_leaveDate, "field 'consultLeaveDate'", TextView.class);
    target.consultReturnDate = Utils.findRequiredViewAsType(source, R.id.consult_returnDate, "field 'consultReturnDate'", TextView.class);
    target.consultReturnPerson = Utils.findRequiredViewAsType(source, R.id.consult_returnPerson, "field 'consultReturnPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.consultSubject = null;
    target.consultType = null;
    target.consultShopNo = null;
    target.consultCustomName = null;
    target.consultLeaveDate = null;
    target.consultReturnDate = null;
    target.consultReturnPerson = null;
  }
}

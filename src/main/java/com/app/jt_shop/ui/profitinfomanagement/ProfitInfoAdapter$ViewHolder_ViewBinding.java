/*
 * Connects the ten TextViews of one income row to a ProfitInfoAdapter.ViewHolder and nulls them
 * when unbinding. The holder's constructor starts this binding against a newly inflated row, so
 * the lookups run once per inflation and not on every scroll. If the row layout lacks any of these
 * ids, or an id belongs to a view that is not a TextView, construction throws.
 */
package com.app.jt_shop.ui.profitinfomanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ProfitInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfitInfoAdapter.ViewHolder target;

  /**
   * source is the row's root view, and each lookup searches only the views beneath it.
   */
  @UiThread
  public ProfitInfoAdapter$ViewHolder_ViewBinding(ProfitInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemFinishTime = Utils.findRequiredViewAsType(source, R.id.item_finishTime, "field 'itemFinishTime'", TextView.class);
    target.itemShopGrade = Utils.findRequiredViewAsType(source, R.id.item_shopGrade, "field 'itemShopGrade'", TextView.class);
    target.itemServiceIncome = Utils.findRequiredViewAsType(source, R.id.item_serviceIncome, "field 'itemServiceIncome'", TextView.class);
    target.itemSupportIncome = Utils.findRequiredViewAsType(source, R.id.item_supportIncome, "field 'itemSupportIncome'", TextView.class);
    target.itemStartIncome = Utils.findRequiredViewAsType(source, R.id.item_startIncome, "field 'itemStartIncome'", TextView.class);
    target.itemSpecial = Utils.findRequiredViewAsType(source, R.id.item_special, "field 'itemSpecial'", TextView.class);
    target.itemRealIncome = Utils.findRequiredViewAsType(source, R.id.item_realIncome, "field 'itemRealIncome'", TextView.class);
    target.itemOutstandIncome = Utils.findRequiredViewAsType(source, R.id.item_outstandIncome, "field 'itemOutstandIncome'", TextView.class);
    target.itemTotalIncome = Utils.findRequiredViewAsType(source, R.id.item_totalIncome, "field 'itemTotalIncome'", TextView.class);
    target.itemTotalIntegral = Utils.findRequiredViewAsType(source, R.id.item_totalIntegral, "field 'itemTotalIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitInfoAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's views are null, so the holder must not be passed to getView
    // again.
    target.itemFinishTime = null;
    target.itemShopGrade = null;
    target.itemServiceIncome = null;
    target.itemSupportIncome = null;
    target.itemStartIncome = null;
    target.itemSpecial = null;
    target.itemRealIncome = null;
    target.itemOutstandIncome = null;
    target.itemTotalIncome = null;
    target.itemTotalIntegral = null;
  }
}

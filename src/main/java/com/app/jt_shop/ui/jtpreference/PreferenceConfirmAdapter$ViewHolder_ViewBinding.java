/*
 * Binds the four views of one order-confirmation row into a PreferenceConfirmAdapter.ViewHolder
 * when constructed, finding each by id inside the row view. It clears those same fields on unbind
 * and keeps the holder only until then.
 */
package com.app.jt_shop.ui.jtpreference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class PreferenceConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PreferenceConfirmAdapter.ViewHolder target;

    @UiThread
    public PreferenceConfirmAdapter$ViewHolder_ViewBinding(PreferenceConfirmAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent from source or the view has
        // another type, so a layout mismatch shows up at bind time rather than as a later null.
        target.saleOrderConfirmProductImage = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_image, "field 'saleOrderConfirmProductImage'", ImageView.class);
        target.saleOrderConfirmProductName = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_name, "field 'saleOrderConfirmProductName'", TextView.class);
        target.saleOrderConfirmProductAmount = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_product_amount, "field 'saleOrderConfirmProductAmount'", TextView.class);
        target.saleOrderConfirmBuyNum = Utils.findRequiredViewAsType(source, R.id.sale_order_confirm_buy_num, "field 'saleOrderConfirmBuyNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PreferenceConfirmAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws; each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saleOrderConfirmProductImage = null;
        target.saleOrderConfirmProductName = null;
        target.saleOrderConfirmProductAmount = null;
        target.saleOrderConfirmBuyNum = null;
    }
}

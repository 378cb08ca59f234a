package com.app.jt_shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The trade-password dialog of the pay steps, at the bottom of the screen; its callers give it
 * the dialog_purchase_payment view.
 */
public class PurchasePayDialog extends Dialog {

    public PurchasePayDialog(Context context) {
        super(context);
        // Must run before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Full screen width at every start; the height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

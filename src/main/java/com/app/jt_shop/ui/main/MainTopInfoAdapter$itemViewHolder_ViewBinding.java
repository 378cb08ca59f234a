/*
 * Connects the top-grid holder's three view fields to views found by id in a row, and sets them
 * back to null on unbind. The first unbind clears target, so a second unbind throws.
 */
package com.app.jt_shop.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class MainTopInfoAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private MainTopInfoAdapter.itemViewHolder target;

  @UiThread
  public MainTopInfoAdapter$itemViewHolder_ViewBinding(MainTopInfoAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has another type, naming the field
    // in the message.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'topImg'", ImageView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_Text, "field 'topText'", TextView.class);
    target.topCard = Utils.findRequiredViewAsType(source, R.id.top_Card, "field 'topCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopInfoAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.topText = null;
    target.topCard = null;
  }
}

/*
 * Finds the four views of one conference row inside its item view and assigns them to the holder.
 * ConferenceAdapter then fills the name, date and remote flag, and attaches the click handler to
 * the card root. Each lookup fails if its id is missing or the view has another type.
 */
package com.app.jt_shop.ui.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ConferenceAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ConferenceAdapter.itemViewHolder target;

  @UiThread
  public ConferenceAdapter$itemViewHolder_ViewBinding(ConferenceAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", CardView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemIsRemote = Utils.findRequiredViewAsType(source, R.id.item_isRemote, "field 'itemIsRemote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceAdapter.itemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRoot = null;
    target.itemName = null;
    target.itemDate = null;
    target.itemIsRemote = null;
  }
}

/*
 * Connects each view field of the board row holder to a child view of an inflated row, and later
 * clears those fields. The constructor finds ten views by id in the source view and casts each one
 * to the type the field expects. unbind sets the same ten fields to null and drops the holder
 * reference. Because of that, unbind can succeed only once after each construction.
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

public class MainBoardInfoAdapter$itemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind call is detected.
   */
  private MainBoardInfoAdapter.itemViewHolder target;

  @UiThread
  public MainBoardInfoAdapter$itemViewHolder_ViewBinding(MainBoardInfoAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the source view or the view there is not of the given
    // class. The quoted text names the field in the error message.
    target.boardCard = Utils.findRequiredViewAsType(source, R.id.board_card, "field 'boardCard'", LinearLayout.class);
    target.boardTips = Utils.findRequiredViewAsType(source, R.id.board_tips, "field 'boardTips'", TextView.class);
    target.boardTime = Utils.findRequiredViewAsType(source, R.id.board_time, "field 'boardTime'", TextView.class);
    target.boardImage = Utils.findRequiredViewAsType(source, R.id.board_image, "field 'boardImage'", ImageView.class);
    target.boardTitle = Utils.findRequiredViewAsType(source, R.id.board_title, "field 'boardTitle'", TextView.class);
    target.boardContent = Utils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", TextView.class);
    target.boardRMB = Utils.findRequiredViewAsType(source, R.id.board_rmb, "field 'boardRMB'", TextView.class);
    target.boardOrder = Utils.findRequiredViewAsType(source, R.id.board_order, "field 'boardOrder'", LinearLayout.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBoardInfoAdapter.itemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null stops the holder from keeping the row's views alive after unbinding.
    target.boardCard = null;
    target.boardTips = null;
    target.boardTime = null;
    target.boardImage = null;
    target.boardTitle = null;
    target.boardContent = null;
    target.boardRMB = null;
    target.boardOrder = null;
    target.orderType = null;
    target.orderStatus = null;
  }
}

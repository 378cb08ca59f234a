/*
 * Binds AddressOperationActivity's form views by id and routes clicks on the finish button, the
 * region text and the default toggle to its onViewClicked. Those three clickable views are kept in
 * fields so that unbind can detach their listeners as well as null the activity's fields.
 */
package com.app.jt_shop.ui.setting.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class AddressOperationActivity_ViewBinding implements Unbinder {
  private AddressOperationActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View addressFinishView;

  private View addressContentView;

  private View addressIsactiveView;

  @UiThread
  public AddressOperationActivity_ViewBinding(AddressOperationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressOperationActivity_ViewBinding(final AddressOperationActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is kept for attaching the listener, while castView gives the typed view for the
    // field.
    view = Utils.findRequiredView(source, R.id.address_finish, "field 'addressFinish' and method 'onViewClicked'");
    target.addressFinish = Utils.castView(view, R.id.address_finish, "field 'addressFinish'", TextView.class);
    addressFinishView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished with the first one, which damps double taps on finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressReceiver = Utils.findRequiredViewAsType(source, R.id.address_receiver, "field 'addressReceiver'", EditText.class);
    target.addressMobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'addressMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_content, "field 'addressContent' and method 'onViewClicked'");
    target.addressContent = Utils.castView(view, R.id.address_content, "field 'addressContent'", TextView.class);
    addressContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    target.isactiveIv = Utils.findRequiredViewAsType(source, R.id.isactive_iv, "field 'isactiveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.address_isactive, "field 'addressIsactive' and method 'onViewClicked'");
    target.addressIsactive = Utils.castView(view, R.id.address_isactive, "field 'addressIsactive'", LinearLayout.class);
    addressIsactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressOperationActivity target = this.target;
    // Unbinding twice ends here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressFinish = null;
    target.toolbar = null;
    target.addressReceiver = null;
    target.addressMobile = null;
    target.addressContent = null;
    target.addressDetail = null;
    target.isactiveIv = null;
    target.addressIsactive = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    addressFinishView.setOnClickListener(null);
    addressFinishView = null;
    addressContentView.setOnClickListener(null);
    addressContentView = null;
    addressIsactiveView.setOnClickListener(null);
    addressIsactiveView = null;
  }
}

/*
 * Binds the nine view fields of an address-row holder to the views with matching ids under a row
 * view, and clears them again on unbind. The constructor looks up each id under the given source
 * view and casts it to the field's type.
 */
package com.app.jt_shop.ui.setting.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted field name is used only in that error message.
    target.addressReceivername = Utils.findRequiredViewAsType(source, R.id.address_receivername, "field 'addressReceivername'", TextView.class);
    target.addressMobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'addressMobile'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.addressIsactiveIv = Utils.findRequiredViewAsType(source, R.id.address_isactive_iv, "field 'addressIsactiveIv'", ImageView.class);
    target.addressIsactiveLl = Utils.findRequiredViewAsType(source, R.id.address_isactive_ll, "field 'addressIsactiveLl'", LinearLayout.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", LinearLayout.class);
    target.addressDelete = Utils.findRequiredViewAsType(source, R.id.address_delete, "field 'addressDelete'", LinearLayout.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.addressBlank = Utils.findRequiredViewAsType(source, R.id.address_blank, "field 'addressBlank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding ends here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is released before its fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    target.addressReceivername = null;
    target.addressMobile = null;
    target.addressContent = null;
    target.addressIsactiveIv = null;
    target.addressIsactiveLl = null;
    target.addressEdit = null;
    target.addressDelete = null;
    target.addressLl = null;
    target.addressBlank = null;
  }
}

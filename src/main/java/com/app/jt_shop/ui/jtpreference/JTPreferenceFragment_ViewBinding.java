/*
 * Looks up the fragment's four views from the inflated layout and assigns them to its fields. It
 * also routes clicks on the selection text to onViewClicked, and unbind clears all of them along
 * with the listener.
 */
package com.app.jt_shop.ui.jtpreference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

public class JTPreferenceFragment_ViewBinding implements Unbinder {
  private JTPreferenceFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is cleared.
   */
  private View preferenceSelectedView;

  @UiThread
  public JTPreferenceFragment_ViewBinding(JTPreferenceFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.preference_selected, "field 'preferenceSelected' and method 'onViewClicked'");
    target.preferenceSelected = Utils.castView(view, R.id.preference_selected, "field 'preferenceSelected'", TextView.class);
    preferenceSelectedView = view;
    // The debouncing listener drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.salemgtLv = Utils.findRequiredViewAsType(source, R.id.salemgt_lv, "field 'salemgtLv'", ListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JTPreferenceFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preferenceSelected = null;
    target.toolbar = null;
    target.salemgtLv = null;
    target.multipleStatusView = null;

    // Removing the listener stops clicks from reaching a fragment whose bindings are gone.
    preferenceSelectedView.setOnClickListener(null);
    preferenceSelectedView = null;
  }
}

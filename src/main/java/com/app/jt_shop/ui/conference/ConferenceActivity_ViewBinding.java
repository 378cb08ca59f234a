/*
 * Binds ConferenceActivity's toolbar, list and refresh layout, either from an explicit view or,
 * through the one-argument constructor, from the activity window's decor view. unbind clears those
 * three fields along with its own target, and throws if it is called a second time.
 */
package com.app.jt_shop.ui.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.jt_shop.R;

public class ConferenceActivity_ViewBinding implements Unbinder {
  private ConferenceActivity target;

  @UiThread
  public ConferenceActivity_ViewBinding(ConferenceActivity target) {
    // The decor view is the root of the whole window, so any id from the layout given to
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceActivity_ViewBinding(ConferenceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.conferenceRecy = Utils.findRequiredViewAsType(source, R.id.conference_recy, "field 'conferenceRecy'", RecyclerView.class);
    target.conferenceRefresh = Utils.findRequiredViewAsType(source, R.id.conference_refresh, "field 'conferenceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.conferenceRecy = null;
    target.conferenceRefresh = null;
  }
}

/*
 * Binds ZyUseListActivity's views for ButterKnife. The constructor finds the not-use TextView, the
 * RecyclerView and the empty-state LinearLayout in a view tree and stores them in the activity.
 * unbind clears all three fields and drops the activity reference.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ZyUseListActivity_ViewBinding implements Unbinder {
  private ZyUseListActivity target;

  @UiThread
  public ZyUseListActivity_ViewBinding(ZyUseListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyUseListActivity_ViewBinding(ZyUseListActivity target, View source) {
    this.target = target;

    target.tvNotUse = Utils.findRequiredViewAsType(source, R.id.tv_not_use, "field 'tvNotUse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyUseListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means even a failure later in unbind makes any further call throw.
    this.target = null;

    target.tvNotUse = null;
    target.recyclerView = null;
    target.llEmpty = null;
  }
}

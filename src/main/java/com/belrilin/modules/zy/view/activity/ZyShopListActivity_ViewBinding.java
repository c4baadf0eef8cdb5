/*
 * Binds ZyShopListActivity's views for ButterKnife. The constructor looks up the RecyclerView and
 * the PtrClassicFrameLayout in a view tree and stores them in the activity's fields. unbind clears
 * those fields and drops the reference to the activity.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZyShopListActivity_ViewBinding implements Unbinder {
  private ZyShopListActivity target;

  @UiThread
  public ZyShopListActivity_ViewBinding(ZyShopListActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyShopListActivity_ViewBinding(ZyShopListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyShopListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently, because target is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
  }
}

/*
 * Looks up the pull-to-refresh frame, the list and the empty view of FxTopCashActivity by id,
 * either from the window's decor view or from a given root, and clears them in unbind. Because no
 * click listeners are set, unbind only nulls the three fields. A second unbind throws, because
 * target is already null.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FxTopCashActivity_ViewBinding implements Unbinder {
  private FxTopCashActivity target;

  @UiThread
  public FxTopCashActivity_ViewBinding(FxTopCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxTopCashActivity_ViewBinding(FxTopCashActivity target, View source) {
    this.target = target;

    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The empty view is bound as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FxTopCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}

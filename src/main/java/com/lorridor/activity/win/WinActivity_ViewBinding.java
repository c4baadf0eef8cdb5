/*
 * Binds WinActivity's list and pull-to-refresh container from the inflated layout and clears them
 * on unbind. The one-argument form looks the views up in the window's decor view. A lookup fails
 * when an id is missing or the view's type differs.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WinActivity_ViewBinding implements Unbinder {
  private WinActivity target;

  @UiThread
  public WinActivity_ViewBinding(WinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinActivity_ViewBinding(WinActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised for a failed lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinActivity target = this.target;
    // Nulling target before the fields means a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
  }
}

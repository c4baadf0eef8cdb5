/*
 * Assigns the activity's RecyclerView and pull-to-refresh fields from the view tree. unbind nulls
 * them again and can only run once.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GenerationPrivilegeActivity_ViewBinding implements Unbinder {
  private GenerationPrivilegeActivity target;

  @UiThread
  public GenerationPrivilegeActivity_ViewBinding(GenerationPrivilegeActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerationPrivilegeActivity_ViewBinding(GenerationPrivilegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so layout
    // mismatches surface at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationPrivilegeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared before the
    // fields so that any repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ptrFrameLayout = null;
  }
}

/*
 * Fills MyWInListFragment's four annotated view fields by looking up each id in the given source
 * view, and clears them again in unbind. findRequiredViewAsType throws when a view with that id is
 * missing or has the wrong type, so the layout must contain all four.
 */
package com.lorridor.fragment.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyWInListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that null is how a repeated unbind is detected.
   */
  private MyWInListFragment target;

  @UiThread
  public MyWInListFragment_ViewBinding(MyWInListFragment target, View source) {
    this.target = target;

    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWInListFragment target = this.target;
    // A second call throws, because the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.tvWin = null;
  }
}

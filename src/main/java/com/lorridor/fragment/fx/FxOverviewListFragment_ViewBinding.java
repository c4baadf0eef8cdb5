/*
 * Binds FxOverviewListFragment's recyclerView field to the R.id.recycler_view view in the given
 * layout, and clears it again on unbind; the layout must exist before the constructor runs, and
 * unbind can succeed only once.
 */
package com.lorridor.fragment.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class FxOverviewListFragment_ViewBinding implements Unbinder {
  private FxOverviewListFragment fragment;

  @UiThread
  public FxOverviewListFragment_ViewBinding(FxOverviewListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FxOverviewListFragment target = this.fragment;
    // A second unbind throws here, because the first call already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.recyclerView = null;
  }
}

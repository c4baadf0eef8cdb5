/*
 * Butter Knife binding for GoodsItemSearchFragment. The constructor assigns the recycler, empty
 * view and back-to-top button from the root, throwing if one is missing. unbind nulls them, and a
 * second unbind throws because target is cleared on the first.
 */
package com.lorridor.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class GoodsItemSearchFragment_ViewBinding implements Unbinder {
  private GoodsItemSearchFragment target;

  @UiThread
  public GoodsItemSearchFragment_ViewBinding(GoodsItemSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemSearchFragment target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;
    target.ivTop = null;
  }
}

/*
 * Fills the title, subtitle and RecyclerView fields of a ZyInsertTopViewHolder from source and
 * clears them again in unbind, which is allowed once per binding.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ZyInsertTopViewHolder_ViewBinding implements Unbinder {
  private ZyInsertTopViewHolder target;

  @UiThread
  public ZyInsertTopViewHolder_ViewBinding(ZyInsertTopViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyInsertTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.recyclerView = null;
  }
}

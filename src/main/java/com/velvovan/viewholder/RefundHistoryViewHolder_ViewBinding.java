/*
 * Fills the four public view fields of a RefundHistoryViewHolder from its item view and clears
 * them again in unbind. Each lookup fails during construction if the layout lacks the id or holds
 * a different view type. Unbind may run once; the target reference is cleared first, so a second
 * call throws instead of clearing twice.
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

public class RefundHistoryViewHolder_ViewBinding implements Unbinder {
  private RefundHistoryViewHolder target;

  @UiThread
  public RefundHistoryViewHolder_ViewBinding(RefundHistoryViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerView = null;
  }
}

/*
 * Binds the nine views of a refuel order row into a MyOrderItemRefuleViewHolder and clears them on
 * unbind. tvPrice and tvBargainPrice are looked up as DemiTextView; the rest are looked up as
 * TextView.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class MyOrderItemRefuleViewHolder_ViewBinding implements Unbinder {
  private MyOrderItemRefuleViewHolder target;

  @UiThread
  public MyOrderItemRefuleViewHolder_ViewBinding(MyOrderItemRefuleViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. An id missing from source, or a view of a type other than the one
    // requested, throws IllegalStateException with the field's description, so the layout and the
    // holder fields must change together.
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_sourceName, "field 'tvSourceName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPrice is bound to R.id.tv_price, while the holder's bindData fills it from getIncome.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", DemiTextView.class);
    target.tvBargainPrice = Utils.findRequiredViewAsType(source, R.id.tv_bargain_price, "field 'tvBargainPrice'", DemiTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvBargainTime = Utils.findRequiredViewAsType(source, R.id.tv_bargainTime, "field 'tvBargainTime'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderItemRefuleViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a later call throws instead of nulling fields
    // on a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSourceName = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBargainPrice = null;
    target.tvOrderNum = null;
    target.tvBargainTime = null;
    target.tvStatusName = null;
    target.tvTips = null;
    target.tvQuestion = null;
  }
}

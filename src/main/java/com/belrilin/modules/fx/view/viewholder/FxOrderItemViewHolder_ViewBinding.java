/*
 * Fills the twelve @BindView fields of FxOrderItemViewHolder from its item view and clears them on
 * unbind. It attaches no listeners, because the holder sets its own in bindOrder, so unbind only
 * needs to null the fields.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class FxOrderItemViewHolder_ViewBinding implements Unbinder {
  private FxOrderItemViewHolder target;

  @UiThread
  public FxOrderItemViewHolder_ViewBinding(FxOrderItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the declared class,
    // so the layout must contain all twelve ids; tvRedTag is bound to tv_tag.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRedTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvRedTag'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayAmountText = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_text, "field 'tvPayAmountText'", TextView.class);
    target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tv_title_tag, "field 'tvTitleTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tvIncomeAmount'", TextView.class);
    target.tvIncomeAmountText = Utils.findRequiredViewAsType(source, R.id.tv_income_amount_text, "field 'tvIncomeAmountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FxOrderItemViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, and a later bindOrder would throw
    // NullPointerException on its first view call.
    target.sdvImage = null;
    target.tvStatus = null;
    target.tvRedTag = null;
    target.tvPayAmount = null;
    target.tvPayAmountText = null;
    target.tvTitleTag = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvIncomeAmount = null;
    target.tvIncomeAmountText = null;
  }
}

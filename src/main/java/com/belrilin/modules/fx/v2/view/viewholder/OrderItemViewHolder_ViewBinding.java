/*
 * Links OrderItemViewHolder's view fields to the views found by id inside the row's root view, and
 * clears those links again. The constructor fills all 15 fields once. unbind nulls them and can
 * succeed only once per instance.
 */
package com.belrilin.modules.fx.v2.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. A null value means unbind has already run.
   */
  private OrderItemViewHolder target;

  @UiThread
  public OrderItemViewHolder_ViewBinding(OrderItemViewHolder target, View source) {
    this.target = target;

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
    target.sdvOrderTag = Utils.findRequiredViewAsType(source, R.id.sdv_order_tag, "field 'sdvOrderTag'", SimpleDraweeView.class);
    target.llIncomeView = Utils.findRequiredViewAsType(source, R.id.ll_income_view, "field 'llIncomeView'", LinearLayout.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views after unbinding.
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
    target.sdvOrderTag = null;
    target.llIncomeView = null;
    target.rlBaseInfo = null;
  }
}

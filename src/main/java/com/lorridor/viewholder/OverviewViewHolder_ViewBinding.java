/*
 * Resolves the thirteen views OverviewViewHolder needs, nine TextViews and four LinearLayouts, by
 * id under source. It stores each in the matching holder field, and unbind nulls all of them
 * again.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OverviewViewHolder_ViewBinding implements Unbinder {
  private OverviewViewHolder target;

  @UiThread
  public OverviewViewHolder_ViewBinding(OverviewViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, naming the
    // field, instead of leaving a null field for setData to hit later.
    target.tvOverViewName = Utils.findRequiredViewAsType(source, R.id.tv_overview_name, "field 'tvOverViewName'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvIncomeTip = Utils.findRequiredViewAsType(source, R.id.tv_income_tip, "field 'tvIncomeTip'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOrderSumPre = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_pre, "field 'tvOrderSumPre'", TextView.class);
    target.tvIncomeTipPre = Utils.findRequiredViewAsType(source, R.id.tv_income_tip_pre, "field 'tvIncomeTipPre'", TextView.class);
    target.tvIncomePre = Utils.findRequiredViewAsType(source, R.id.tv_income_pre, "field 'tvIncomePre'", TextView.class);
    target.llPreMonth = Utils.findRequiredViewAsType(source, R.id.ll_pre_month, "field 'llPreMonth'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    target.tvMiaoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_miao_order_count, "field 'tvMiaoOrderCount'", TextView.class);
    target.mLlTaoBaoOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_taobao_order_number, "field 'mLlTaoBaoOrderNumber'", LinearLayout.class);
    target.mLlSeckillOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_seckill_order_number, "field 'mLlSeckillOrderNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewViewHolder target = this.target;
    // Only one unbind is allowed per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these thirteen fields are nulled, a later setData call on the holder would reach null
    // views.
    target.tvOverViewName = null;
    target.tvOrderSum = null;
    target.tvIncomeTip = null;
    target.tvIncome = null;
    target.tvOrderSumPre = null;
    target.tvIncomeTipPre = null;
    target.tvIncomePre = null;
    target.llPreMonth = null;
    target.llNormal = null;
    target.tvOrderText = null;
    target.tvMiaoOrderCount = null;
    target.mLlTaoBaoOrderNumber = null;
    target.mLlSeckillOrderNumber = null;
  }
}

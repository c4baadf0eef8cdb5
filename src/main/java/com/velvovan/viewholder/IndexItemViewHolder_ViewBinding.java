/*
 * Binds the 22 view fields of IndexItemViewHolder from the inflated card and sets every one back
 * to null on unbind. An instance can be unbound only once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;

public class IndexItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null afterwards marks the binding as cleared.
   */
  private IndexItemViewHolder target;

  /**
   * Marked for the UI thread. The lookups run in a different order from the field declarations,
   * which is harmless because each one assigns a single field.
   */
  @UiThread
  public IndexItemViewHolder_ViewBinding(IndexItemViewHolder target, View source) {
    this.target = target;

    // Every lookup throws when its id is missing from the layout or the view is not the expected
    // type, so the card layout must contain all 22 ids.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv1, "field 'sdv1'", SimpleDraweeView.class);
    target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv2, "field 'sdv2'", SimpleDraweeView.class);
    target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv3, "field 'sdv3'", SimpleDraweeView.class);
    target.sdv4 = Utils.findRequiredViewAsType(source, R.id.sdv4, "field 'sdv4'", SimpleDraweeView.class);
    target.sdv5 = Utils.findRequiredViewAsType(source, R.id.sdv5, "field 'sdv5'", SimpleDraweeView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowLayout.class);
    // Must be a RecyclerView, since the holder gives it a layout manager and an adapter on each
    // bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The day, hour and minute fields are public in the holder, so code outside it can reach them;
    // they are bound like the others.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    // Bound as an ImageView; the holder only sets its visibility and click listener.
    target.tvJumpToBuy = Utils.findRequiredViewAsType(source, R.id.tv_jump_to_buy, "field 'tvJumpToBuy'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_Sales, "field 'tvMonthSales'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    target.mLlPre = Utils.findRequiredViewAsType(source, R.id.ll_pre, "field 'mLlPre'", LinearLayout.class);
    target.mLlPanicBuying = Utils.findRequiredViewAsType(source, R.id.ll_panic_buying, "field 'mLlPanicBuying'", LinearLayout.class);
    target.mTvBelriLinFactory = Utils.findRequiredViewAsType(source, R.id.tv_belrilin_factory, "field 'mTvBelriLinFactory'", TextView.class);
    target.mNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'mNoReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released.
    IndexItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so they are not kept alive
    // through it after unbinding.
    target.sdvLogo = null;
    target.sdv1 = null;
    target.sdv2 = null;
    target.sdv3 = null;
    target.sdv4 = null;
    target.sdv5 = null;
    target.llIcon = null;
    target.flowView = null;
    target.recyclerView = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvJumpToBuy = null;
    target.tvTitle = null;
    target.tvMonthSales = null;
    target.tvTimeDesc = null;
    target.llBaseInfo = null;
    target.tvPreText = null;
    target.mLlPre = null;
    target.mLlPanicBuying = null;
    target.mTvBelriLinFactory = null;
    target.mNoReason = null;
  }
}

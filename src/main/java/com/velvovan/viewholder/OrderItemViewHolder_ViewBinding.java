/*
 * Fills the thirteen annotated view fields of an OrderItemViewHolder from its item view and clears
 * them again in unbind. Several of these fields are public, so code outside the holder can read
 * them while the binding is live. After unbind they are all null. Each lookup fails during
 * construction if the layout lacks the id or holds a different view type. Note that btn_right and
 * btn_left are looked up as TextView, so the layout may use any TextView subclass for them.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderItemViewHolder_ViewBinding implements Unbinder {
  private OrderItemViewHolder target;

  @UiThread
  public OrderItemViewHolder_ViewBinding(OrderItemViewHolder target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
    target.rlBtnView = Utils.findRequiredViewAsType(source, R.id.rl_btn_view, "field 'rlBtnView'", RelativeLayout.class);
    // The nested order-goods list shares the recycler_view id name used by other holders, but it
    // is resolved only within this item's own view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_g_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemViewHolder target = this.target;
    // A second unbind throws here, because the first call has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above sees the cleared state on any later
    // call.
    this.target = null;

    target.tvShopName = null;
    target.tvStatus = null;
    target.tvBuyNum = null;
    target.tvPayText = null;
    target.tvPayCount = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.tvRestTime = null;
    target.rlBtnView = null;
    target.recyclerView = null;
    target.llShowMore = null;
    target.llGoodsInfo = null;
    target.tvGoodsNum = null;
  }
}

/*
 * Connects a RefundItemViewHolder to the views of its inflated row and later disconnects it. The
 * constructor writes each of the holder's thirteen view fields from the source view. unbind clears
 * the same fields and works only once.
 */
package com.velvovan.viewholder;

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

public class RefundItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, so unbind knows which holder to clear. Null means the
   * bindings are already cleared.
   */
  private RefundItemViewHolder target;

  @UiThread
  public RefundItemViewHolder_ViewBinding(RefundItemViewHolder target, View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.llPriceNum = Utils.findRequiredViewAsType(source, R.id.ll_price_num, "field 'llPriceNum'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.llItemBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_base_info, "field 'llItemBaseInfo'", RelativeLayout.class);
    target.rlItemInfo = Utils.findRequiredViewAsType(source, R.id.rl_item_info, "field 'rlItemInfo'", RelativeLayout.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlBtnView = Utils.findRequiredViewAsType(source, R.id.rl_btn_view, "field 'rlBtnView'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundItemViewHolder target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target before the views marks the binding as released, so any later call reaches
    // the throw above.
    this.target = null;

    // After these assignments bindOrder would use null views, so the holder must not be bound
    // again.
    target.tvOrderTime = null;
    target.sdvCoverImage = null;
    target.tvItemPrice = null;
    target.tvItemNum = null;
    target.llPriceNum = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.llItemBaseInfo = null;
    target.rlItemInfo = null;
    target.btnRight = null;
    target.tvStatus = null;
    target.rlBtnView = null;
    target.llMain = null;
  }
}

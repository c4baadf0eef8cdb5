/*
 * Connects OrderNumInfoViewHolder's five TextView fields to views inside the item view given as
 * source, and clears them again in unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or of another type, and names the field in the message.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderNumInfoViewHolder_ViewBinding implements Unbinder {
  private OrderNumInfoViewHolder target;

  @UiThread
  public OrderNumInfoViewHolder_ViewBinding(OrderNumInfoViewHolder target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    target.tvPayMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_tip, "field 'tvPayMoneyTip'", TextView.class);
    target.tvPrePriceTip = Utils.findRequiredViewAsType(source, R.id.tv_pre_price_tip, "field 'tvPrePriceTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNumInfoViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views once the binding is released.
    target.tvOrderNum = null;
    target.tvPayMoney = null;
    target.tvPrePrice = null;
    target.tvPayMoneyTip = null;
    target.tvPrePriceTip = null;
  }
}

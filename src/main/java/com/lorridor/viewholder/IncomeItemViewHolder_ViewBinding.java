/*
 * Binds the rank image, rank text, account, money and item layout of an IncomeItemViewHolder by
 * id, and nulls them on unbind.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class IncomeItemViewHolder_ViewBinding implements Unbinder {
  private IncomeItemViewHolder target;

  @UiThread
  public IncomeItemViewHolder_ViewBinding(IncomeItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the field.
    target.ivPreImg = Utils.findRequiredViewAsType(source, R.id.iv_pre_img, "field 'ivPreImg'", ImageView.class);
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The ll field is bound to R.id.item, not to an id matching its own name.
    target.ll = Utils.findRequiredViewAsType(source, R.id.item, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeItemViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreImg = null;
    target.tvPreText = null;
    target.tvAccount = null;
    target.tvMoney = null;
    target.ll = null;
  }
}

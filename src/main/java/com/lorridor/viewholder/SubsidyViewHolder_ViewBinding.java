/*
 * Fills and clears the three text view fields of a SubsidyViewHolder. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view is not a TextView.
 * unbind nulls the holder reference and all three fields. It throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SubsidyViewHolder_ViewBinding implements Unbinder {
  private SubsidyViewHolder target;

  @UiThread
  public SubsidyViewHolder_ViewBinding(SubsidyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvMoney = null;
  }
}

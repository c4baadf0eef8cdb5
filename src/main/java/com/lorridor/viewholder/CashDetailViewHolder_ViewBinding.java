/*
 * Connects CashDetailViewHolder's fields to the views in its item layout and clears them again.
 * The constructor looks up each id in the source view and assigns it to the matching
 * package-private field. unbind drops the target and nulls every field, so the holder keeps no
 * view references.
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

public class CashDetailViewHolder_ViewBinding implements Unbinder {
  private CashDetailViewHolder target;

  @UiThread
  public CashDetailViewHolder_ViewBinding(CashDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAliAccount = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tvAliAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llCashTrue = Utils.findRequiredViewAsType(source, R.id.ll_cash_true, "field 'llCashTrue'", LinearLayout.class);
    target.llCashFalse = Utils.findRequiredViewAsType(source, R.id.ll_cash_false, "field 'llCashFalse'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAliAccount = null;
    target.tvTime = null;
    target.llCashTrue = null;
    target.llCashFalse = null;
    target.tvNum = null;
    target.tvStatus = null;
    target.tvShowDetail = null;
  }
}

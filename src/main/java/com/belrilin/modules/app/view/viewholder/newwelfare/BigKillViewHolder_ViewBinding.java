/*
 * Binds and releases the five views of a BigKillViewHolder. The constructor looks up each id in
 * the source view and assigns the view into the holder's package-visible fields. unbind nulls
 * those fields so the holder no longer references the layout.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class BigKillViewHolder_ViewBinding implements Unbinder {
  private BigKillViewHolder target;

  @UiThread
  public BigKillViewHolder_ViewBinding(BigKillViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast, naming the field in the
    // message.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", DemiTextView.class);
    target.mTvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'mTvFullReduction'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigKillViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvFullReduction = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mUse = null;
  }
}

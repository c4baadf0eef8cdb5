/*
 * Binds the order and income title TextViews of an OverviewTitleViewHolder from a root view, and
 * clears them again through ButterKnife's Unbinder contract. The constructor does the lookups, and
 * unbind may then run only once: after that, target is null and a second call throws.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OverviewTitleViewHolder_ViewBinding implements Unbinder {
  private OverviewTitleViewHolder target;

  @UiThread
  public OverviewTitleViewHolder_ViewBinding(OverviewTitleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not a
    // TextView, so a mismatched layout fails here at bind time.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind throw instead of silently
    // doing nothing.
    this.target = null;

    target.tvOrderTitle = null;
    target.tvIncomeTitle = null;
  }
}

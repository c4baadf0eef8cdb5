/*
 * Binds OverviewItemViewHolder's three TextViews by id when its constructor calls
 * ButterKnife.bind, and nulls them on unbind; a second unbind throws IllegalStateException because
 * target is cleared first.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OverviewItemViewHolder_ViewBinding implements Unbinder {
  private OverviewItemViewHolder target;

  @UiThread
  public OverviewItemViewHolder_ViewBinding(OverviewItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the holder's layout or the view is not a
    // TextView.
    target.tvOrderKey = Utils.findRequiredViewAsType(source, R.id.tv_order_key, "field 'tvOrderKey'", TextView.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
    target.tvEffectValue = Utils.findRequiredViewAsType(source, R.id.tv_effect_value, "field 'tvEffectValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderKey = null;
    target.tvOrderValue = null;
    target.tvEffectValue = null;
  }
}

/*
 * Fills the four time text fields of a TimeHeadViewHolder from source and clears them again in
 * unbind, which may be called only once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TimeHeadViewHolder_ViewBinding implements Unbinder {
  private TimeHeadViewHolder target;

  @UiThread
  public TimeHeadViewHolder_ViewBinding(TimeHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not a TextView.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
  }
}

/*
 * Assigns the hour, minute and second text views of a SeckillHeadViewHolder from its row, and
 * clears them again on unbind.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SeckillHeadViewHolder_ViewBinding implements Unbinder {
  private SeckillHeadViewHolder target;

  /**
   * Runs on the main thread. A missing id or a wrong view type fails with an exception that names
   * the field.
   */
  @UiThread
  public SeckillHeadViewHolder_ViewBinding(SeckillHeadViewHolder target, View source) {
    this.target = target;

    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinue = Utils.findRequiredViewAsType(source, R.id.tv_minue, "field 'mTvMinue'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillHeadViewHolder target = this.target;
    // unbind works only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHour = null;
    target.mTvMinue = null;
    target.mTvSecond = null;
  }
}

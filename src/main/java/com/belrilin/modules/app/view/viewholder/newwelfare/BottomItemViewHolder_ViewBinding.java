/*
 * Binds the button and tip views of a BottomItemViewHolder by id from the source view. unbind
 * clears both fields once; a second call throws IllegalStateException.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class BottomItemViewHolder_ViewBinding implements Unbinder {
  private BottomItemViewHolder target;

  @UiThread
  public BottomItemViewHolder_ViewBinding(BottomItemViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped id throws at construction, naming the field.
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRed = null;
    target.mTvTip = null;
  }
}

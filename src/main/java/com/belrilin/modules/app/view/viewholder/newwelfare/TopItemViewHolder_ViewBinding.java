/*
 * Connects the six views of a TopItemViewHolder to its fields and releases them again. The
 * constructor resolves each resource id in the source view with a checked cast, so a layout
 * missing any of them fails at bind time. unbind nulls every field once and rejects a second call.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TopItemViewHolder_ViewBinding implements Unbinder {
  private TopItemViewHolder target;

  @UiThread
  public TopItemViewHolder_ViewBinding(TopItemViewHolder target, View source) {
    this.target = target;

    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mLeftTitle'", TextView.class);
    target.mLeftSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_subtitle, "field 'mLeftSubTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    // The subtitle container must be a LinearLayout, since the holder adds chips to it with
    // LinearLayout margins.
    target.mLlRightSubTitle = Utils.findRequiredViewAsType(source, R.id.ll_right_subtitle, "field 'mLlRightSubTitle'", LinearLayout.class);
    target.mUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, a second unbind reaches the throw above.
    this.target = null;

    target.mTvRmb = null;
    target.mLeftTitle = null;
    target.mLeftSubTitle = null;
    target.mRightTitle = null;
    target.mLlRightSubTitle = null;
    target.mUse = null;
  }
}

/*
 * Looks up OtherOrderViewHolder's title text, check image and main container by id under source
 * and stores them in the holder; unbind nulls the same three fields. Each lookup throws, naming
 * the field, if the view is missing or is not the expected type.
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

public class OtherOrderViewHolder_ViewBinding implements Unbinder {
  private OtherOrderViewHolder target;

  @UiThread
  public OtherOrderViewHolder_ViewBinding(OtherOrderViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCorrect = Utils.findRequiredViewAsType(source, R.id.iv_correct, "field 'mIvCorrect'", ImageView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherOrderViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCorrect = null;
    target.mLlMain = null;
  }
}

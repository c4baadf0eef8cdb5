/*
 * Binds the header image and name views of a WelfareHeadViewHolder by id. unbind clears them and
 * may run only once.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class WelfareHeadViewHolder_ViewBinding implements Unbinder {
  private WelfareHeadViewHolder target;

  @UiThread
  public WelfareHeadViewHolder_ViewBinding(WelfareHeadViewHolder target, View source) {
    this.target = target;

    // The image must be a SimpleDraweeView, the type the holder passes to FrescoUtils.loadImage; a
    // mismatch throws here, naming the field.
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImageHead'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageHead = null;
    target.mTvName = null;
  }
}

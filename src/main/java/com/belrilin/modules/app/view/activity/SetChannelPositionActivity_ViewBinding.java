/*
 * Assigns SetChannelPositionActivity's back image, save text and channel edit field from their
 * ids. findRequiredViewAsType fails when a view is missing or has another type. unbind nulls all
 * three fields and the stored target.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SetChannelPositionActivity_ViewBinding implements Unbinder {
  private SetChannelPositionActivity target;

  @UiThread
  public SetChannelPositionActivity_ViewBinding(SetChannelPositionActivity target) {
    // Using the decor view as the root searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChannelPositionActivity_ViewBinding(SetChannelPositionActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mEtChannel = Utils.findRequiredViewAsType(source, R.id.et_channel, "field 'mEtChannel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChannelPositionActivity target = this.target;
    // Because target is cleared on the first unbind, a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvSave = null;
    target.mEtChannel = null;
  }
}

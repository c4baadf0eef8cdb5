/*
 * Assigns the close button, share text, avatar, nickname, room title, remaining-time text and main
 * image fields of the activity. unbind nulls the same seven fields and allows only one call.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class LiveChannelAdvanceActivity_ViewBinding implements Unbinder {
  private LiveChannelAdvanceActivity target;

  @UiThread
  public LiveChannelAdvanceActivity_ViewBinding(LiveChannelAdvanceActivity target) {
    // Uses the window's decor view as the root for all seven lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChannelAdvanceActivity_ViewBinding(LiveChannelAdvanceActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws at bind time, which is before onCreate's code reads
    // these fields.
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mSdvAchorAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_anchor_avatar, "field 'mSdvAchorAvatar'", SimpleDraweeView.class);
    target.mTvAnchorNick = Utils.findRequiredViewAsType(source, R.id.tv_anchor_nick, "field 'mTvAnchorNick'", TextView.class);
    target.mTvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'mTvRoomTitle'", TextView.class);
    target.mSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplustime, "field 'mSurplusTime'", TextView.class);
    target.mSdvMain = Utils.findRequiredViewAsType(source, R.id.sdv_main, "field 'mSdvMain'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelAdvanceActivity target = this.target;
    // target is cleared before the fields, so a second unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mImgClose = null;
    target.mTvShare = null;
    target.mSdvAchorAvatar = null;
    target.mTvAnchorNick = null;
    target.mTvRoomTitle = null;
    target.mSurplusTime = null;
    target.mSdvMain = null;
  }
}

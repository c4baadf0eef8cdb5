/*
 * Connects LiveChannelTopViewHolder to its inflated layout: the constructor looks up each
 * annotated view by id in the source view, checks its class and stores it in the matching holder
 * field, and unbind nulls every one of those fields so the holder stops referencing the views.
 */
package com.belrilin.modules.app.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.CustomJzvd.MyJzvdStd;
import com.lorridor.R;

public class LiveChannelTopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; null after unbind, which is how a second unbind is detected.
   */
  private LiveChannelTopViewHolder target;

  @UiThread
  public LiveChannelTopViewHolder_ViewBinding(LiveChannelTopViewHolder target, View source) {
    this.target = target;

    // Each call fails with an exception naming the quoted field when the id is absent from source
    // or the view has a different class, so a layout change breaks binding at construction rather
    // than later.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_mian, "field 'mLlMain'", LinearLayout.class);
    // jzvdStd must be a MyJzvdStd, since the holder calls its touch listener setter right after
    // binding.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", MyJzvdStd.class);
    target.mSdvRoomCover = Utils.findRequiredViewAsType(source, R.id.sdv_room_cover, "field 'mSdvRoomCover'", SimpleDraweeView.class);
    target.mSdvLiveWatch = Utils.findRequiredViewAsType(source, R.id.sdv_live_watch, "field 'mSdvLiveWatch'", SimpleDraweeView.class);
    target.mTvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'mTvViewers'", TextView.class);
    target.mSdvAchorAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_anchor_avatar, "field 'mSdvAchorAvatar'", SimpleDraweeView.class);
    target.mTvAnchorNick = Utils.findRequiredViewAsType(source, R.id.tv_anchor_nick, "field 'mTvAnchorNick'", TextView.class);
    target.mTvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'mTvRoomTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mFlOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'mFlOne'", FrameLayout.class);
    target.mFlTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'mFlTwo'", FrameLayout.class);
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mSdvOne = Utils.findRequiredViewAsType(source, R.id.sdv_one, "field 'mSdvOne'", SimpleDraweeView.class);
    target.mSdvTwo = Utils.findRequiredViewAsType(source, R.id.sdv_two, "field 'mSdvTwo'", SimpleDraweeView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelTopViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its own reference to the holder
    // too.
    this.target = null;

    // Nulling the fields releases the views; bindData called on the holder after this would fail
    // on the nulled views.
    target.mLlMain = null;
    target.jzvdStd = null;
    target.mSdvRoomCover = null;
    target.mSdvLiveWatch = null;
    target.mTvViewers = null;
    target.mSdvAchorAvatar = null;
    target.mTvAnchorNick = null;
    target.mTvRoomTitle = null;
    target.mTvState = null;
    target.mFlOne = null;
    target.mFlTwo = null;
    target.mLlOne = null;
    target.mLlTwo = null;
    target.mSdvOne = null;
    target.mSdvTwo = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
  }
}

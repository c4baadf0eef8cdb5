/*
 * Connects a BkChatRoomActivity to its inflated views. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and routes clicks on five views to the
 * activity's single onClick method, keeping those five views in its own fields. unbind reverses
 * this: it nulls the activity's fields, detaches the click listeners and drops its reference, so
 * it can run only once after construction. Both construction and unbind are marked for the main
 * thread.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.NoTouchRecyclerView;
import com.belrilin.ui.component.BkVideoView;
import com.lorridor.R;

public class BkChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, and that null is also the
   * marker that the bindings are gone.
   */
  private BkChatRoomActivity target;

  /**
   * Clickable views are kept here because only llLove is also stored in the activity, and unbind
   * must still reach every view with a listener to detach it.
   */
  private View viewLlLove;

  private View viewTitleBack;

  private View viewLlBuy;

  private View viewLlShare;

  private View viewTvAgain;

  @UiThread
  public BkChatRoomActivity_ViewBinding(BkChatRoomActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content; the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BkChatRoomActivity_ViewBinding(final BkChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not of the requested class, so a layout that drops one of these ids fails here instead of
    // later with a NullPointerException.
    target.popRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'popRecyclerView'", NoTouchRecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.rl_video_view, "field 'videoView'", BkVideoView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.llShad = Utils.findRequiredViewAsType(source, R.id.ll_shad, "field 'llShad'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.rlMainNni = Utils.findRequiredViewAsType(source, R.id.rl_mine_notice, "field 'rlMainNni'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvShareFee = Utils.findRequiredViewAsType(source, R.id.tv_share_fee, "field 'tvShareFee'", TextView.class);
    target.tvBuyFee = Utils.findRequiredViewAsType(source, R.id.tv_buy_fee, "field 'tvBuyFee'", TextView.class);
    target.llToCloud = Utils.findRequiredViewAsType(source, R.id.ll_to_cloud, "field 'llToCloud'", LinearLayout.class);
    target.tvToCloud = Utils.findRequiredViewAsType(source, R.id.tv_to_cloud, "field 'tvToCloud'", TextView.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    // ll_love is both a field and a click target, so it is first found as a plain View, then cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_love, "field 'llLove' and method 'onClick'");
    target.llLove = Utils.castView(view, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    viewLlLove = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // re-enabled on the next main-loop pass, so a double tap reaches onClick once; the activity
    // tells the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.mTvBountyTime = Utils.findRequiredViewAsType(source, R.id.tv_bounty_time, "field 'mTvBountyTime'", TextView.class);
    // The back arrow, retry text, buy and share views are needed only for clicks, so the activity
    // holds no field for them, but a missing id still throws.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    viewTvAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is nulled, so a second unbind call sees null and
    // throws instead of clearing twice.
    BkChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the old view tree be collected even if the activity
    // object outlives it.
    target.popRecyclerView = null;
    target.goodsRecyclerView = null;
    target.videoView = null;
    target.llNotice = null;
    target.llShad = null;
    target.llEmpty = null;
    target.ivLove = null;
    target.rlMainNni = null;
    target.tvContent = null;
    target.sdvCoverImage = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvAmount = null;
    target.tvShareFee = null;
    target.tvBuyFee = null;
    target.llToCloud = null;
    target.tvToCloud = null;
    target.llDownload = null;
    target.tvTitle = null;
    target.tvWatch = null;
    target.llLove = null;
    target.rlToolBar = null;
    target.mTvBountyTime = null;

    // Removing each listener drops the anonymous class, which holds the activity through the final
    // target captured in the constructor.
    viewLlLove.setOnClickListener(null);
    viewLlLove = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvAgain.setOnClickListener(null);
    viewTvAgain = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}

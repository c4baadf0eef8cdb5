/*
 * Connects each annotated view field of YouxuanViewHolder to its view in the inflated item layout,
 * and clears those fields again on unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor creates this class, whose constructor looks up every id under the given root and
 * writes the cast view into the matching field. unbind() reverses that and can run only once. The
 * holder's fields are package-visible or public so this class, in the same package, can assign
 * them.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.ZonePicWallView;

public class YouxuanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets this to null, so a second unbind fails fast.
   */
  private YouxuanViewHolder target;

  @UiThread
  public YouxuanViewHolder_ViewBinding(YouxuanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. If the
    // view is missing or of another type it throws IllegalStateException, with the quoted field
    // text in the message. A layout that lacks any of these ids therefore fails at bind time, not
    // on first use.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.sdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'sdvTag'", SimpleDraweeView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Here and for pic_wall_view the field name differs from the id. The id, not the name, decides
    // which view goes into the field.
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDownload'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.sdvVideoCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover_image, "field 'sdvVideoCoverImage'", SimpleDraweeView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.zoneGoodsItemView = Utils.findRequiredViewAsType(source, R.id.zone_goods_item_view, "field 'zoneGoodsItemView'", RecyclerView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.llLeastTime = Utils.findRequiredViewAsType(source, R.id.ll_least_time, "field 'llLeastTime'", LinearLayout.class);
    target.tvZiyingStatus = Utils.findRequiredViewAsType(source, R.id.tv_ziying_status, "field 'tvZiyingStatus'", TextView.class);
    target.zonePicWallView = Utils.findRequiredViewAsType(source, R.id.pic_wall_view, "field 'zonePicWallView'", ZonePicWallView.class);
    target.mTvPackUp = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'mTvPackUp'", TextView.class);
    target.mRlBounty = Utils.findRequiredViewAsType(source, R.id.rl_bounty, "field 'mRlBounty'", RelativeLayout.class);
    target.mLlBounty = Utils.findRequiredViewAsType(source, R.id.ll_bounty, "field 'mLlBounty'", LinearLayout.class);
    target.mTvBountyTime = Utils.findRequiredViewAsType(source, R.id.tv_bounty_time, "field 'mTvBountyTime'", TextView.class);
    target.mTvBountyPricePre = Utils.findRequiredViewAsType(source, R.id.tv_bounty_pricepre, "field 'mTvBountyPricePre'", TextView.class);
    target.mTvBountyPrice = Utils.findRequiredViewAsType(source, R.id.tv_bounty_price, "field 'mTvBountyPrice'", TextView.class);
    target.mTvViewDetial = Utils.findRequiredViewAsType(source, R.id.tv_view_detial, "field 'mTvViewDetial'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.tvCopyZoneText = Utils.findRequiredViewAsType(source, R.id.tv_copy_zone_text, "field 'tvCopyZoneText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouxuanViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references to the layout. Holder code that touches
    // these fields after unbind gets null.
    target.sdvLogo = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.sdvTag = null;
    target.tvDownload = null;
    target.tvShare = null;
    target.rlDownload = null;
    target.rlShare = null;
    target.tvContent = null;
    target.sdvVideoCoverImage = null;
    target.rlVideo = null;
    target.zoneGoodsItemView = null;
    target.tvTimeDesc = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.llLeastTime = null;
    target.tvZiyingStatus = null;
    target.zonePicWallView = null;
    target.mTvPackUp = null;
    target.mRlBounty = null;
    target.mLlBounty = null;
    target.mTvBountyTime = null;
    target.mTvBountyPricePre = null;
    target.mTvBountyPrice = null;
    target.mTvViewDetial = null;
    target.mLlContent = null;
    target.tvCopyZoneText = null;
  }
}

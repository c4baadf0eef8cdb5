/*
 * Connects a GoodsItemHorViewHodler to its layout by looking up each bound view by id in the
 * source view and storing it in the holder's package-private fields; unbind clears them. Field
 * names and id names do not always match, so this mapping, not the field name, decides which view
 * a field holds. For example, rlUpgrade reads ll_upgrade and tvShareMoney reads tv_share. One
 * instance serves a single binding and may be unbound once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

/**
 * Binds the card's twenty view fields; every id must exist in velvovan_vh_recycle_item_hor.
 */
public class GoodsItemHorViewHodler_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null means the bindings are already
   * gone.
   */
  private GoodsItemHorViewHodler target;

  @UiThread
  public GoodsItemHorViewHodler_ViewBinding(GoodsItemHorViewHodler target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has a different class. A layout change that drops or retypes any of these views therefore
    // fails here at construction, not later in bindItem.
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.sdvStatusTag = Utils.findRequiredViewAsType(source, R.id.sdv_status_tag, "field 'sdvStatusTag'", SimpleDraweeView.class);
    target.rlCoverImage = Utils.findRequiredViewAsType(source, R.id.rl_cover_image, "field 'rlCoverImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    // llShare is typed RelativeLayout despite its prefix, so the layout's ll_share view must be a
    // RelativeLayout.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.ivSaleEmpty = Utils.findRequiredViewAsType(source, R.id.iv_sale_empty, "field 'ivSaleEmpty'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    target.rlShareAndEarnLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_and_earn_ly, "field 'rlShareAndEarnLayout'", RelativeLayout.class);
    // The field spelling rlUpradeEarn must match the holder's field exactly, because the field is
    // assigned directly.
    target.rlUpradeEarn = Utils.findRequiredViewAsType(source, R.id.rl_upgrade_earn, "field 'rlUpradeEarn'", RelativeLayout.class);
    target.tvOnlyUpgradeEarn = Utils.findRequiredViewAsType(source, R.id.tv_only_upgrade_earn, "field 'tvOnlyUpgradeEarn'", TextView.class);
    target.rlShareEarn = Utils.findRequiredViewAsType(source, R.id.rl_share_earn, "field 'rlShareEarn'", RelativeLayout.class);
    target.tvOnlyShareEarn = Utils.findRequiredViewAsType(source, R.id.tv_only_share_earn, "field 'tvOnlyShareEarn'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShareMoney'", TextView.class);
    target.tvUpgradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_earn, "field 'tvUpgradeMoney'", TextView.class);
    target.llShareAndEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn_and_share, "field 'llShareAndEarn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemHorViewHodler target = this.target;
    // Reading target into a local and clearing it first makes a repeated unbind throw here instead
    // of nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so any later bindItem call needs a fresh binding first.
    target.sdvCoverImage = null;
    target.sdvStatusTag = null;
    target.rlCoverImage = null;
    target.tvTitle = null;
    target.tvDiscount = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.llShare = null;
    target.ivSaleEmpty = null;
    target.llMain = null;
    target.rlUpgrade = null;
    target.rlShareAndEarnLayout = null;
    target.rlUpradeEarn = null;
    target.tvOnlyUpgradeEarn = null;
    target.rlShareEarn = null;
    target.tvOnlyShareEarn = null;
    target.tvShareMoney = null;
    target.tvUpgradeMoney = null;
    target.llShareAndEarn = null;
  }
}

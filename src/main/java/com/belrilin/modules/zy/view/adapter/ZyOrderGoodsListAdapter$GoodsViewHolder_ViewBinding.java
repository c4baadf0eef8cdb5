/*
 * Connects the order goods list holder to its nine views by id, and later detaches them. The
 * constructor must run before the holder reads any field. unbind, allowed once, sets every field
 * back to null so the holder no longer references the views.
 */
package com.belrilin.modules.zy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ZyOrderGoodsListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ZyOrderGoodsListAdapter.GoodsViewHolder target;

  @UiThread
  public ZyOrderGoodsListAdapter$GoodsViewHolder_ViewBinding(
      ZyOrderGoodsListAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately when the id is missing from source or the view has another
    // class, and the message names the field.
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The remark container and info row are looked up as layout classes, matching the holder's
    // field types.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.rlItemInfo = Utils.findRequiredViewAsType(source, R.id.rl_item_info, "field 'rlItemInfo'", RelativeLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyOrderGoodsListAdapter.GoodsViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCoverImage = null;
    target.tvItemPrice = null;
    target.tvItemNum = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.rlItemInfo = null;
    target.tvEvaluate = null;
  }
}

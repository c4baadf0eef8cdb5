/*
 * Shows one goods item in a slide list: title, image, optional icon, copy button, and coupon and
 * fee tags, with an empty text hiding its view. The item's validity decides whether a row tap
 * routes to its link, and how the tags, the button and a no-effect marker look. The copy button
 * asks the server for a comment text and puts the reply on the clipboard. A loading flag lets only
 * one such request run at a time per holder.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.zone.ZoneSlideItemEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CommonBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.utils.UIHelper;

public class ZoneGoodsViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_copy_tkl)
    HsButton btnCopyTkl;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_fee_back)
    TextView tvFeeBack;
    @BindView(R.id.iv_no_effect)
    ImageView ivNoEffect;
    /**
     * True from sending a comment request until its callback runs; taps on the copy button in
     * between are ignored.
     */
    private boolean loading;

    public ZoneGoodsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zone_vh_slide_goos_item);
        ButterKnife.bind(this, itemView);
    }


    /**
     * A null item returns at once and leaves the previous content in place.
     */
    public void bindData(final ZoneSlideItemEntity item) {
        if (item == null)
            return;

        tvTitle.setText(item.getTitle());
        FrescoUtils.loadImage(sdvImage, item.getImage());
        sdvIcon.setVisibility(TextUtils.isEmpty(item.getIcon()) ? View.GONE : View.VISIBLE);
        FrescoUtils.loadImage(sdvIcon, item.getIcon());
        // The button uses INVISIBLE rather than GONE, so its space stays when there is no button
        // text.
        btnCopyTkl.setVisibility(TextUtils.isEmpty(item.getBtnText()) ? View.INVISIBLE : View.VISIBLE);
        btnCopyTkl.setText(item.getBtnText());
        // The listener captures this item's id, itemId and comment. It is set whatever the
        // validity; updateState passes the validity to the button through setPinkClickEnable.
        btnCopyTkl.setOnClickListener(v -> requestComment(item.getId(), item.getItemId(), item.getComment()));
        tvCoupon.setVisibility(TextUtils.isEmpty(item.getTagText()) ? View.GONE : View.VISIBLE);
        tvCoupon.setText(item.getTagText());
        tvFeeBack.setVisibility(TextUtils.isEmpty(item.getFeeText()) ? View.GONE : View.VISIBLE);
        tvFeeBack.setText(item.getFeeText());
        // Only an isValid of exactly 2 marks the item disabled; any other value counts as enabled.
        boolean isEnable = item.getIsValid() != 2;
        // isEnable is captured at bind time, and each bind replaces the listener, so a tap uses
        // the validity of the item now shown.
        itemView.setOnClickListener(v -> {
            if (isEnable)
                UIHelper.routeAny(context, item.getLink());
        });
        updateState(isEnable);
    }

    /**
     * Enabled items get the r2_ff0000 and r2_skt_1_pop_bg backgrounds and color_FF0000 text;
     * disabled items get the 969696 variants. The no-effect image shows only for disabled items
     * and otherwise keeps its space as INVISIBLE.
     */
    private void updateState(boolean isEnable) {
        tvCoupon.setBackground(ContextCompat.getDrawable(context, isEnable ?
                R.drawable.r2_ff0000 : R.drawable.r2_969696));
        tvFeeBack.setBackground(ContextCompat.getDrawable(context, isEnable ?
                R.drawable.r2_skt_1_pop_bg : R.drawable.r2_969696_st1));
        tvFeeBack.setTextColor(ContextCompat.getColor(context, isEnable ?
                R.color.color_FF0000 : R.color.color_969696));
        btnCopyTkl.setPinkClickEnable(isEnable);
        ivNoEffect.setVisibility(isEnable ?
                View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Sends id, itemId and comment as request parameters; a loading indicator shows only when the
     * context is a BaseActivity.
     */
    private void requestComment(String id, String itemId, String comment) {
        if (!loading) {
            loading = true;
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoading();
            }
            NetworkManager.getInstance().get(ApiUrls.API_1_PREFERRED_GETCOMMENT, CommonBean.class,
                    (success, data) -> {
                        if (success) {
                            CommonBean bean = (CommonBean) data;
                            // The comment field of the reply is what goes to the clipboard.
                            TradeUtils.copyToClipboard(context, bean.getComment());
                        } else {
                            if (context instanceof BaseActivity)
                                ((BaseActivity) context).showToast(data.toString());
                        }
                        // The flag is reset and the indicator hidden on both success and failure,
                        // so a failed request does not block later taps.
                        loading = false;
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideLoading();
                        }
                    }, new ParamPair("id", id), new ParamPair("itemId", itemId), new ParamPair("comment", comment));
        }
    }
}

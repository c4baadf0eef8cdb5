/*
 * Shows either a single fixed cover image or a scrolling banner for a list of entries; bindBanners
 * switches between the two by toggling their visibility.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.List;

public class SuningBannerViewHolder extends BaseViewHolder {

    private BannerView bannerView;
    private SimpleDraweeView coverImageView;

    public SuningBannerViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_suning_banner);
        bannerView = itemView.findViewById(R.id.banner_view);
        coverImageView = itemView.findViewById(R.id.sdv_cover_image);
    }

    /**
     * With isFix true, the list must hold at least one entry, because its first element supplies
     * the aspect ratio and image URL. Otherwise the whole list goes to the banner with the fixed
     * argument 5.
     */
    public void bindBanners(List<MiddleDetialResp> list, boolean isFix) {
        if (isFix) {
            coverImageView.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            // The entry's width-to-height rate is cast to float for the aspect ratio.
            coverImageView.setAspectRatio((float) list.get(0).getWhRate());
            FrescoUtils.loadImage(coverImageView,list.get(0).getImageUrl());

        } else {
            coverImageView.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
            ZoneJumpUtils.showBannerView(context,bannerView,5,list);
        }
    }

}

/*
 * Shows a banner row for a list of MiddleDetialResp entries. The constructor finds the BannerView
 * once. bindBanners passes it and the list to ZoneJumpUtils.showBannerViewWithRadius, which does
 * the display work.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.List;

public class WealCouponBannerViewHolder extends BaseViewHolder {

    private BannerView bannerView;

    public WealCouponBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_weal_coupon_banner);
        bannerView = (BannerView)itemView.findViewById(R.id.banner_view);
    }

    public void bindBanners(List<MiddleDetialResp> list){
        ZoneJumpUtils.showBannerViewWithRadius(context,bannerView, 8,6,list);
    }

}

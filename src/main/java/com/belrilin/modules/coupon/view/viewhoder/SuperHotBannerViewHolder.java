/*
 * Wraps the shared banner layout in a list row and passes rendering to ZoneJumpUtils. bindBanners
 * hands over the context, the banner view found once in the constructor, the type and the banner
 * list unchanged.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.List;

public class SuperHotBannerViewHolder extends BaseViewHolder {

    private BannerView bannerView;

    public SuperHotBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_zone_activity_banner);
        bannerView = itemView.findViewById(R.id.banner_view);
    }

    public void bindBanners(List<MiddleDetialResp> banners, int type) {
        ZoneJumpUtils.showBannerView(context, bannerView, type, banners);
    }
}

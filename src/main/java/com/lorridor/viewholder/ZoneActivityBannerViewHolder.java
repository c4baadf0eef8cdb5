/*
 * Shows a banner carousel for zone activities in the vh_zone_activity_banner layout, and looks up
 * its two views once in the constructor. bindBanners passes the context, the banner view, the
 * constant 4 and the list to ZoneJumpUtils.showBannerView, which fills the banner.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.List;

public class ZoneActivityBannerViewHolder extends BaseViewHolder {

    private BannerView bannerView;
    public View blockView;

    public ZoneActivityBannerViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.vh_zone_activity_banner);
        bannerView = (BannerView) itemView.findViewById(R.id.banner_view);
        blockView = itemView.findViewById(R.id.block_view);
    }

    public void bindBanners(List<MiddleDetialResp> activityList) {
        ZoneJumpUtils.showBannerView(context, bannerView, 4, activityList);
    }

}

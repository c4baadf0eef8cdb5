/*
 * Hosts a banner on the mine page. bindData passes the inherited context, the banner view, the
 * constant 4 and the data list to ZoneJumpUtils.showBannerView. This class does no display work of
 * its own.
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

/**
 * 我的-banner
 */

public class MineActivityBannerViewHolder extends BaseViewHolder {
    private BannerView bannerView;

    public MineActivityBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_activity_banner);
        bannerView = (BannerView) itemView.findViewById(R.id.banner_view);
    }

    public void bindData(List<MiddleDetialResp> data) {
        ZoneJumpUtils.showBannerView(context, bannerView, 4, data);
    }
}

/*
 * Inflates a search-result banner row and keeps its BannerView, found once at construction, for
 * later binds.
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

public class SearchResultBannerViewHolder extends BaseViewHolder {

    private BannerView bannerView;

    public SearchResultBannerViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_search_result_banner);
        bannerView = itemView.findViewById(R.id.banner_view);
    }

    /**
     * Hands all display work to ZoneJumpUtils.showBannerView with the holder's context, a fixed
     * argument of 5 and the list unchanged; the holder makes no checks on the list itself.
     */
    public void bindBanners(List<MiddleDetialResp> list) {
        ZoneJumpUtils.showBannerView(context,bannerView,5,list);
    }

}

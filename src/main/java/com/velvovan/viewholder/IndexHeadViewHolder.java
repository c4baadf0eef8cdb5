/*
 * Drives the auto-scrolling banner at the top of the index list. setBanners rebuilds the carousel
 * on each call. It clears the old sliders and makes one slider per BannerInfo, whose click routes
 * to that entry's link. It then sizes the banner to the full screen width at a 15:6 ratio, signals
 * the data change and starts scrolling.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BannerDetailSliderView;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.BannerInfo;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class IndexHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.infinite_banner)
    InfiniteIndicatorLayout banner;
    @BindView(R.id.slider_banner)
    LinearLayout sliderBanner;

    public IndexHeadViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.lanaln_vh_index_title);
        ButterKnife.bind(this, itemView);
    }

    public void refresh() {

    }

    /**
     * bannerInfos must not be null. An empty list still shows the container, with no sliders
     * added.
     */
    public void setBanners(List<BannerInfo> bannerInfos) {
        sliderBanner.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking sliders on top of the old ones.
        banner.removeAllSliders();
        banner.setInfinite(true);

        List<BaseSliderView> sliderViews = new ArrayList<>(bannerInfos.size());
        for (int i = 0; i < bannerInfos.size(); i++) {
            // This local shadows the banner field, so inside the click listener banner means this
            // entry and not the layout.
            final BannerInfo banner = bannerInfos.get(i);
            BannerDetailSliderView bannerSliderView = new BannerDetailSliderView(context);
            bannerSliderView.setPosition(i);
            bannerSliderView.image(banner.getImageSrc());
            bannerSliderView.setScaleType(BaseSliderView.ScaleType.None);
            sliderViews.add(bannerSliderView);
            bannerSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    UIHelper.routeAny(context, banner.getLink());
                }
            });
        }

        banner.addSliders(sliderViews);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int width = ScreenUtils.getInstance(context).getScreenWidth();
        ScreenUtils.getInstance(context).dpToPx(145);
        // The integer math divides before it multiplies: a 1080px width gives 1080 / 15 = 72, and
        // 72 * 6 = 432px.
        int height = width / 15 * 6;
        layoutParams.width = width;
        layoutParams.height = height;
        banner.setAutoScroll(true);
        banner.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);

        // The change is signalled only after every slider, size and indicator setting is in place,
        // and scrolling starts last.
        banner.notifyDataChange();
        banner.startAutoScroll();
    }

}

/*
 * Home page header that hosts six section views found in its layout: banner, weal, hot items,
 * menu, middle banner and channel. Each public setter shows its section and forwards the data only
 * when there is something to show; otherwise it sets the section GONE so it takes no space. init
 * also applies the app's preset style. That style draws a bottom image behind the sections, and
 * uses the preset background color when there is no image or the image fails to load.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.BannerInfo;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.bean.WealIndexBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.HomeChannelBean;
import com.lorridor.network.bean.MiddleDetialResp;

import java.util.List;

public class HomeHeadView extends FrameLayout {
    private Context context;
    private HomeBannerView bannerView;
    private HomeWealView wealView;
    private HomeHotItemView hotItemView;
    private HomeMenuView menuView;
    private HomeMiddleBannerView middleBannerView;
    private HomeChannelView channelView;


    public HomeHeadView(Context context) {
        this(context, null);
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    protected void init() {
        inflate(context, R.layout.hs_view_home_head, this);
        bannerView = findViewById(R.id.banner_view);
        wealView = findViewById(R.id.weal_view);
        hotItemView = findViewById(R.id.hot_item_view);
        menuView = findViewById(R.id.menu_view);
        middleBannerView = findViewById(R.id.middle_banner);
        channelView = findViewById(R.id.channel_view);
        SimpleDraweeView sdvBottom = findViewById(R.id.sdv_bg);
        PreStyleBean preStyleBean = XsjApp.getInstance().getPreStyleBean();
        // Without the preset style (null, or isPre other than 1), neither the bottom image nor the
        // color is touched, so sdv_bg keeps the visibility the layout gives it.
        if (preStyleBean != null && preStyleBean.getIsPre() == 1) {
            if (!TextUtils.isEmpty(preStyleBean.getBottomImg())) {// 加载底图
                sdvBottom.setVisibility(View.VISIBLE);
                // The color fallback lives in onFailure because it only matters once the image has
                // failed; on success nothing more is needed.
                FrescoUtils.loadImage(sdvBottom, preStyleBean.getBottomImg(), new FrescoUtils.LoadImageListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure() {
                        // INVISIBLE rather than GONE keeps the image view's space in the layout
                        // while hiding it.
                        sdvBottom.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(preStyleBean.getBackgroundColor())) {
                            try {
                                HomeHeadView.this.setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                            } catch (IllegalArgumentException e) {
                                // Keep the default background.
                            }
                        }
                    }
                });
            } else {// 设置背景颜色
                // With no bottom image, the image view is hidden and the color, if it parses,
                // becomes the header background.
                sdvBottom.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(preStyleBean.getBackgroundColor())) {
                    try {
                        setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                    } catch (IllegalArgumentException e) {
                        // Keep the default background.
                    }
                }
            }
        }
    }

    /**
     * 轮播图
     */
    public void setBannerView(List<BannerInfo> banners) {
        // Hides the whole banner section, not just the carousel inside it, when there is nothing
        // to show.
        if (banners != null && banners.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.bindBannerData(banners);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void setWealView(WealIndexBean wealIndexBean) {
        // The weal section needs at least one coupon; a bean with a null or empty coupon list
        // hides it.
        if (wealIndexBean != null && wealIndexBean.getWealCoupons() != null && wealIndexBean.getWealCoupons().size() > 0) {
            wealView.setVisibility(View.VISIBLE);
            wealView.bindWelfareData(wealIndexBean);
        } else {
            wealView.setVisibility(View.GONE);
        }
    }

    /**
     * 热销
     */
    public void setHomeHotItemView(CouponItemResp couponItemResp) {
        // Same rule for hot items: at least one coupon item is required.
        if (couponItemResp != null && couponItemResp.getCouponItems() != null && couponItemResp.getCouponItems().size() > 0) {
            hotItemView.setVisibility(View.VISIBLE);
            hotItemView.bindHotItemData(couponItemResp);
        } else {
            hotItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility depends only on material; channelMenu is passed along as is and may be null or
     * empty.
     */
    public void setHomeMenuView(List<HotMenuBean> material, List<HotMenuBean> channelMenu) {
        if (material != null && material.size() > 0) {
            menuView.setVisibility(View.VISIBLE);
            menuView.bindMenuData(material, channelMenu);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    public void setMiddleBannerView(List<MiddleDetialResp> detialList) {
        if (detialList != null && detialList.size() > 0) {
            middleBannerView.setVisibility(View.VISIBLE);
            middleBannerView.bindMiddleBannerData(detialList);
        } else {
            middleBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * HomeChannelView.bindChannelData clears its old rows only for a non-null list, and here an
     * empty list hides the section instead of binding it.
     */
    public void setChannelView(List<HomeChannelBean.ListEntity> homeChannelBeanList) {
        if (homeChannelBeanList != null && homeChannelBeanList.size() > 0) {
            channelView.setVisibility(View.VISIBLE);
            channelView.bindChannelData(homeChannelBeanList);
        } else {
            channelView.setVisibility(View.GONE);
        }
    }

}

/*
 * Mid-page carousel for MiddleDetialResp items. On construction it inflates its layout and paints
 * the preset background color under the same rule as HomeBannerView: preset on, no bottom image,
 * non-empty color. bindMiddleBannerData sizes the carousel from the first item's width-to-height
 * rate. It installs an adapter that loads each item's image and routes taps through CpsJumpHelper
 * with a "main_banner_click" event. A null or empty list hides the carousel.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.CpsJumpHelper;

import java.util.List;

public class HomeMiddleBannerView extends LinearLayout {
    private Context context;
    private BannerView bannerView;

    public HomeMiddleBannerView(Context context) {
        this(context, null);
    }

    public HomeMiddleBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMiddleBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.vh_middle_banner, this);
        bannerView = findViewById(R.id.middle_banner_view);

        PreStyleBean preStyleBean = XsjApp.getInstance().getPreStyleBean();
        if (preStyleBean != null && preStyleBean.getIsPre() == 1 && TextUtils.isEmpty(preStyleBean.getBottomImg()) && !TextUtils.isEmpty(preStyleBean.getBackgroundColor())) {
            try {
                // Any exception from parsing, such as one for an unknown color string, is
                // swallowed and the default background stays.
                setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
            } catch (Exception e) {
            }
        }
    }

    public void bindMiddleBannerData(List<MiddleDetialResp> data) {
        if (data != null && data.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            // Only the first item's rate sizes the carousel, so every page shares it, e.g. a width
            // of 1080 and a rate of 2.5 give a height of 432 px.
            double whRate = data.get(0).getWhRate();
            // A rate of 0 skips the resize and keeps whatever layout params the view already has.
            if (whRate != 0) {
                int width = ScreenUtils.getInstance(context).getScreenWidth();
                int height = (int) (width / whRate);
                LayoutParams layoutParams = new LayoutParams(width, height);
                bannerView.setLayoutParams(layoutParams);
            }
            bannerView.setAdapter(new BannerAdapter(data) {
                @Override
                public void bindImage(SimpleDraweeView simpleDraweeView, Object o) {
                    // The cast holds because the adapter was built from the list of
                    // MiddleDetialResp passed in.
                    bindMiddleBannerImage(simpleDraweeView, (MiddleDetialResp) o);
                }

                @Override
                public void onItemClicked(int position, Object o) {
                    handleMiddleBannerClick(position, (MiddleDetialResp) o);
                }

                public void bindMiddleBannerImage(SimpleDraweeView view, MiddleDetialResp detialResp) {
                    // imageUrl wins when non-empty and image is the fallback; with both empty
                    // nothing is loaded.
                    if (!TextUtils.isEmpty(detialResp.getImageUrl())) {
                        FrescoUtils.loadImage(view, detialResp.getImageUrl());
                    } else if (!TextUtils.isEmpty(detialResp.getImage())) {
                        FrescoUtils.loadImage(view, detialResp.getImage());
                    }
                }

                public void handleMiddleBannerClick(int position, MiddleDetialResp detialResp) {
                    // The library adapter's default click handling runs first; then a non-null
                    // item is routed and its link reported.
                    super.onItemClicked(position, detialResp);
                    if (detialResp != null) {
                        CpsJumpHelper.handleCpsJump(detialResp.getIsOauth(), detialResp.getIsLogin(), detialResp.getCpsId(), detialResp.getLinkParams(),
                                detialResp.getShareImage(), detialResp.getShareText(), detialResp.getShareRequest(), detialResp.getLink(), detialResp.getIsAddParamrter(), HomeMiddleBannerView.this.context);
                        EventTracker.putSingleParam(HomeMiddleBannerView.this.context, "main_banner_click", "link", detialResp.getLink());
                    }
                }
            });
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }
}

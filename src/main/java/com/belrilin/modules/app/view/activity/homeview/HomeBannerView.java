/*
 * Top carousel of the home header. On construction it inflates its layout and may paint a preset
 * background color. bindBannerData then sizes the carousel from the screen width and installs an
 * adapter that loads each BannerInfo image with Fresco. On tap, the adapter routes through
 * CpsJumpHelper and reports the click. A null or empty list hides the carousel instead.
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
import com.lorridor.bean.BannerInfo;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.CpsJumpHelper;

import java.util.List;

public class HomeBannerView extends LinearLayout {
    private Context context;
    public BannerView bannerView;

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    protected void init() {
        inflate(context, R.layout.vh_slide_banner, this);
        bannerView = findViewById(R.id.banner);
        PreStyleBean preStyleBean = XsjApp.getInstance().getPreStyleBean();
        // The color is applied only while the preset style is on (isPre == 1), no bottom image is
        // set and a color string exists; HomeHeadView handles the bottom-image case.
        if (preStyleBean != null && preStyleBean.getIsPre() == 1 && TextUtils.isEmpty(preStyleBean.getBottomImg()) && !TextUtils.isEmpty(preStyleBean.getBackgroundColor())) {
            try {
                // Color.parseColor throws on an unrecognised string; the empty catch then keeps
                // the default background.
                setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
            } catch (Exception e) {
            }
        }
    }

    public void bindBannerData(List<BannerInfo> banners) {
        if (banners != null && banners.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            int screenWidth = ScreenUtils.getInstance(context).getScreenWidth();
            int padding = ScreenUtils.getInstance(context).dpToPx(28);
            // Integer division happens before the multiply, e.g. a width of 1080 px and 28 dp = 84
            // px at density 3 give (996 / 5) * 2 = 199 * 2 = 398 px tall.
            int bannerHeight = ((screenWidth - padding) / 5) * 2;
            LayoutParams layoutParams = new LayoutParams(screenWidth, bannerHeight);
            bannerView.setLayoutParams(layoutParams);
            bannerView.setAdapter(new BannerAdapter(banners) {
                @Override
                public void bindImage(SimpleDraweeView simpleDraweeView, Object o) {
                    // The cast holds because the adapter was built from the List<BannerInfo>
                    // passed in.
                    bindBannerInfoImage(simpleDraweeView, (BannerInfo) o);
                }

                @Override
                public void onItemClicked(int position, Object o) {
                    handleBannerClick(position, (BannerInfo) o);
                }

                public void bindBannerInfoImage(SimpleDraweeView view, BannerInfo bannerInfo) {
                    if (!TextUtils.isEmpty(bannerInfo.getImageSrc())) {
                        FrescoUtils.loadImage(view, bannerInfo.getImageSrc());
                    }
                }

                public void handleBannerClick(int position, BannerInfo bannerInfo) {
                    // The library adapter's own click handling runs first; then a non-null item is
                    // routed and its id and link are reported.
                    super.onItemClicked(position, bannerInfo);
                    if (bannerInfo != null) {
                        CpsJumpHelper.handleCpsJump(bannerInfo.getNeedAuth(), bannerInfo.getIsLogin(), bannerInfo.getCpsId(), bannerInfo.getLinkParams(),
                                bannerInfo.getShareImage(), bannerInfo.getShareText(), bannerInfo.getShareRequest(), bannerInfo.getLink(), bannerInfo.getIsAddParamrter(), HomeBannerView.this.context);
                        EventTracker.reportBannerClick(HomeBannerView.this.context, bannerInfo.getId(), bannerInfo.getLink());
                    }
                }

            });
        } else {
            bannerView.setVisibility(View.GONE);
        }

    }
}

/*
 * Shows a banner carousel and an optional tag strip from a ZyBannerResp. bindData passes the
 * banner list to dealBanner, which sizes the carousel from the screen width and installs an
 * adapter that loads images and routes clicks, and it shows the tag strip with a click route only
 * when a tag URL is present. Banner clicks also record a tracking event carrying the link.
 */
package com.belrilin.modules.zy.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ZyBannerResp;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.bean.BannerInfo;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyBannerTagView extends LinearLayout {
    private BannerView bannerView;
    private LinearLayout tagLayout;
    private Context context;
    public ZyBannerTagView(Context context) {
        this(context, null);
    }

    public ZyBannerTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZyBannerTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.zi_vh_index_banner, this);

        // Looked up once after inflation and reused on every bind.
        bannerView = (BannerView) findViewById(R.id.banner_view);
        tagLayout = (LinearLayout)findViewById(R.id.ll_quanyi);
    }

    public void bindData(ZyBannerResp entity) {

        // A null entity changes nothing, leaving earlier visibility and listeners in place.
        if (entity != null) {
            dealBanner(entity.getBanner());
            if (TextUtils.isEmpty(entity.getTagUrl())) {
                tagLayout.setVisibility(GONE);
            }else {
                tagLayout.setVisibility(VISIBLE);
                // The listener captures this entity, so a later bind replaces it with the new URL.
                tagLayout.setOnClickListener(v->{
                    UIHelper.routeAny(context, entity.getTagUrl());
                });
            }
        }
    }

    public void dealBanner(List<BannerInfo> list) {
        // A null or empty list hides the carousel; otherwise it is resized and gets a fresh
        // adapter on each call.
        if (list != null && list.size() > 0) {
            bannerView.setVisibility(VISIBLE);
            int screenWidth = ScreenUtils.getInstance(context).getScreenWidth();
            // Height is two fifths of the width minus 20dp, plus the 20dp back; e.g. width 1080 px
            // with 20dp as 60 px gives (1080 - 60) / 5 * 2 + 60 = 204 * 2 + 60 = 468 px, and the
            // division truncates before the multiply.
            int height = (screenWidth - ScreenUtils.getInstance(context).dpToPx(20)) / 5 * 2 + ScreenUtils.getInstance(context).dpToPx(20);
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
            bannerView.setAdapter(new BannerAdapter(list) {
                @Override
                public void bindImage(SimpleDraweeView imageView, Object item) {
                    bindBannerImage(imageView, (BannerInfo) item);
                }

                @Override
                public void onItemClicked(int position, Object item) {
                    handleBannerClick(position, (BannerInfo) item);
                }

                public void bindBannerImage(SimpleDraweeView imageView, BannerInfo item) {
                    // An empty image source leaves the view without a new load.
                    if (!TextUtils.isEmpty(item.getImageSrc())) {
                        FrescoUtils.loadImage(imageView, item.getImageSrc());

                    }
                }

                public void handleBannerClick(int position, BannerInfo item) {
                    // Runs BannerAdapter's own click handling before routing to the link.
                    super.onItemClicked(position, item);
                    if (item != null) {
                        UIHelper.routeAny(context, item.getLink());
                        // The click is logged under a fixed event name with the link as its single
                        // parameter.
                        EventTracker.putSingleParam(context, "ziying_banner_click", "link", item.getLink());
                    }
                }
            });
        }else {
            bannerView.setVisibility(GONE);
        }
    }
}

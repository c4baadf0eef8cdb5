/*
 * Binds a list of banner entries into a row of three image views, loading pictures with Fresco and
 * routing taps to each banner's link. Only a one-entry list fills views: the first image is shown
 * with a click handler, and the other two are hidden. A tap requires a logged-in user. A banner
 * flagged for authorization opens a phone verification dialog while the app reports authorization
 * pending; any other tap logs an event and routes to the link.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ActiveBannerViewHolder extends BaseViewHolder{

    public SimpleDraweeView image1;
    public SimpleDraweeView image2;
    public SimpleDraweeView image3;
    public LinearLayout bannerLayout;

    public ActiveBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_active_banner);
        image1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv1);
        image2 = (SimpleDraweeView) itemView.findViewById(R.id.sdv2);
        image3 = (SimpleDraweeView) itemView.findViewById(R.id.sdv3);
        bannerLayout = (LinearLayout) itemView.findViewById(R.id.activity_banner);
    }

    /**
     * A null or empty list leaves the item's visibility and images unchanged. A list with more
     * than one entry makes the item visible without touching any image.
     */
    public void bindBanners(final List<MiddleDetialResp> banners) {
        if (banners != null && banners.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            if ( banners.size() == 1) {
                image1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(image1, banners.get(0).getImageUrl());
                image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TradeUtils.ensureLoggedIn(context)) {
                            // getIsOauth() equal to 1 marks a banner that needs authorization;
                            // only for such banners is the app's pending check consulted.
                            if (1 == banners.get(0).getIsOauth() && XsjApp.getInstance().isTaobaoAuthPending()) {
                                PhoneVerifyDialog.create(context).show();
                            } else {
                                EventTracker.putSingleParam(context, "activity_page_click", "key_link", banners.get(0).getLink());

                                UIHelper.routeAny(context, banners.get(0).getLink());
                            }
                        }
                    }
                });
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * View holder for one chat message that can be text, an image or a video, with the sender's head
 * icon always loaded. The constructor computes a square bound, itemWidth, once from the screen
 * width. bindData hides all three content views, then shows only the one matching the message
 * type. Images and videos are scaled so their longer side equals itemWidth. Each visible content
 * view gets its own action: a long press copies text, a tap opens the full image in a gallery, or
 * a tap opens the video URL page. Unknown types hide the row.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.entity.baokuan.GoodMessageItemEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

public class BkMsgViewHolder extends BaseViewHolder {
    /**
     * Message type codes matched against item.getType(). Any other value hides the row.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.sdv_video)
    SimpleDraweeView sdvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Side of the box that image and video content is fitted into, in pixels.
     */
    private int itemWidth;

    public BkMsgViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_baokaun_chat_item);
        ButterKnife.bind(this, itemView);
        ScreenUtils screenUtils2 = ScreenUtils.getInstance(context);
        // Half of the screen width minus 36dp, using integer division. Example: a 1080px screen at
        // density 3 gives (1080 - 108) / 2 = 486.
        itemWidth = (screenUtils2.getScreenWidth() - screenUtils2.dpToPx(36)) / 2;
    }

    public void bindData(GoodMessageItemEntity item) {
        if (item != null) {
            FrescoUtils.loadImage(sdvLogo, item.getHeadIcon());
            int width = item.getWidth();
            int height = item.getHeight();
            // Hide all three content views and re-show the row first, so a recycled holder shows
            // only the current type.
            rlVideo.setVisibility(View.GONE);
            sdvImage.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            switch (item.getType()) {
                case TYPE_TEXT:
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getStr());
                    // Copying works only when context is a BaseActivity. Returning true consumes
                    // the long press either way.
                    tvContent.setOnLongClickListener(v -> {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity)context).copyContents(item.getStr());
                        }
                       return true;
                    });
                    break;
                case TYPE_IMAGE:
                    // Missing or non-positive sizes fall back to a square of itemWidth, which also
                    // avoids dividing by zero below.
                    if (width <= 0 || height <= 0) {
                        width = height = itemWidth;
                    }
                    // The cast assumes sdvImage sits directly in a LinearLayout, so its layout
                    // params are LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sdvImage.getLayoutParams();
                    // The longer side becomes itemWidth and the other keeps the aspect ratio.
                    // Example with itemWidth 486: 800x400 gives 486x243, and 300x600 gives
                    // 243x486. Equal sides take the else branch and give 486x486.
                    if (width > height) {
                        layoutParams.height = (int) ((double) itemWidth / width * height);
                        layoutParams.width = itemWidth;
                    } else {
                        layoutParams.width = (int) (width * ((double) itemWidth / height));
                        layoutParams.height = itemWidth;
                    }
                    sdvImage.setLayoutParams(layoutParams);
                    sdvImage.setVisibility(View.VISIBLE);
                    // The small image is shown in the list, while a tap opens getImageUrl in the
                    // gallery.
                    FrescoUtils.loadImage(sdvImage, item.getSmallImg());
                    sdvImage.setOnClickListener(v -> UIHelper.openGallerySingle(context, item.getImageUrl()));
                    break;
                case TYPE_VIDEO:
                    // Same sizing as the image case, applied to the video container instead of the
                    // cover view.
                    if (width <= 0 || height <= 0) {
                        width = height = itemWidth;
                    }
                    LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) rlVideo.getLayoutParams();
                    if (width > height) {
                        videoLayoutParams.height = (int) ((double) itemWidth / width * height);
                        videoLayoutParams.width = itemWidth;
                    } else {
                        videoLayoutParams.width = (int) (width * ((double) itemWidth / height));
                        videoLayoutParams.height = itemWidth;
                    }
                    rlVideo.setLayoutParams(videoLayoutParams);
                    rlVideo.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvVideo, item.getVideoCoverimg());
                    // The bundle is built at bind time, so the tap uses the video URL of the item
                    // bound here.
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_url", item.getVideoUrl());
                    rlVideo.setOnClickListener(v -> UIHelper.openBlankPage5(context, bundle));
                    break;
                default:
                    // Unknown types hide the row. Earlier steps have already hidden the content
                    // views and loaded the logo.
                    itemView.setVisibility(View.GONE);
            }
        }
    }
}

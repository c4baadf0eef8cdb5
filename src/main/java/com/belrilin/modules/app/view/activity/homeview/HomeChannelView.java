/*
 * Turns a channel list into stacked rows of clickable images. bindChannelData clears the previous
 * rows. For each entry it builds a horizontal LinearLayout as wide as the screen and as tall as
 * width / aspectRatio, and fills it with one equally weighted FIT_XY image per non-null material.
 * The row is added only if the entry had materials. Each tile with an image opens its link through
 * CpsJumpHelper and logs a "topic_page_click" event.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.HomeChannelBean;
import com.lorridor.utils.CpsJumpHelper;

import java.util.List;

public class HomeChannelView extends LinearLayout {
    private Context context;
    private LinearLayout channelMenuLayout;

    public HomeChannelView(Context context) {
        this(context, null);
    }

    public HomeChannelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.vh_channel_menu, this);
        channelMenuLayout = findViewById(R.id.ll_channel_menu);
    }


    public void bindChannelData(List<HomeChannelBean.ListEntity> items) {
        // A null list returns at once and leaves the old rows on screen; any non-null list, even
        // an empty one, clears them first so rebinding never stacks rows on top of earlier ones.
        if (items != null) {
            channelMenuLayout.removeAllViews();
        } else {
            return;
        }
        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); index++) {
                int layoutWidth = 0;
                int layoutHeight = 0;
                double aspectRatio = items.get(index).getAspectRatio();
                // A ratio of 0 skips the division and leaves both sizes at 0; otherwise, e.g., a
                // width of 1080 and a ratio of 3.6 give a row 300 px tall.
                if (aspectRatio != 0) {
                    layoutWidth = ScreenUtils.getInstance(context).getScreenWidth();
                    layoutHeight = (int) (layoutWidth / aspectRatio);
                }
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams layoutParams = new LayoutParams(layoutWidth, layoutHeight);
                linearLayout.setLayoutParams(layoutParams);
                List<HomeChannelBean.ListEntity.MaterialEntity> materialArray = items.get(index).getMaterial();
                if (materialArray != null && materialArray.size() > 0) {
                    for (int materIndex = 0; materIndex < materialArray.size(); materIndex++) {
                        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                        // MATCH_PARENT width with weight 1 on every tile splits the row equally,
                        // e.g. three materials each get a third of the width.
                        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
                        simpleDraweeView.setLayoutParams(imgLayoutParams);
                        HomeChannelBean.ListEntity.MaterialEntity material = materialArray.get(materIndex);
                        if (material != null) {
                            // A tile without an image is still added below but gets no image and
                            // no click listener, so it occupies its share as blank space.
                            if (!TextUtils.isEmpty(material.getImage())) {
                                FrescoUtils.loadImage(simpleDraweeView, material.getImage());
                                // The lambda captures this iteration's material, so each tile
                                // routes to its own link.
                                simpleDraweeView.setOnClickListener(v -> {
                                    CpsJumpHelper.handleCpsJump(material.getIsOauth(), material.getIsLogin(), material.getCpsId(), material.getLinkParams(),
                                            material.getShareImage(), material.getShareText(), material.getShareRequest(), material.getLink(), material.getIsAddParamrter(), context);
                                    EventTracker.putSingleParam(context, "topic_page_click", "link", material.getLink());
                                });
                            }
                            linearLayout.addView(simpleDraweeView);
                        }
                    }
                    // Rows whose material list is null or empty are never added.
                    channelMenuLayout.addView(linearLayout);
                }
            }
        }
    }
}

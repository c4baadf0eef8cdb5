/*
 * Shows a goods item's images as a grid of square cells. The first count request works out the row
 * count and each row's view type in viewTypeCache, and binding and holder creation then read those
 * types. A lone image gets the single type, while two or more images each get the image type.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.ImageItemBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.viewholder.YouxuanImageViewHolder;
import com.lorridor.viewholder.YouxuanSimpleViewHolder;

import java.util.List;

public class GoodsItemPicAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_IMAGE = 2;

    private List<ImageItemBean> images;
    /**
     * -1 means not counted yet; after the first count, the cached value is returned as it is.
     */
    private int itemCount = -1;

    private int singleImageSize;
    private int gridImageSize;
    private ScreenUtils screenUtils;

    public GoodsItemPicAdapter(Context context, List<ImageItemBean> data) {
        super(context);
        setUseFooter(false);
        this.images = data;
        screenUtils = ScreenUtils.getInstance(context);
        // Cell sizes are in pixels: if dpToPx(74) gives 222 on a 1080-pixel-wide screen,
        // gridImageSize is (1080 - 222) / 3 = 286.
        singleImageSize = (screenUtils.getScreenWidth() - screenUtils.dpToPx(72)) / 2;
        gridImageSize = (screenUtils.getScreenWidth() - screenUtils.dpToPx(74)) / 3;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            // A null or empty list leaves the count at 0.
            if (images != null && images.size() > 0) {
                // One image gives a single TYPE_SINGLE row at position 0, while three images give
                // positions 0, 1 and 2, all of TYPE_IMAGE.
                if (1 == images.size()) {
                    viewTypeCache.put(0, TYPE_SINGLE);
                    itemCount++;
                } else {
                    for (ImageItemBean url : images) {
                        viewTypeCache.put(itemCount, TYPE_IMAGE);
                        itemCount++;
                    }
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (viewTypeCache.get(position) == TYPE_IMAGE) {
            YouxuanImageViewHolder viewHolder = (YouxuanImageViewHolder) holder;

            // The cover is forced square at the grid size on every bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.coverImage.getLayoutParams();
            params.height = gridImageSize;
            params.width = gridImageSize;
            viewHolder.coverImage.setLayoutParams(params);
            FrescoUtils.loadImageInto(images.get(position).getSmallImg(), viewHolder.coverImage);
            // An isValid of 2 lays an overlay of the same square size over the cover, and any
            // other value hides it.
            if (images.get(position).getIsValid() == 2) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) viewHolder.noEffectImage.getLayoutParams();
                params2.height = gridImageSize;
                params2.width = gridImageSize;
                viewHolder.noEffectImage.setLayoutParams(params2);
                viewHolder.noEffectImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noEffectImage.setVisibility(View.GONE);
            }
        } else if (viewTypeCache.get(position) == TYPE_SINGLE) {

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than the two known ones returns null.
        switch (viewType) {
            case TYPE_SINGLE:
                holder = new YouxuanSimpleViewHolder(context, parent);
                break;
            case TYPE_IMAGE:
                holder = new YouxuanImageViewHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }

}

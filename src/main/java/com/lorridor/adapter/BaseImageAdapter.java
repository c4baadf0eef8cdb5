/*
 * Shows a list of image URLs in a RecyclerView, one item per URL. Every item uses the same
 * cover-image view holder, and binding passes the URL at that position to Fresco's loader. The
 * constructor keeps a reference to the caller's list, so later edits to that list change what is
 * shown.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.viewholder.CouponCoverImageViewHolder;

import java.util.List;

public class BaseImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> imageUrls;

    public BaseImageAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageUrls = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponCoverImageViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always matches, because onCreateViewHolder only ever builds this holder type.
        CouponCoverImageViewHolder viewHolder = (CouponCoverImageViewHolder) holder;
        FrescoUtils.loadImage(viewHolder.coverImage, imageUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}

/*
 * Shows one cover image per URL in a RecyclerView. Each position gets a new
 * CouponCoverImageViewHolder, and binding loads the URL at that position into the holder's image
 * through FrescoUtils.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.viewholder.CouponCoverImageViewHolder;

import java.util.List;

public class TagImageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as given; getItemCount reads its current size.
     */
    private List<String> imageUrls;

    public TagImageAdapter(Context context, List<String> imageUrls){
        this.context = context;
        this.imageUrls = imageUrls;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponCoverImageViewHolder viewHolder = (CouponCoverImageViewHolder)holder;
        String url = imageUrls.get(position);
        // Every holder is a CouponCoverImageViewHolder, since onCreateViewHolder makes no other
        // kind.
        FrescoUtils.loadImageInto(url,viewHolder.coverImage);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponCoverImageViewHolder(context,parent);
    }
}

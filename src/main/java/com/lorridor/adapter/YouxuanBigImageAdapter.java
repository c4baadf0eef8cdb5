/*
 * Shows share images in a RecyclerView. Each row loads its mini image URL through FrescoUtils and
 * shows the price only when one is set. Clicking an image reports its position to the listener
 * registered with setImgsClickListener, which has to be set before any click.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.bean.YouxuanShareImageBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.viewholder.YouxuanBigImageViewHolder;

import java.util.List;

public class YouxuanBigImageAdapter extends RecyclerView.Adapter {

    public interface ImgsClickListener {
        void onImageClick(int position);
    }
    /**
     * Read at click time, not at bind time, so setting it after binding still takes effect.
     */
    public ImgsClickListener imgsClickListener;

    private Context context;
    private List<YouxuanShareImageBean> images;

    public YouxuanBigImageAdapter(Context context, List<YouxuanShareImageBean> images){
        this.context = context;
        this.images = images;

    }

    public void setImgsClickListener(ImgsClickListener listener) {
        this.imgsClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        YouxuanBigImageViewHolder viewHolder = (YouxuanBigImageViewHolder)holder;
        String url = images.get(position).getMini();
        FrescoUtils.loadImage(viewHolder.coverImage,url);
        // The bound position is captured, so the callback reports the position the row had when it
        // was bound.
        viewHolder.coverImage.setOnClickListener(v -> imgsClickListener.onImageClick(position));

        // An empty or null price hides the price view, so a recycled row never keeps an old price.
        if(!TextUtils.isEmpty(images.get(position).getPrice())){
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price.setText(images.get(position).getPrice());
        }else{
            viewHolder.price.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YouxuanBigImageViewHolder(context,parent);
    }
}

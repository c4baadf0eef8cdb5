/*
 * Shows refund history entries, each with a name, time and message, plus a three-column grid of
 * images when the entry has any. Every bind builds a new inner ImageAdapter over that entry's
 * images. A tap on an image passes the entry's whole image list and the tapped index to the public
 * listener. getCustomItemCount caches the count until setItems or duplicateItems marks it stale.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.ImageBean;
import com.velvovan.bean.RefundHistoryBean;
import com.velvovan.viewholder.RefundHistoryViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

public class RefundListAdapter extends BaseRecyclerViewAdapter {
    private List<RefundHistoryBean> items;
    private int itemCount = -1;
    /**
     * Called from image taps without a null check, so it must be set before images can be tapped.
     */
    public OnImageItemClickListener listener;

    public RefundListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<RefundHistoryBean> items){
        // A null or empty list keeps the entries already held.
        itemCount = -1;
        if(items!=null&&items.size()>0){
            this.items = items;
        }
    }

    public void duplicateItems(){
        itemCount = -1;
        if(items!=null && items.size()>0){
            this.items.addAll(items);
        }
    }

    public void setListener(OnImageItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCustomItemCount() {
        // Counts the entries one by one. It clears viewTypeCache and adds no types to it.
        if(itemCount < 0){
            itemCount=0;

            viewTypeCache.clear();
            if(items!=null&&items.size()>0){
                for (RefundHistoryBean item : items) {
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int i) {
        RefundHistoryViewHolder holder = (RefundHistoryViewHolder) viewHolder;
        holder.tvName.setText(items.get(i).getName());
        holder.tvTime.setText(items.get(i).getTime());
        holder.tvContent.setText(items.get(i).getOperateMsg());
        // An entry with null or empty images hides the grid entirely.
        if(items.get(i).getImages()!=null && items.get(i).getImages().size() >0){
            holder.recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(items.get(i).getImages());
            // Three columns. For example, 5 images fill two rows, 3 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(context,3);

            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same holder whatever type is passed.
        return new RefundHistoryViewHolder(context,viewGroup);
    }

    class ImageViewHolder extends BaseViewHolder{
        SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover_image);
        public ImageViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_sdv_90);
        }
    }
    class ImageAdapter extends RecyclerView.Adapter{
        private List<ImageBean> images;

        public ImageAdapter(List<ImageBean> images) {
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageViewHolder(context,viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            // The grid loads the small image of each ImageBean.
            FrescoUtils.loadImage(holder.imageView,images.get(i).getSmallImage());
            holder.imageView.setOnClickListener(v->{
                // Passes the full list and the bound index, so the receiver can open the gallery
                // at the tapped image.
                listener.onImageClick(images,i);
            });
        }

        @Override
        public int getItemCount() {
            // Null or empty image lists yield zero cells.
            return images!=null && images.size()>0 ? images.size() : 0 ;
        }
    }

    public interface OnImageItemClickListener{
        void onImageClick(List<ImageBean> images, int position);
    }
}

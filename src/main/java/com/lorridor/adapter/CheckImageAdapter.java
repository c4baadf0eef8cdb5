/*
 * Shows shareable images, each with a check toggle. The check state lives in each ImageCheckBean,
 * so recycled holders restore it from the bean. Every bind and every toggle reports the whole
 * image list to the listener. The image at position 0 is treated as the cover: it shows a QR-code
 * label, and toggling it also fires onCoverCheckChanged.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.bean.ImageCheckBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.viewholder.ShareCheckImageHolder;

import java.util.List;

public class CheckImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageCheckBean> images;

    private List<Integer> checkedPositions;
    private int selectedCount = 0;
    /**
     * Must be set before the first bind, because onBindViewHolder and both click handlers call it
     * without a null check.
     */
    private SetCheckListener listener;

    public CheckImageAdapter(Context context, List<ImageCheckBean> images) {
        this.context = context;
        this.images = images;
    }

    public List<ImageCheckBean> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareCheckImageHolder shareHolder = (ShareCheckImageHolder) holder;
        // Selection comes from the bean rather than the view, because a recycled holder may still
        // show another image's state.
        if (images.get(position).isCheck()) {
            shareHolder.checkImg.setSelected(true);
        } else {
            shareHolder.checkImg.setSelected(false);
        }
        listener.onImagesChanged(images);
        // Only the first image shows the QR-code label; the others hide it with GONE so it takes
        // no space.
        shareHolder.tvQrcode.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        FrescoUtils.loadImage(shareHolder.ivImage, images.get(position).getImageUrl());

        // The toggle reads the view's current selection, flips it, and writes the new value into
        // the bean for the position captured at this bind.
        shareHolder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareHolder.checkImg.isSelected()) {
                    shareHolder.checkImg.setSelected(false);
                    images.get(position).setCheck(false);
                    // Position 0 is the cover image, so its check change is also reported on its
                    // own.
                    if (position == 0) {
                        listener.onCoverCheckChanged(false);
                    }
                } else {
                    shareHolder.checkImg.setSelected(true);
                    images.get(position).setCheck(true);
                    if (position == 0) {
                        listener.onCoverCheckChanged(true);
                    }
                }
                listener.onImagesChanged(images);
            }
        });

        shareHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });
    }

    public void setListener(SetCheckListener listener) {
        this.listener = listener;
    }

    public interface SetCheckListener{
        /**
         * Called with the full image list, checked and unchecked; the receiver reads each bean's
         * check flag.
         */
        void onImagesChanged(List<ImageCheckBean> checkedImgs);
        void onCoverCheckChanged(boolean isChecked);
        void onImageClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return images != null && images.size() > 0 ? images.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareCheckImageHolder(context, parent);
    }
}

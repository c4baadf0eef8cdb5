/*
 * Lays out MAX_COUNT (6) upload slots: uploaded images first, then one add slot, then empty
 * placeholders filling the rest. getCustomItemCount records each slot's type in the inherited
 * viewTypeCache and each image bean in imageMap by position. Binding reads both back to load
 * images and wire taps. A tap on an image's remove icon calls onRemove with its bean, and a tap on
 * the add slot calls onAdd. setImages resets the cached count so the slots are rebuilt on the next
 * count call.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.UploadResBean;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

public class ImageUploadAdapter extends BaseRecyclerViewAdapter {
    /**
     * Total number of slots shown; it also caps how many images appear.
     */
    private static final int MAX_COUNT = 6;
    private static final int TYPE_EMPTY = 0x0001;
    private static final int TYPE_IMAGE = 0x0002;
    private static final int TYPE_ADD = 0x0003;
    private List<UploadResBean> images;
    private int count = -1;
    private SparseArray<UploadResBean> imageMap;
    private OnItemBtnClick listener;

    public ImageUploadAdapter(Context context, OnItemBtnClick listener) {
        super(context);
        imageMap = new SparseArray<>();
        setUseFooter(false);
        this.listener = listener;
    }

    public void setImages(List<UploadResBean> images) {
        count = -1;
        // Null is accepted and yields the add slot followed by five empty slots.
        this.images = images;
    }

    @Override
    public int getCustomItemCount() {
        // Example: 2 images give images at 0 and 1, the add slot at 2 and empty slots 3 to 5, for
        // 6 rows.
        if (count < 0) {
            viewTypeCache.clear();
            imageMap.clear();
            count = 0;

            // Uploaded images first, then the add button, then empty slots up to MAX_COUNT
            if (images != null && images.size() > 0) {
                for (UploadResBean item : images) {
                    viewTypeCache.put(count, TYPE_IMAGE);
                    imageMap.put(count, item);
                    count++;
                    // Six or more images fill every slot, so only the first six show and there is
                    // no add slot.
                    if (count == MAX_COUNT) {
                        return MAX_COUNT;
                    }
                }
            }
            viewTypeCache.put(count, TYPE_ADD);
            count++;
            // With five images the add slot takes the last position, leaving no room for empty
            // slots.
            if (count == MAX_COUNT) {
                return MAX_COUNT;
            }
            for (; count < MAX_COUNT; count++) {
                viewTypeCache.put(count, TYPE_EMPTY);
            }
        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewTypeCache.get(i) == TYPE_IMAGE) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            // The image URI comes from the bean's getSrc and is loaded through FrescoUtils.
            FrescoUtils.loadImage(holder.imageView, imageMap.get(i).getSrc());
            holder.removeView.setOnClickListener(v -> {
                listener.onRemove(imageMap.get(i));
            });
        } else if (viewTypeCache.get(i) == TYPE_ADD) {
            AddViewHolder holder = (AddViewHolder) viewHolder;
            // Empty slots get no listener, so among the non-image slots only the add slot responds
            // to taps.
            holder.mainLayout.setOnClickListener(v -> {
                listener.onAdd();
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int viewType) {
        // An unknown view type leaves holder null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(context, viewGroup);
                break;
            case TYPE_IMAGE:
                holder = new ImageViewHolder(context, viewGroup);
                break;
            case TYPE_ADD:
                holder = new AddViewHolder(context, viewGroup);
                break;
        }
        return holder;
    }

    /**
     * Placeholder slot with no bound data.
     */
    class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_upload_pic_empty);
        }
    }

    class AddViewHolder extends BaseViewHolder {
        public LinearLayout mainLayout;

        public AddViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_upload_pic_logo);

            mainLayout = itemView.findViewById(R.id.ll_main);
        }
    }

    class ImageViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;
        public ImageView removeView;

        public ImageViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_upload_pic);

            imageView = itemView.findViewById(R.id.sdv_img);
            removeView = itemView.findViewById(R.id.iv_remove);
        }
    }

    public interface OnItemBtnClick {
        void onRemove(UploadResBean imgBean);

        void onAdd();
    }
}

/*
 * Binds a list of MultiCheckListBean entries to goods rows. Each row shows a cover image loaded
 * through FrescoUtils, a title, a spec line and a price formatted with the rmb_num string
 * resource. The list is used as passed in, and a null list gives no rows.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.MultiCheckListBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

public class DialogItemAdapter extends RecyclerView.Adapter {
    private List<MultiCheckListBean> items;
    private Context context;

    /**
     * Keeps the given list reference, so changes to that list appear after the caller notifies the
     * adapter.
     */
    public DialogItemAdapter(List<MultiCheckListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        MultiCheckListBean data = items.get(i);
        FrescoUtils.loadImage(holder.coverView, data.getCoverImage());
        holder.titleView.setText(data.getTitle());
        holder.specView.setText(data.getSpec());
        // The price fills the rmb_num format string through String.format.
        holder.priceView.setText(String.format(context.getString(R.string.rmb_num), data.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Inflates the goods item layout through BaseViewHolder and keeps references to its four
     * views.
     */
    class ItemViewHolder extends BaseViewHolder {
        SimpleDraweeView coverView;
        TextView titleView;
        TextView specView;
        TextView priceView;

        ItemViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_vh_goods_item_v2);

            coverView = itemView.findViewById(R.id.sdv_cover_image);
            titleView = itemView.findViewById(R.id.tv_title);
            specView = itemView.findViewById(R.id.tv_params);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}

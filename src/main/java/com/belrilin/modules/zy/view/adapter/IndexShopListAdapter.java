/*
 * Builds a grid-style list of shops, each with a cover image, a logo, a name and a description,
 * and opens the shop's activity page when it is tapped. The list and context come in through the
 * constructor, and getItemCount, onCreateViewHolder and onBindViewHolder all work from that list.
 * Each IndexShopItemViewHolder sizes its logo container once, when it is created. bind then fills
 * the row's images, text and text color, and sets its click action.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.IndexShopItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class IndexShopListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<IndexShopItemBean> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((IndexShopItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public IndexShopListAdapter(Context context, List<IndexShopItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    public IndexShopItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexShopItemViewHolder(context, parent);
    }

    public void bindItemViewHolder(@NonNull IndexShopItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Layout work happens in the constructor, so it runs once per holder and not again on every
     * rebind.
     */
    class IndexShopItemViewHolder extends BaseViewHolder {
        SimpleDraweeView coverView = itemView.findViewById(R.id.sdv_cover_image);
        SimpleDraweeView logoView = itemView.findViewById(R.id.sdv_logo);
        TextView nameView = itemView.findViewById(R.id.tv_name);
        TextView descView = itemView.findViewById(R.id.tv_desc);
        LinearLayout logoContainer = itemView.findViewById(R.id.ll_logo);

        public IndexShopItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_shop_item);
            int rowCount = 3;
            int logoWidth;
            // The logo takes 40% of one third of the screen width left after 52 dp is taken off.
            // For example, if that remaining width is 924 px, then 924 / 3 * 0.4 gives 123 px, and
            // the cast drops any fraction.
            logoWidth = (int) (((ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(52)) / rowCount * 0.4));
            // The cast assumes the logo container sits inside a LinearLayout in this row layout.
            // Otherwise getLayoutParams returns a different type.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoContainer.getLayoutParams();
            layoutParams.width = logoWidth;
            layoutParams.height = logoWidth;
            // The negative top margin moves the square container up by three quarters of its side.
            // With a side of 123 px, -(123 * 0.75) = -92.25, which is cast to -92.
            layoutParams.topMargin = (int) -(logoWidth * 0.75);
            logoContainer.setLayoutParams(layoutParams);
        }

        public void bind(IndexShopItemBean bean) {
            FrescoUtils.loadImage(coverView, bean.getCoverImage());
            FrescoUtils.loadImage(logoView, bean.getIcon());
            // An empty color string skips the call, so the description keeps whatever color the
            // view already has, including one set for an earlier item on this holder.
            if (!TextUtils.isEmpty(bean.getTextColor())) {
                descView.setTextColor(Color.parseColor(bean.getTextColor()));
            }
            nameView.setText(bean.getName());
            descView.setText(bean.getDesc());
            // The activity id travels to openDefaultPage in a Bundle under the "activity_id" key.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", bean.getActivityId());
                UIHelper.openDefaultPage(context, bundle);
            });
        }
    }
}

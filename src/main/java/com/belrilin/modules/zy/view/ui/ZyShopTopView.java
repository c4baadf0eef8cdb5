/*
 * Shows top-selling items in a three-column grid. Each cell has a cover image, a rank badge for
 * the first three positions, a sale text, a price, and a click that opens the item's detail page.
 * The constructor inflates the layout and gives the RecyclerView its grid manager. bindData then
 * installs a new TopSaleAdapter around the given list on every call. The adapter creates one
 * TopSaleViewHolder per cell and hands each list item, with its position, to bindItem.
 */
package com.belrilin.modules.zy.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.HotTopSaleItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyShopTopView extends LinearLayout {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    private Context context;

    public ZyShopTopView(Context context) {
        this(context,null);
    }

    public ZyShopTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZyShopTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.zy_vh_top_sale, this);
        // Runs after inflate, because findViewById can only find the RecyclerView once the
        // layout's children exist.
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.shop_top_recycler_view);
        // Three spans per row, so 7 items fill rows of 3, 3 and 1.
        layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void bindData(List<HotTopSaleItemEntity> itemEntities) {
        // Each call replaces the adapter. A null list gives an empty grid, because getItemCount
        // returns 0.
        recyclerView.setAdapter(new TopSaleAdapter(context,itemEntities));
    }

    /**
     * Declared with the raw Adapter type, so onBindViewHolder receives the base ViewHolder and has
     * to cast it.
     */
    class TopSaleAdapter extends RecyclerView.Adapter {
        private List<HotTopSaleItemEntity> items;
        private Context context;

        public TopSaleAdapter(Context context,List<HotTopSaleItemEntity> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public TopSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, since every cell uses the same holder and layout.
            return createItemViewHolder(parent,viewType);
        }

        @NonNull
        public TopSaleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopSaleViewHolder(context,parent);
        }

        public void bindItemViewHolder(@NonNull TopSaleViewHolder holder, int position) {
            // The position both indexes the list and picks the rank badge in bindItem.
            holder.bindItem(items.get(position),position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemViewHolder only ever returns TopSaleViewHolder.
            bindItemViewHolder((TopSaleViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    class TopSaleViewHolder extends BaseViewHolder {

        private SimpleDraweeView coverImage;
        private TextView saleNumView;
        private RmbLayout priceView;
        ImageView tagImage;

        public TopSaleViewHolder(Context context, ViewGroup parent) {
            // BaseViewHolder is given the cell layout, and the lookups below read from its
            // itemView.
            super(context, parent, R.layout.zy_vh_top_item_with_tag);

            coverImage = itemView.findViewById(R.id.sdv_cover_image);
            tagImage = itemView.findViewById(R.id.sdv_tag);
            saleNumView = itemView.findViewById(R.id.tv_sale_num);
            priceView = itemView.findViewById(R.id.tv_price);
        }

        public void bindItem(HotTopSaleItemEntity bean, int position) {
            FrescoUtils.loadImage(coverImage, bean.getCoverImage());
            // only the first three items get a rank badge
            tagImage.setVisibility(VISIBLE);
            // Positions 0, 1 and 2 map to ic_top1, ic_top2 and ic_top3. Any other position hides
            // the badge. Setting VISIBLE first matters because RecyclerView reuses holders: one
            // bound at position 5 and reused at position 1 would otherwise keep its badge hidden.
            switch (position) {
                case 0:
                    tagImage.setImageResource(R.drawable.ic_top1);
                    break;
                case 1:
                    tagImage.setImageResource(R.drawable.ic_top2);
                    break;
                case 2:
                    tagImage.setImageResource(R.drawable.ic_top3);
                    break;
                default:
                    tagImage.setVisibility(GONE);
            }
            saleNumView.setText(bean.getSaleText());
            priceView.setNumText(bean.getPrice());

            // The bundle is built at bind time, so a click opens the item bound to this holder
            // now. Rebinding replaces both the bundle and the listener.
            Bundle bundle = new Bundle();
            bundle.putString("activity_id", bean.getActivityId());
            bundle.putString("goods_id", bean.getGoodsId());
            itemView.setOnClickListener(v -> {
                UIHelper.openSqbItemDetail(context, bundle);
            });
        }
    }
}

/*
 * Shows a strip of flash-sale items followed by a single see-more row that routes to the full
 * flash-sale list. getCustomItemCount builds a position-to-type map in viewTypeCache, and both
 * holder creation and binding switch on that type. Nothing in this class sets itemCount back to
 * -1. The layout is therefore built on the first count only, and later changes to the list are not
 * picked up.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvovan.bean.FlashSaleResp;
import com.velvovan.viewholder.SeckillViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class SeckillAdapter extends BaseRecyclerViewAdapter {


    /**
     * 秒杀商品
     */
    private static final int ITEM_TYPE_SECKILL = 0x10002;

    /**
     * 查看更多
     */
    private static final int ITEM_TYPE_MORE = 0x10003;

    private int itemCount = -1;
    private List<FlashSaleResp.ListEntity> items;

    public SeckillAdapter(Context context, List<FlashSaleResp.ListEntity> lists) {
        super(context);
        setUseFooter(false);
        this.items = lists;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            // With an empty or null list no rows are made at all, not even the see-more row.
            if (items != null && items.size() > 0) {
                for (FlashSaleResp.ListEntity banner : items) {
                    viewTypeCache.put(itemCount, ITEM_TYPE_SECKILL);
                    itemCount++;
                }
                // The see-more row goes after the last item. For example, 3 items fill positions 0
                // to 2, this row takes position 3, and the count is 4.
                viewTypeCache.put(itemCount, ITEM_TYPE_MORE);
                itemCount++;
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)){
            case ITEM_TYPE_SECKILL:
                SeckillViewHolder seckillViewHolder = (SeckillViewHolder) holder;
                // Sale rows start at position 0, so position is also the index into items.
                seckillViewHolder.bindFlashSale(items.get(position));
                break;
            case ITEM_TYPE_MORE:
                ShowMoreViewHolder showMoreViewHolder = (ShowMoreViewHolder) holder;
                showMoreViewHolder.mainLayout.setOnClickListener(v->{
                    //跳转
                    UIHelper.routeAny(context, "xsj://zy/seckill/list");
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_SECKILL:
                baseViewHolder = new SeckillViewHolder(context, parent);
                break;
            case ITEM_TYPE_MORE:
                baseViewHolder = new ShowMoreViewHolder(context, parent);
                break;
            default:
                break;
        }
        return baseViewHolder;
    }


    class ShowMoreViewHolder extends BaseViewHolder {
        private LinearLayout mainLayout;

        public ShowMoreViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.zy_vh_show_more);
            mainLayout = itemView.findViewById(R.id.ll_main);
        }
    }


}

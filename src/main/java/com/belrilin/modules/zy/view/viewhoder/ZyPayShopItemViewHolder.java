/*
 * Shows one shop at checkout: its title and, in a nested list, its goods. The layout manager is
 * set once in the constructor, and bindShop builds the goods adapter on each call.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.zy.entity.MultiCheckListBean;
import com.belrilin.modules.zy.view.adapter.ZyPayGoodsAdapter;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * One shop of the cart checkout: its name and its goods.
 */
public class ZyPayShopItemViewHolder extends BaseViewHolder {

    private TextView tvShopName;
    private RecyclerView recyclerView;

    public ZyPayShopItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_pay_vh_shop_item);
        tvShopName = itemView.findViewById(R.id.tv_shop_name);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void bindShop(MultiCheckListBean shop) {
        if (shop != null) {
            tvShopName.setText(shop.getTitle());
            // A fresh adapter for each bind replaces the previous shop's goods on a recycled row.
            // A null shop skips all of this and leaves the old title and list showing.
            ZyPayGoodsAdapter adapter = new ZyPayGoodsAdapter(context);
            adapter.setItems(shop.getList());
            recyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Hosts a vertical list of related shops inside one row of an outer list. The adapter and layout
 * manager are created on the first bindShops call and kept for later calls. Every later bind only
 * hands new data to the adapter and asks it for a full refresh.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.view.adapter.SearchResultShopAdapter;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

/**
 * @Description:    搜索相关店铺
 */
public class TopShopViewHolder extends BaseViewHolder {
    private RecyclerView recyclerView;
    private SearchResultShopAdapter adapter;

    public TopShopViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_top_shop);

        recyclerView = itemView.findViewById(R.id.recycler_view);
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // list it sits in.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bindShops(List<FilterShopItemEntity> shops, boolean showTop,String searchText) {
        if (adapter == null) {
            adapter = new SearchResultShopAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        // The argument order differs from this method's own parameters: searchText is passed
        // before showTop.
        adapter.setData(shops, searchText,showTop);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Keeps its own list of coupons and tells BaseAdapter how many custom rows there are, how to
 * create their holders and how to bind each one. setItems replaces the list, addItems appends to
 * it, and binding passes the current pageId along with the coupon for that row.
 */
package com.belrilin.modules.salelist.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.salelist.view.viewholder.SaleTypeListViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon rows of one sale-list type, each shown by SaleTypeListViewHolder with the page id the
 * fragment sets.
 */
public class SaleTypeListAdapter extends BaseAdapter {
    private final String type;
    private final List<CouponItem> items = new ArrayList<>();
    /**
     * Read at bind time, so rows bound before setPageId is called get null.
     */
    private String pageId;

    public SaleTypeListAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setItems(List<CouponItem> items) {
        // Clearing first and then reusing addItems means a null list empties the adapter rather
        // than failing.
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<CouponItem> items) {
        // A null list is ignored, so appending null adds nothing.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new SaleTypeListViewHolder(context, parent);
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((SaleTypeListViewHolder) holder).bindData(items.get(position), pageId);
    }

    @Override
    public int getCustomItemCount() {
        return items.size();
    }
}

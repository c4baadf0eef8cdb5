/*
 * Shows a titled section with a horizontal list of entries from one InsertItemBean. bindInsertItem
 * sets the texts and makes the title open a page for the item's cid. Each time it is called, it
 * also installs a fresh IndexInsertAdapter on the inner RecyclerView.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvovan.adapter.IndexInsertAdapter;
import com.velvovan.bean.InsertItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class ZyInsertTopViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public ZyInsertTopViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.zy_vh_insert_top_list);
        ButterKnife.bind(this, itemView);
    }

    /**
     * item must be non-null; its fields are read without a check.
     */
    public void bindInsertItem(InsertItemBean item) {
        tvTitle.setText(item.getTitle());
        tvSubtitle.setText(item.getSubTitle());
        tvTitle.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_cid", item.getCid());
            UIHelper.openBlankPage2(context, bundle);
        });
        int maxSpan = 4;
        // Span count 1 with orientation 0, RecyclerView's horizontal constant, gives a single
        // horizontal row; maxSpan is handed to the adapter instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, 0, false);
        IndexInsertAdapter adapter = new IndexInsertAdapter(context, item.getList(), maxSpan);
        // Keeps the inner list from taking part in the nested scrolling of its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setCid(item.getCid());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}

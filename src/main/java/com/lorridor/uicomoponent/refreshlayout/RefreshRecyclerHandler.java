package com.lorridor.uicomoponent.refreshlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Refresh handler for a RecyclerView: a pull refreshes only when the list is at its top, that is
 * when it cannot scroll up and its first row sits at least topMargin below the list's top.
 * Subclasses override {@link #onRefresh} (or {@link #onRefreshBegin}).
 */
public class RefreshRecyclerHandler extends RefreshDefaultHandler {

    private final RecyclerView recyclerView;
    private final float topMargin;

    public RefreshRecyclerHandler(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public RefreshRecyclerHandler(RecyclerView recyclerView, float topMargin) {
        this.recyclerView = recyclerView;
        this.topMargin = topMargin;
    }

    @Override
    public boolean checkCanDoRefresh(HsRefreshLayout refreshLayout, View content, View header) {
        if (recyclerView.canScrollVertically(-1)) {
            return false;
        }
        if (recyclerView.getChildCount() == 0) {
            return true;
        }
        View first = recyclerView.getChildAt(0);
        return recyclerView.getChildAdapterPosition(first) == 0 && first.getTop() >= topMargin - recyclerView.getPaddingTop();
    }

    @Override
    public void onRefreshBegin(HsRefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    public void onRefresh(HsRefreshLayout refreshLayout) {
    }
}

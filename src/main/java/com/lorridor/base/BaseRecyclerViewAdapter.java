package com.lorridor.base;

import android.content.Context;
import android.util.SparseIntArray;

import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

/**
 * The app's name for the footer/load-more adapter of the component library. viewTypeCache is the
 * same table as itemViewTypes; setEnd is setNoMore.
 */
public abstract class BaseRecyclerViewAdapter extends BaseAdapter {

    protected SparseIntArray viewTypeCache = itemViewTypes;

    public BaseRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setEnd(boolean end) {
        setNoMore(end);
    }

    public void setOnLoadMoreListener(final com.lorridor.listener.OnLoadMoreListener listener) {
        setLoadMoreListener(listener == null ? null : listener::onLoadMore);
    }
}

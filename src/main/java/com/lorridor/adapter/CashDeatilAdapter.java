/*
 * Lists cash-withdrawal detail rows, with an optional summary row before them. The setters only
 * store data and mark the cache stale. The next getCustomItemCount call rebuilds two maps:
 * viewTypeCache, inherited from the base adapter, maps each position to a row type, and
 * detailByPosition maps each position to its bean. The create and bind callbacks read those maps,
 * so they rely on a count call having run after the latest data change.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.CashDetailBean;
import com.lorridor.viewholder.CashDetailViewHolder;
import com.lorridor.viewholder.CashMoneyInfoViewHolder;

import java.util.List;

/**
 * 提现明细
 */

public class CashDeatilAdapter extends BaseRecyclerViewAdapter {
    /**
     * These values are written into viewTypeCache and later returned as viewType, so each one must
     * match a branch in onCreateCustomItemViewHolder.
     */
    private static final int TYPE_DETAIL = 2;
    private static final int TYPE_MONEY_INFO = 3;

    private Context context;
    /**
     * A negative value means the position maps are stale; any value of zero or more is the row
     * count from the last rebuild.
     */
    private int cachedCount = -1;
    private String summaryTitle;
    private String summaryValue;

    /**
     * Keyed by adapter position, not by index in details, because a summary row moves every detail
     * down by one.
     */
    private SparseArray<CashDetailBean> detailByPosition = new SparseArray<>();

    private List<CashDetailBean> details;

    public CashDeatilAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setDetails(List<CashDetailBean> list) {
        // Resetting to -1 forces the next count call to remap positions for the new list.
        cachedCount = -1;
        this.details = list;
    }

    public void appendDetails(List<CashDetailBean> list) {
        cachedCount = -1;
        if (list != null) {
            // Needs an earlier setDetails call with a non-null, growable list; the new beans go
            // into that same list object.
            details.addAll(list);
        }
    }

    public void setSummary(String title, String value) {
        cachedCount = -1;
        this.summaryTitle = title;
        this.summaryValue = value;
    }

    @Override
    public int getCustomItemCount() {
        // Rebuilds only after invalidation. For example, with no summary, 3 details map positions
        // 0, 1 and 2 to TYPE_DETAIL, and the count becomes 3. A set summary takes position 0.
        if (cachedCount < 0) {
            cachedCount = 0;
            detailByPosition.clear();
            // The summary row appears only when both strings are non-null; if either is null,
            // details start at position 0.
            if (summaryTitle != null && summaryValue != null) {
                viewTypeCache.put(cachedCount, TYPE_MONEY_INFO);
                cachedCount++;
            }
            if (details != null && details.size() > 0) {
                for (CashDetailBean bean : details) {
                    detailByPosition.put(cachedCount, bean);
                    viewTypeCache.put(cachedCount, TYPE_DETAIL);
                    cachedCount++;
                }
            }
        }
        return cachedCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Picks the binding from the type recorded for this position during the last rebuild, so
        // each holder is cast to the class that was created for that type.
        if (viewTypeCache.get(position) == TYPE_DETAIL) {
            ((CashDetailViewHolder)holder).bindDetail(detailByPosition.get(position));
        } else if (viewTypeCache.get(position) == TYPE_MONEY_INFO) {
            ((CashMoneyInfoViewHolder)holder).bindNumbers(summaryTitle, summaryValue);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DETAIL) {
            return new CashDetailViewHolder(context, parent);
        } else if (viewType == TYPE_MONEY_INFO) {
            return new CashMoneyInfoViewHolder(context, parent);
        }

        // Any view type other than the two above produces no holder.
        return null;
    }
}

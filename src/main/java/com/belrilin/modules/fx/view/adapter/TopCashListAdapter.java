/*
 * Lists cash records grouped under date labels from TimeUtils.formatChineseYearMonth, led by a
 * single overview row. getCustomItemCount builds the row layout lazily into three position-keyed
 * maps holding view types, records and labels, and an itemCount of -1 marks that layout as stale.
 * setItems and appendItems reset itemCount, so the next count query rebuilds the maps; binding and
 * holder creation then read the maps by position and type.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.TopCashListItemEntity;
import com.belrilin.modules.fx.entity.event.TopCashEvent;
import com.belrilin.modules.fx.view.viewholder.TopCashItemViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopCashListAdapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_ITEM = 0x10002;
    private static final int TYPE_TIME = 0x10003;
    private static final int TYPE_OVERVIEW = 0x10004;

    private List<TopCashListItemEntity> items;
    private SparseArray<TopCashListItemEntity> entries = new SparseArray<>();
    private SparseArray<String> timeLabels = new SparseArray<>();
    /**
     * -1 means the flattened layout must be rebuilt on the next count query.
     */
    private int itemCount = -1;
    private String lastDate = "";
    private String overviewText = "";

    public TopCashListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<TopCashListItemEntity> items) {
        this.itemCount = -1;
        this.items = items;
    }

    /**
     * Changes only the stored text; the overview row shows it the next time it is bound.
     */
    public void setOverviewText(String text) {
        this.overviewText = text;
    }

    /**
     * Adds to the existing list, so setItems must have supplied a non-null list that accepts
     * addAll.
     */
    public void appendItems(List<TopCashListItemEntity> items) {
        if (items != null && items.size() > 0) {
            this.itemCount = -1;
            this.items.addAll(items);
        }
    }

    // Flattens the data into an overview row, a time row whenever the date label changes, and item rows.
    @Override
    public int getCustomItemCount() {
        // Example: three items stamped in one period and one item in the next give the overview at
        // 0, a label at 1, items at 2 to 4, a label at 5 and an item at 6, for a count of 7.
        if (itemCount < 0) {
            itemCount = 0;
            lastDate = "";
            viewTypeCache.clear();
            entries.clear();
            timeLabels.clear();

            // The overview row always takes position 0, so an empty or null list still yields a
            // count of 1.
            viewTypeCache.put(itemCount++, TYPE_OVERVIEW);
            if (items != null && items.size() > 0) {
                for (TopCashListItemEntity item : items) {
                    // Timestamps are treated as seconds and scaled to milliseconds. A label row is
                    // added only when the formatted text differs from the previous item's, so
                    // items must already be ordered by date for each label to appear once.
                    String day = TimeUtils.formatChineseYearMonth(item.getTimeStamp() * 1000L);
                    if (!lastDate.equals(day)) {
                        viewTypeCache.put(itemCount, TYPE_TIME);
                        timeLabels.put(itemCount, day);
                        itemCount++;
                        lastDate = day;
                    }
                    viewTypeCache.put(itemCount, TYPE_ITEM);
                    entries.put(itemCount++, item);
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Positions resolve only after getCustomItemCount has filled the maps for the current
        // data.
        switch (viewTypeCache.get(position)) {
            case TYPE_ITEM:
                ((TopCashItemViewHolder) holder).bindItem(entries.get(position));
                break;
            case TYPE_TIME:
                ((TimeViewHolder) holder).bindTime(timeLabels.get(position));
                break;
            case TYPE_OVERVIEW:
                ((OverviewViewHolder)holder).bindOverview(overviewText);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new TopCashItemViewHolder(context, parent);
                break;
            case TYPE_TIME:
                holder = new TimeViewHolder(context, parent);
                break;
            case TYPE_OVERVIEW:
                // The overview holder is created once and then returned for every later overview
                // request.
                if (overviewHolder == null) {
                    overviewHolder = new OverviewViewHolder(context, parent);
                }
                holder = overviewHolder;
                break;

        }

        return holder;
    }

    private OverviewViewHolder overviewHolder;

    class OverviewViewHolder extends BaseViewHolder {
        TextView cashLabel = itemView.findViewById(R.id.tv_cash);
        TextView amountText = itemView.findViewById(R.id.tv_amount);

        OverviewViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.fx_vh_top_cash_overview);
        }

        public void bindOverview(String amount) {
            amountText.setText(amount);
            // Tapping the cash label posts a TopCashEvent on the default EventBus for any
            // registered subscriber.
            cashLabel.setOnClickListener(v-> EventBus.getDefault().post(new TopCashEvent()));
        }
    }

    class TimeViewHolder extends BaseViewHolder {

        TextView timeText = itemView.findViewById(R.id.tv_time);

        TimeViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.fx_vh_top_cash_time);
        }

        public void bindTime(String time) {
            timeText.setText(time);
        }
    }
}

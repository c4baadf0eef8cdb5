/*
 * Lists RecordItemBean entries as rows of title, amount and time on top of
 * BaseRecyclerViewAdapter, coloring the amount by status. Records are kept by reference:
 * setRecords replaces the list and addRecords appends to it, and neither notifies the adapter.
 */
package com.belrilin.modules.cloud.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.cloud.RecordItemBean;

import java.util.List;

public class CloudRecordListAdapter extends BaseRecyclerViewAdapter {
    private List<RecordItemBean> records;
    public CloudRecordListAdapter(Context context) {
        super(context);
    }

    public void setRecords(List<RecordItemBean> records) {
        this.records = records;
    }

    public void addRecords(List<RecordItemBean> record) {
        if (record != null && record.size() > 0) {
            // Appends into the list given to setRecords, so setRecords must have supplied a
            // non-null, mutable list first; an empty or null batch is ignored.
            this.records.addAll(record);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the base class's viewTypeCache each time the count is read, so no per-position
        // types stay cached for this single-type list.
        viewTypeCache.clear();
        return records != null ? records.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateCustomItemViewHolder as a RecordViewHolder, so this cast
        // holds for all rows.
        RecordViewHolder recordHolder = (RecordViewHolder)holder;
        recordHolder.titleView.setText(records.get(position).getTitle());
        recordHolder.amountView.setText(records.get(position).getNum());
        recordHolder.timeView.setText(records.get(position).getTime());

        //状态为2时金额为橙色，否则为黑色
        if (records.get(position).getStatus() == 2) {
            recordHolder.amountView.setTextColor(ContextCompat.getColor(context, R.color.color_EF9C00));
        } else {
            recordHolder.amountView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every row uses the cloud_vh_record_item layout.
        return new RecordViewHolder(context, parent);
    }

    class RecordViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView amountView;
        TextView timeView;
        public RecordViewHolder(Context context, ViewGroup parent) {
            super(context, parent,R.layout.cloud_vh_record_item);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }
}

/*
 * Builds a wallet list with a balance row at position 0, followed by one row per RecordItemBean
 * or, when there are none, a single empty-state row. getCustomItemCount lays out that sequence,
 * records each position's view type in the base class's viewTypeCache and each record in
 * recordsByPosition, and caches the total in itemCount. Every setter resets itemCount to -1 so the
 * next count rebuilds the layout. Holder creation and binding then switch on the cached type for
 * each position.
 */
package com.belrilin.modules.cloud.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.cloud.RecordItemBean;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class CloudWalletAdapter extends BaseRecyclerViewAdapter {
    private String balanceText;
    private List<RecordItemBean> records;
    /**
     * These type ids are used both as values in viewTypeCache and as the viewType handed to
     * onCreateCustomItemViewHolder.
     */
    public static final int TYPE_RECORD = 65538;
    public static final int TYPE_BALANCE = 65539;
    public static final int TYPE_EMPTY = 65540;

    private SparseArray<RecordItemBean> recordsByPosition = new SparseArray<>();
    /**
     * A value of -1 marks the layout as stale; any value of 0 or more is the cached row count.
     */
    private int itemCount = -1;

    public CloudWalletAdapter(Context context) {
        super(context);
    }

    public void setRecords(List<RecordItemBean> records) {
        itemCount = -1;
        this.records = records;
    }

    public void addRecords(List<RecordItemBean> record) {
        if (record != null && record.size() > 0) {
            itemCount = -1;
            // Appends into the list from setRecords, which must be non-null and mutable; empty or
            // null batches leave the cached count intact.
            this.records.addAll(record);
        }
    }

    public void setBalanceText(String balance) {
        itemCount = -1;
        this.balanceText = balance;
    }

    @Override
    public int getCustomItemCount() {
        // Recomputes only when stale. For example, 3 records give the balance at 0, records at 1
        // to 3 and itemCount 4, while no records give balance plus an empty row and itemCount 2.
        if (itemCount < 0) {
            int pos = 0;
            // put overwrites entries position by position; nothing is removed first.
            viewTypeCache.put(pos, TYPE_BALANCE);
            pos++;
            if (records != null && records.size() > 0) {
                for (RecordItemBean bean : records) {
                    viewTypeCache.put(pos, TYPE_RECORD);
                    recordsByPosition.put(pos, bean);
                    pos++;
                }
            } else {
                viewTypeCache.put(pos, TYPE_EMPTY);
                pos++; //空数据
            }
            itemCount = pos;
        }
        return itemCount;
    }

    class RecordItemViewHolder extends BaseViewHolder {
        TextView titleView;
        TextView amountView;
        TextView timeView;
        RecordItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent,R.layout.cloud_vh_record_item);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }
    class BalanceViewHolder extends BaseViewHolder {
        private DemiTextView balanceView;
        BalanceViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cloud_vh_wallet_balance);
            balanceView = itemView.findViewById(R.id.tv_balance);
            View view = itemView.findViewById(R.id.tv_charge);
            // The charge button routes to a fixed in-app link through UIHelper.
            view.setOnClickListener(v -> UIHelper.routeAny(context, "xsj://cloud/charge/index"));
        }
    }
    class EmptyViewHolder extends BaseViewHolder {
        EmptyViewHolder(Context context, ViewGroup parent) {
            super(context, parent,R.layout.vh_clould_index_empty);
        }
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // When balanceText is empty, the balance row keeps whatever text it showed before.
        if (viewTypeCache.get(position) == TYPE_BALANCE) {
            //钱包总额
            if (!TextUtils.isEmpty(balanceText)) {
                BalanceViewHolder _holder = (BalanceViewHolder)holder;
                _holder.balanceView.setText(balanceText);
            }
        }
        else if (viewTypeCache.get(position) == TYPE_RECORD) {
            RecordItemViewHolder _holder = (RecordItemViewHolder)holder;
            // The background depends on where the record sits. Position 1 gets all corners rounded
            // if it is the only record, or only top corners if there are several. Position
            // records.size() is the last record because records start at 1, so it gets bottom
            // corners, and the rest get none. With 3 records: 1 is top, 2 is flat, 3 is bottom.
            if (position == 1) {
                if (records.size() == 1) {
                    _holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.r4_ffffff));
                } else {
                    _holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.r4_ffffff_top_radius));
                }
            } else if (position == records.size()) {
                _holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.r4_ffffff_bottom_radius));
            } else {
                _holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.ffffff_no_radius));
            }
            // The position is shifted down by one because position 0 holds the balance row.
            RecordItemBean data = records.get(position - 1);
            _holder.titleView.setText(data.getTitle());
            _holder.amountView.setText(data.getNum());
            _holder.timeView.setText(data.getTime());
            //状态为2时金额为橙色，否则为黑色
            if (data.getStatus() == 2) {
                _holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.color_EF9C00));
            } else {
                _holder.amountView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // An unrecognised viewType falls through to default and returns null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_BALANCE:
                holder = new BalanceViewHolder(context, parent);
                break;
            case TYPE_RECORD:
                holder = new RecordItemViewHolder(context, parent);
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(context, parent);
                break;
            default:
        }
        return holder;
    }
}

/*
 * Shows saving records as a single-type list, with one BankFeeRecViewHolder per record. Each
 * position maps directly to the same index in records.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.BankFeeRecordEntity;
import com.belrilin.modules.coupon.view.viewhoder.BankFeeRecViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Desc : 省钱宝记录适配器
 */

public class BankFeeRecAdapter extends BaseRecyclerViewAdapter {
    private List<BankFeeRecordEntity> records;

    public BankFeeRecAdapter(Context context) {
        super(context);
    }

    public void setRecords(List<BankFeeRecordEntity> records) {
        this.records = records;
    }

    /**
     * Appends in place, so setRecords must already have supplied a mutable list. Null or empty
     * input is ignored.
     */
    public void appendRecords(List<BankFeeRecordEntity> records) {
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the base class's viewTypeCache on every call, which leaves it empty for this
        // single-type list. A null list counts as zero rows.
        viewTypeCache.clear();
        return null != records ? records.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        BankFeeRecViewHolder feeRecViewHolder = (BankFeeRecViewHolder)holder;
        feeRecViewHolder.bindData(records.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder type.
        return new BankFeeRecViewHolder(context, parent);
    }


}

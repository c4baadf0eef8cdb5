/*
 * Shows repayment records as a single-type list. Each BankPayRecViewHolder is bound with the
 * record at its position plus the card overview given at construction.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankPayRecordEntity;
import com.belrilin.modules.coupon.view.viewhoder.BankPayRecViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Desc : 还款记录适配器
 */

public class BankPayRecAdapter extends BaseRecyclerViewAdapter {

    /**
     * Fixed at construction and passed to every row along with that row's record.
     */
    private BankCardOverviewEntity cardOverview;
    private List<BankPayRecordEntity> records;

    public BankPayRecAdapter(Context context, BankCardOverviewEntity cardOverview) {
        super(context);
        this.cardOverview = cardOverview;
    }


    public void setRecords(List<BankPayRecordEntity> records) {
        this.records = records;
    }

    /**
     * Appends in place, so setRecords must already have supplied a mutable list. Null or empty
     * input is ignored.
     */
    public void appendRecords(List<BankPayRecordEntity> records) {
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the base class's viewTypeCache on every call. A null list counts as zero rows.
        viewTypeCache.clear();
        return null != records ? records.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        BankPayRecViewHolder payRecViewHolder = (BankPayRecViewHolder)holder;
        // Position is used as a direct index into records.
        payRecViewHolder.bindData(records.get(position), cardOverview);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new BankPayRecViewHolder(context, parent);
    }
}

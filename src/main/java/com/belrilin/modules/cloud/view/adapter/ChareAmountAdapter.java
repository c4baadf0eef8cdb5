/*
 * Shows top-up amounts in a RecyclerView: each AmountBean becomes one ChargeAmountItemViewHolder
 * with its amount formatted through the rmb_num string and an optional remark. Tapping an item
 * hands its bean to the OnChargeClick callback. The list is held by reference and replaced through
 * setAmounts, which does not notify the adapter.
 */
package com.belrilin.modules.cloud.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.cloud.view.viewholder.ChargeAmountItemViewHolder;
import com.lorridor.R;
import com.lorridor.bean.cloud.AmountBean;

import java.util.List;

public class ChareAmountAdapter extends RecyclerView.Adapter {
    private List<AmountBean> amounts;
    private Context context;
    private OnChargeClick clickListener;

    public interface OnChargeClick {
        void onCharge(AmountBean bean);
    }

    public ChareAmountAdapter(Context context, List<AmountBean> list, OnChargeClick clickListener) {
        this.context = context;
        this.amounts = list;
        this.clickListener = clickListener;
    }

    public void setAmounts(List<AmountBean> amounts) {
        this.amounts = amounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createAmountViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // All items share one view type, so every holder can be cast to
        // ChargeAmountItemViewHolder.
        bindAmountItem((ChargeAmountItemViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return amounts != null ? amounts.size() : 0 ;
    }

    @NonNull
    public ChargeAmountItemViewHolder createAmountViewHolder(@NonNull ViewGroup parent, int i) {
        return new ChargeAmountItemViewHolder(context, parent);
    }

    public void bindAmountItem(@NonNull ChargeAmountItemViewHolder holder, int i) {
        AmountBean bean = amounts.get(i);
        // A null bean skips binding, leaving the recycled holder with whatever text and click
        // listener it last had.
        if (bean != null) {
            // An empty or null remark hides the remark view, so a recycled holder never keeps a
            // previous item's remark.
            if (TextUtils.isEmpty(bean.getRemark())) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(bean.getRemark());
            }
            holder.amountView.setText(String.format(context.getString(R.string.rmb_num), bean.getAmount()));
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onCharge(bean);
            });
        }
    }
}

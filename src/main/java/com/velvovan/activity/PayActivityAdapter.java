/*
 * Shows one row per PromotionBean, filling tag, description and amount texts from the list passed
 * in. The adapter keeps the caller's list reference rather than a copy. Changes to that list
 * therefore appear only after the caller notifies the adapter. Every row uses the same holder type
 * and layout.
 */
package com.velvovan.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.PromotionBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class PayActivityAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<PromotionBean> promotions;

    public PayActivityAdapter(Context context, List<PromotionBean> promotions){
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets a PayViewHolder built from the same layout id.
        return new PayViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayViewHolder baseViewHolder = (PayViewHolder) holder;
        // All three texts come from the promotion at the same position, so the row order follows
        // the list order.
        baseViewHolder.tagText.setText(promotions.get(position).getType());
        baseViewHolder.descText.setText(promotions.get(position).getDesc());
        baseViewHolder.reduceText.setText(promotions.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return promotions.size();
    }

    private class PayViewHolder extends BaseViewHolder{

        TextView tagText;

        TextView descText;

        TextView reduceText;

        PayViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.velvovan_vh_pay_extra_item);
            // These ids must exist in velvovan_vh_pay_extra_item. Otherwise the fields stay null and
            // binding a row fails.
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            reduceText = (TextView) itemView.findViewById(R.id.tv_reduce);
        }

    }

}

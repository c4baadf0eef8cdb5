/*
 * Shows fee lines from ShowIncomDetialBean objects as key/value rows in a RecyclerView, one row
 * per bean. A row takes its text color from the bean when one is given and otherwise restores the
 * colors its layout started with, and each row except the last shows a spacer view.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.ShowIncomDetialBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class FeeDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShowIncomDetialBean> beans;

    public FeeDetailAdapter(Context context, List<ShowIncomDetialBean> beans) {
        this.context = context;
        // The list is kept as passed, so changes to it show only after the caller notifies the
        // adapter.
        this.beans = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeeDetailViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeeDetailViewHolder h = (FeeDetailViewHolder) holder;
        // Only the last row hides the spacer: with 3 beans rows 0 and 1 show it and row 2 does
        // not.
        if (position == getItemCount() - 1) {
            h.emptyView.setVisibility(View.GONE);
        } else {
            h.emptyView.setVisibility(View.VISIBLE);
        }
        ShowIncomDetialBean bean = beans.get(position);
        // A null bean leaves the row with whatever text and colors its previous binding gave it.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getColor())) {
                // The color string must be a form Color.parseColor accepts, such as #RRGGBB, or it
                // throws.
                h.tvValue.setTextColor(Color.parseColor(bean.getColor()));
                h.tvKey.setTextColor(Color.parseColor(bean.getColor()));
            } else {
                // Restoring the captured defaults matters because rows are recycled and could keep
                // another bean's color.
                h.tvValue.setTextColor(h.defaultValueColors);
                h.tvKey.setTextColor(h.defaultKeyColors);
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                h.tvKey.setText(bean.getName());
            } else {
                h.tvKey.setText("");
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                h.tvValue.setText(bean.getPrice());
            } else {
                h.tvValue.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    class FeeDetailViewHolder extends BaseViewHolder {
        private TextView tvKey = itemView.findViewById(R.id.tv_key);
        private TextView tvValue = itemView.findViewById(R.id.tv_value);
        /**
         * These initializers run after the BaseViewHolder constructor returns, so the layout's own
         * colors are captured before any bean color is applied.
         */
        private final ColorStateList defaultKeyColors = tvKey.getTextColors();
        private final ColorStateList defaultValueColors = tvValue.getTextColors();
        private View emptyView = itemView.findViewById(R.id.empty_view);

        public FeeDetailViewHolder(Context context, ViewGroup group) {
            super(context, group, R.layout.vh_fee_detail);
        }
    }
}

/*
 * Lists history entries, each shown as a dated card with an underlined detail link and a nested
 * two-column grid of stat cells. A DayMonthAdapter fills that grid from the entry's rows. Tapping
 * the link opens the overview detail for pageType and the entry's unit time. The spacer view below
 * a card is shown only on the last card in the list.
 */
package com.belrilin.modules.fx.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class DayMonthHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Passed unchanged to the detail screen opened by each card's link.
     */
    private String pageType;
    private List<DayMonthOverViewHistoryItemEntity> entities;

    public DayMonthHistoryAdapter(Context context, List<DayMonthOverViewHistoryItemEntity> entities, String pageType) {
        this.context = context;
        this.entities = entities;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }
    @NonNull
    public DayMonthHistoryViewHolder createHistoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayMonthHistoryViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHistoryViewHolder((DayMonthHistoryViewHolder) holder, position);
    }

    public void bindHistoryViewHolder(@NonNull DayMonthHistoryViewHolder holder, int position) {
        holder.bind(entities.get(position));
        // With three entries, only position 2 shows the spacer; it is set on every bind because
        // holders are recycled between positions.
        if (position == entities.size() - 1) {
            holder.spaceView.setVisibility(View.VISIBLE);
        } else {
            holder.spaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    class DayMonthHistoryViewHolder extends BaseViewHolder {
        TextView dateView;
        TextView detailView;
        RecyclerView recyclerView;
        View spaceView;

        /**
         * The nested grid has nested scrolling turned off, so it moves with the outer list. Its
         * GridLayoutManager has two spans, so cells flow two per row.
         */
        public DayMonthHistoryViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.fx_vh_day_month_history);
            dateView = itemView.findViewById(R.id.tv_date);
            detailView = itemView.findViewById(R.id.tv_detail);
            detailView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            spaceView = itemView.findViewById(R.id.view_space);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        /**
         * A new DayMonthAdapter is built on each bind, and the click lambda captures this entity,
         * so the link always opens the entry currently bound.
         */
        public void bind(DayMonthOverViewHistoryItemEntity entity) {
            if (entity != null) {
                dateView.setText(entity.getTitle());
                detailView.setOnClickListener((view) -> {
                    UIHelper.openFxOverviewDetail(context, pageType, entity.getUnitTime());
                });
                recyclerView.setAdapter(new DayMonthAdapter(context, entity.getList()));
            }
        }
    }

}

/*
 * Draws a shipment tracking timeline. Each TransBean becomes a point row with time and place text,
 * and a plain line row sits between each pair of points. getCustomItemCount rebuilds the position
 * maps on every call. Binding styles each point as first, last or in between, using the itemCount
 * from the latest count.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovan.bean.TransBean;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class TransAdapter extends BaseRecyclerViewAdapter {

    public static final int TYPE_POINT = 0x10002;

    public static final int TYPE_LINE = 0x10003;


    private List<TransBean> transList;
    private SparseArray<TransBean> itemsByPosition = new SparseArray<>();

    /**
     * Written by getCustomItemCount and read during binding to find the last row.
     */
    private int itemCount = 0;

    private Context viewContext;

    public TransAdapter(Context context, List<TransBean> trans) {
        super(context);
        viewContext = context;
        transList = trans;

    }

    @Override
    public int getCustomItemCount() {
        // Nothing is cached, so the maps always follow the current transList.
        viewTypeCache.clear();
        itemsByPosition.clear();
        itemCount = 0;
        // n entries give 2n - 1 rows. For example, 3 entries give point, line, point, line, point
        // at positions 0 to 4, for a count of 5.
        if (transList != null && transList.size() > 0) {
            for (int i = 0; i < transList.size(); ++i) {
                // No line row goes before the first point.
                if (i > 0) {
                    if (i != transList.size()) {
                        viewTypeCache.put(itemCount, TYPE_LINE);
                        itemCount++;
                    }
                }
                viewTypeCache.put(itemCount, TYPE_POINT);
                // Only point rows get an entry; line rows carry no data, and binding skips them.
                itemsByPosition.put(itemCount, transList.get(i));
                itemCount++;
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (viewTypeCache.get(position) == TYPE_POINT) {
            TransPointViewHolder viewHolder = (TransPointViewHolder) holder;
            int startColor = viewContext.getResources().getColor(R.color.color_1AA709);
            int endColor = viewContext.getResources().getColor(R.color.color_B4B4B4);
            viewHolder.timeView.setText(itemsByPosition.get(position).getTime());
            viewHolder.placeView.setText(itemsByPosition.get(position).getInfo());
            // A single entry gets the first-point icon and the start color but no trailing line.
            if (transList.size() == 1) {
                viewHolder.pointView.setImageResource(R.drawable.ic_point_first);
                viewHolder.lineView.setVisibility(View.GONE);
                viewHolder.timeView.setTextColor(startColor);
                viewHolder.placeView.setTextColor(startColor);
            }else {
                // The first point uses the start color and keeps its line; every later point uses
                // the end color.
                if (position == 0) {
                    viewHolder.pointView.setImageResource(R.drawable.ic_point_first);
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                    viewHolder.timeView.setTextColor(startColor);
                    viewHolder.placeView.setTextColor(startColor);
                } else if (position == itemCount - 1) {
                    viewHolder.pointView.setImageResource(R.drawable.ic_point_other);
                    viewHolder.lineView.setVisibility(View.GONE);
                    viewHolder.timeView.setTextColor(endColor);
                    viewHolder.placeView.setTextColor(endColor);
                } else {
                    viewHolder.pointView.setImageResource(R.drawable.ic_point_other);
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                    viewHolder.timeView.setTextColor(endColor);
                    viewHolder.placeView.setTextColor(endColor);
                }
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_POINT ? new TransPointViewHolder(viewContext, parent) :
                viewType == TYPE_LINE ? new TransLineViewHolder(viewContext, parent) : null;
    }

    /**
     * Line rows only inflate velvovan_vh_tran_line and hold no views.
     */
    class TransLineViewHolder extends BaseViewHolder {

        public TransLineViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.velvovan_vh_tran_line);

        }
    }

    class TransPointViewHolder extends BaseViewHolder {

        public ImageView pointView;
        public View lineView;
        public TextView placeView, timeView;

        public TransPointViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.velvovan_vh_trans);
            pointView = (ImageView) itemView.findViewById(R.id.iv_point);
            lineView = itemView.findViewById(R.id.iv_line);
            placeView = (TextView) itemView.findViewById(R.id.tv_place_info);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

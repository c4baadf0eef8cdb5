/*
 * Shows a fixed list of gasoline options with no footer row. Each row is bound through
 * RefulePopWindowViewHolder, and row taps are forwarded to the listener set with
 * setRefOnClickListener.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.refuel.DiscountsRefuleBean;
import com.lorridor.viewholder.RefulePopWindowViewHolder;

import java.util.List;

public class RefulePopWindowAdapter extends BaseRecyclerViewAdapter {

    private List<DiscountsRefuleBean.GasolineBean> items;
    private RefOnItemClickListener listener;


    public RefulePopWindowAdapter(Context context,List<DiscountsRefuleBean.GasolineBean> datas) {
        super(context);
        this.items = datas;
        setUseFooter(false);
    }

    @Override
    public int getCustomItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        RefulePopWindowViewHolder holder1 = (RefulePopWindowViewHolder) holder;
        holder1.bindData(items.get(position));
        // The listener is looked up when the tap happens, so one set after binding still receives
        // taps, and with none set a tap does nothing. The position passed on is the one captured
        // at bind time.
        holder1.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new RefulePopWindowViewHolder(context,parent);
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface RefOnItemClickListener{
        void onItemClick(View v,int position);
    }

    public void setRefOnClickListener(RefOnItemClickListener listener){
        this.listener = listener;
    }


}

/*
 * Shows share targets, each with a title and a drawable, and passes taps and long presses with the
 * row position to a listener set by the caller. No footer row is added, so the item count is the
 * list size.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.view.viewholder.SingleShareViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class SingleShareAdapter extends BaseRecyclerViewAdapter {
    private List<SingShareEntity> entries;
    private OnMyItemClickListener listener;

    public SingleShareAdapter(Context context, List<SingShareEntity> list) {
        super(context);
        this.setUseFooter(false);
        entries = list;
    }

    @Override
    public int getCustomItemCount() {
        return entries.size();
    }

    @Override
    protected void onBindCustomItemView(final RecyclerView.ViewHolder holder, final int position) {
        SingleShareViewHolder viewHolder = (SingleShareViewHolder) holder;
        SingShareEntity entry = entries.get(position);

        if (!TextUtils.isEmpty(entry.getTitle())) {
            viewHolder.nameView.setText(entry.getTitle());
        }
        // An image of 0 is taken as no resource and leaves the view unchanged; any other value is
        // used as a drawable resource id.
        if (entry.getImage() != 0) {
            viewHolder.imageView.setImageResource(entry.getImage());
        }

        // Listeners are attached only if setOnMyItemClickListener was called before the row was
        // bound, so rows bound earlier get none until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and passed on as it is.
                    listener.onItemClick(v, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new SingleShareViewHolder(context, parent);
    }

    /**
     * Callbacks for row taps, and both methods receive the tapped view and its bound position.
     */
    public interface OnMyItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }
}

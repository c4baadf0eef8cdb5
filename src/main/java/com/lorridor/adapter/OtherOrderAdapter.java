/*
 * Shows a fixed list of other orders without a footer row, and gives the last row a rounded bottom
 * background. A tap posts the row's position as an IntValueEvent on the default EventBus for a
 * subscriber elsewhere to act on.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.event.IntValueEvent;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.OtherOrderBean;
import com.lorridor.viewholder.OtherOrderViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherOrderAdapter extends BaseRecyclerViewAdapter {
  private List<OtherOrderBean> items;

  public OtherOrderAdapter(Context context,List<OtherOrderBean> items) {
    super(context);
    this.items = items;
    setUseFooter(false);
  }

  @Override
  public int getCustomItemCount() {
    // Clears the inherited type cache on every count; a null list gives 0 rows.
    viewTypeCache.clear();
    return items != null ? items.size() : 0;
  }

  @Override
  protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
    OtherOrderViewHolder otherOrderViewHolder = (OtherOrderViewHolder) holder;
    otherOrderViewHolder.setData(items.get(position));
    // Both branches set a background, so a recycled row that was last goes back to the plain
    // colour. With 3 items, only position 2 gets the rounded drawable.
    if (position == items.size() - 1) {
      otherOrderViewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pop_bottom_radius_f8f8f8));
    } else {
      otherOrderViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
    }

    // The posted value is the position captured at bind time.
    otherOrderViewHolder.mLlMain.setOnClickListener(view -> EventBus.getDefault().post(new IntValueEvent(position)));
  }

  @Override
  protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
    return new OtherOrderViewHolder(context, parent);
  }

}

/*
 * Builds an overview list with an optional header followed by one row per primary item, each
 * paired with the secondary item of the same index. setData stores the inputs and resets
 * itemCount. The next getCustomItemCount then lays out the slot types and slot-to-item maps, which
 * binding reads. showType goes to both holder kinds. The header's presence depends on overview
 * being non-null, but the header itself is bound from totalBean.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.base.OverViewTotalBean;
import com.lorridor.bean.OverviewBean;
import com.lorridor.bean.OverviewItemBean;
import com.lorridor.viewholder.FxOverviewTopViewHolder;
import com.lorridor.viewholder.OverviewViewHolder;

import java.util.List;

public class OverViewItemAdapter extends BaseRecyclerViewAdapter {
  private OverviewBean overview;
  private OverViewTotalBean totalBean;
  private static final int TYPE_TOP = 0x00010002;
  private static final int TYPE_ITEM = 0x00010003;
  private SparseArray<OverviewItemBean>primaryBySlot = new SparseArray<>();
  private SparseArray<OverviewItemBean>secondaryBySlot = new SparseArray<>();
  List<OverviewItemBean>primaryItems;
  List<OverviewItemBean>secondaryItems;
  private int showType;
  /**
   * -1 marks the layout as stale, so the next count rebuilds it.
   */
  private int itemCount = -1;

  public OverViewItemAdapter(Context context) {
    super(context);
  }

  public void setData(OverViewTotalBean totalBean,
                      OverviewBean overview,
                      List<OverviewItemBean> primaryItems,
                      List<OverviewItemBean> secondaryItems,
                      int showType) {
    this.primaryItems = primaryItems;
    this.secondaryItems = secondaryItems;
    this.showType = showType;
    this.overview = overview;
    this.totalBean = totalBean;
    this.itemCount = -1;
    setUseFooter(false);
  }

  @Override
  public int getCustomItemCount() {
    if(itemCount < 0) {
      itemCount = 0;
      viewTypeCache.clear();
      primaryBySlot.clear();
      secondaryBySlot.clear();
      // The header takes slot 0 only when overview is non-null, and that shifts every item down by
      // one. Example: with overview set and 2 primary items, slot 0 is TYPE_TOP, slots 1 and 2
      // hold primary items 0 and 1, and the count is 3.
      if(null != overview) {
        viewTypeCache.put(itemCount, TYPE_TOP);
        itemCount++;
      }
      if(null != primaryItems && primaryItems.size() > 0) {
        for (int i = 0; i < primaryItems.size(); i++) {
          primaryBySlot.put(itemCount, primaryItems.get(i));
          // Pairing is by index, so a non-empty secondary list needs at least as many entries as
          // the primary list. When it is null or empty, secondaryBySlot stays empty and binding
          // passes null as the second item.
          if (null != secondaryItems && secondaryItems.size() > 0) {
            secondaryBySlot.put(itemCount, secondaryItems.get(i));
          }
          viewTypeCache.put(itemCount, TYPE_ITEM);
          itemCount++;
        }
      }
    }
    return itemCount;
  }

  @Override
  protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int i) {
    if(viewTypeCache.get(i) == TYPE_TOP) {
      FxOverviewTopViewHolder topViewHolder = (FxOverviewTopViewHolder) holder;
      topViewHolder.bindTotal(totalBean, showType);
    } else if(viewTypeCache.get(i) == TYPE_ITEM) {
      OverviewViewHolder overviewViewHolder = (OverviewViewHolder) holder;
      overviewViewHolder.setData(primaryBySlot.get(i), secondaryBySlot.get(i), showType);
    }
  }

  @Override
  protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
    return viewType == TYPE_TOP ? new FxOverviewTopViewHolder(context, parent) :
        viewType == TYPE_ITEM ? new OverviewViewHolder(context, parent) : null;
  }
}

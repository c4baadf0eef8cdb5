/*
 * Lists win records in a single row type, and the type value from setRecords or appendRecords is
 * passed to every holder at bind time. Setting or appending a non-empty list resets itemCount, and
 * the next count rebuilds the slot-to-record map that binding reads.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.WinReocordItemBean;
import com.lorridor.viewholder.RecordItemViewHolder;

import java.util.List;

public class RecordAdapter extends BaseRecyclerViewAdapter {
  private static final int TYPE_RECORD = 0x00010002;
  private List<WinReocordItemBean> records;
  private int itemCount = -1;
  private SparseArray<WinReocordItemBean> recordByPosition = new SparseArray<>();
  private int type;

  public RecordAdapter(Context context) {
    super(context);
  }

  public void setRecords(List<WinReocordItemBean> records, int type) {
    // type is stored even when the list is null or empty. In that case the old records stay and
    // are bound with the new type.
    this.type = type;
    if(null != records && records.size() > 0) {
      itemCount = -1;
      this.records = records;
    }
  }

  public void appendRecords(List<WinReocordItemBean> list, int type) {
    this.type = type;
    if(null != list && list.size() > 0) {
      itemCount = -1;
      // Requires an earlier setRecords with a non-empty list, since new records are added into
      // that list.
      this.records.addAll(list);
    }
  }

  @Override
  protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int i) {
    if(viewTypeCache.get(i) == TYPE_RECORD) {
      final RecordItemViewHolder recordHolder = (RecordItemViewHolder) holder;
      recordHolder.bindData(recordByPosition.get(i), type);
    }
  }

  @Override
  protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
    return viewType == TYPE_RECORD ? new RecordItemViewHolder(context, parent) : null;
  }

  @Override
  public int getCustomItemCount() {
    if(itemCount < 0) {
      itemCount = 0;
      recordByPosition.clear();
      if(null != records && records.size() > 0) {
        for(WinReocordItemBean recordBean : records) {
          // The type cache is not cleared here; each rebuild writes TYPE_RECORD into slots 0 to
          // n-1.
          viewTypeCache.put(itemCount, TYPE_RECORD);
          recordByPosition.put(itemCount, recordBean);
          itemCount ++;
        }
      }
    }
    return itemCount;
  }
}

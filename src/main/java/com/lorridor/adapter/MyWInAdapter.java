/*
 * Lists prize entries as two row kinds: entries with status 1 become "wining" rows with a live
 * countdown, and every other entry becomes an "open" row. getCustomItemCount rebuilds the
 * slot-to-bean and slot-to-type maps only after setItems or appendItems has reset itemCount to -1,
 * and binding reads only those maps. Countdown timers are stored by the hash code of each holder's
 * end-time view. Rebinding a recycled holder therefore stops the timer it was running, and
 * cancelTimers stops every stored timer.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.MyWInItemBean;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.viewholder.MyWinOpenViewHolder;
import com.lorridor.viewholder.MyWiningViewHolder;

import java.util.List;

public class MyWInAdapter extends BaseRecyclerViewAdapter {
  public static final int TYPE_WINING = 0x00010002;
  public static final int TYPE_OPEN = 0x00010003;

  private List<MyWInItemBean> items;
  private SparseArray<MyWInItemBean>beanByPosition = new SparseArray<>();
  private SparseArray<CountDownTimer> timersByPosition = new SparseArray<>();

  /**
   * -1 marks the slot maps as stale, so the next count rebuilds them.
   */
  int itemCount = -1;

  public MyWInAdapter(Context context) {
    super(context);
  }

  public void setItems(List<MyWInItemBean> items) {
    // A null or empty list is ignored and the current rows stay.
    if(null != items && items.size() > 0) {
      itemCount = -1;
      this.items = items;
    }
  }

  public List<MyWInItemBean> getItems() {
    return items;
  }

  /**
   * Requires an earlier setItems with a non-empty list, since the pages are added into that list.
   */
  public void appendItems(List<MyWInItemBean> list) {
    if(null != list && list.size() > 0) {
      itemCount = -1;
      this.items.addAll(list);
    }
  }


  /**
   * Cancels the timers but leaves them in the map. Removal happens in getCustomItemCount after
   * this call.
   */
  public void cancelTimers() {
    if(null != timersByPosition) {
      int size = timersByPosition.size();
      for(int i=0;i<size;i++) {
        CountDownTimer countDownTimer = timersByPosition.get(timersByPosition.keyAt(i));
        if(null != countDownTimer) {
          countDownTimer.cancel();
        }
      }
    }
  }

  @Override
  protected void onBindCustomItemView(RecyclerView.ViewHolder holder, final int i) {
    if(viewTypeCache.get(i) == TYPE_WINING) {
      final MyWiningViewHolder winingHolder = (MyWiningViewHolder) holder;
      // The key is this holder's end-time view, not the position. A holder reused for another slot
      // therefore finds and cancels its previous countdown before a new one starts.
      CountDownTimer countDownTimer = timersByPosition.get(winingHolder.tvEndTime.hashCode());
      if(null != countDownTimer) {
        countDownTimer.cancel();
      }
      if(beanByPosition.get(i).getTime() > 0) {
        // getTime() is in seconds. For example, 90 gives 90,000 ms ticking each second, and dividing
        // by 1000 truncates, so 89,999 ms shows as 89.
        CountDownTimer timer = new CountDownTimer(beanByPosition.get(i).getTime() * 1000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            winingHolder.tvEndTime.setText("仅剩" + TimeUtils.formatDurationClockLong(millisUntilFinished / 1000));
          }

          @Override
          public void onFinish() {
            winingHolder.tvEndTime.setText("00:00");
          }
        }.start();
        timersByPosition.put(winingHolder.tvEndTime.hashCode(), timer);
      } else {
        winingHolder.tvEndTime.setText("00:00");
      }
      // Row content is filled after the countdown setup, for both the timed and the expired case.
      winingHolder.fillData(beanByPosition.get(i));
    } else if(viewTypeCache.get(i) == TYPE_OPEN) {
      final MyWinOpenViewHolder openHolder = (MyWinOpenViewHolder) holder;
      openHolder.fillData(beanByPosition.get(i));
    }
  }

  @Override
  protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than the two constants yields null.
    return viewType == TYPE_OPEN ? new MyWinOpenViewHolder(context, parent) :
        viewType == TYPE_WINING ? new MyWiningViewHolder(context, parent) : null;
  }

  @Override
  public int getCustomItemCount() {
    // For example, statuses [1, 2, 1] give slot 0 WINING, slot 1 OPEN and slot 2 WINING, with a
    // count of 3.
    if(itemCount < 0) {
      itemCount = 0;
      beanByPosition.clear();
      viewTypeCache.clear();
      // Running timers are stopped before their references are dropped.
      cancelTimers();
      timersByPosition.clear();
      if(null != items && items.size() > 0) {
        for(MyWInItemBean itemBean : items) {
          if(itemBean.getStatus() == 1) {
            viewTypeCache.put(itemCount, TYPE_WINING);
          } else {
            viewTypeCache.put(itemCount, TYPE_OPEN);
          }
          beanByPosition.put(itemCount, itemBean);
          itemCount ++;
        }
      }
    }
    return itemCount;
  }
}

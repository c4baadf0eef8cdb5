/*
 * Lists goods items after a countdown header at position 0. getCustomItemCount assigns the header
 * and goods positions in the inherited viewTypeCache and in itemMap. Binding hands each goods bean
 * to its holder, and for the header it starts a CountDownTimer that rewrites the day, hour, minute
 * and second fields once a second. Timers are kept in a SparseArray keyed by the hash code of the
 * header's day view, so rebinding the same header does not start a second timer. cancelTimers
 * stops them, and a single header holder is created and reused.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.velvovan.bean.ItemBean;
import com.velvovan.viewholder.GoodsItemHorViewHodler;
import com.velvovan.viewholder.TimeHeadViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;

import java.util.List;

public class GoodsHorAdapter extends BaseRecyclerViewAdapter {
    public static final int TYPE_HEADER = 0x10002;
    public static final int TYPE_GOODS = 0x10003;
    private TimeHeadViewHolder headHolder;
    private List<ItemBean> items;
    private SparseArray<ItemBean> itemMap;
    private SparseArray<CountDownTimer> timers;
    private int count = -1;
    /**
     * Length of the header countdown in seconds. A value of 0 or less shows all zeros and starts
     * no timer.
     */
    private long countdownSeconds = 0;

    public GoodsHorAdapter(Context context, long countdownSeconds) {
        super(context);
        itemMap = new SparseArray<>();
        timers = new SparseArray<>();
        this.countdownSeconds = countdownSeconds;
    }

    public void setItems(List<ItemBean> items) {
        count = -1;
        // Only a non-empty list replaces the stored one, but the count is reset either way.
        if (items != null && items.size() > 0) {
            this.items = items;
        }
    }

    public void addItems(List<ItemBean> items) {
        count = -1;
        if (items != null && items.size() > 0) {
            if (this.items == null) {
                // The first list added becomes the stored list itself, so later addItems calls
                // append into that same list object.
                this.items = items;
            } else {
                this.items.addAll(items);
            }
        }
    }

    @Override
    public int getCustomItemCount() {
        // Example: 3 items give the header at 0 and goods at 1 to 3, for a count of 4. No items
        // give 0 rows and no header.
        if (count < 0) {
            count = 0;
            viewTypeCache.clear();
            itemMap.clear();
            if (items != null && items.size() > 0) {
                // The countdown header takes position 0, before the goods.
                viewTypeCache.put(count, TYPE_HEADER);
                count++;
                for (ItemBean item : items) {
                    viewTypeCache.put(count, TYPE_GOODS);
                    itemMap.put(count, item);
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewTypeCache.get(position) == TYPE_GOODS) {
            GoodsItemHorViewHodler itemHolder = (GoodsItemHorViewHodler) viewHolder;
            itemHolder.bindItem(itemMap.get(position));
        } else if (viewTypeCache.get(position) == TYPE_HEADER) {
            TimeHeadViewHolder holder = (TimeHeadViewHolder) viewHolder;
            // Looking up by the day view's hash code finds any timer already started for this
            // header.
            CountDownTimer timer = timers.get(holder.tvDay.hashCode());
            if (timer == null) {
                if (countdownSeconds > 0) {
                    // Runs for countdownSeconds * 1000 ms with a 1000 ms tick; for example, 90
                    // seconds starts with about 90000 ms left.
                    timer = new CountDownTimer(countdownSeconds * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the partial second before TimeUtils splits
                            // the value into day, hour, minute and second fields.
                            TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                            holder.tvDay.setText(timeBean.getDay());
                            holder.tvHour.setText(timeBean.getHour());
                            holder.tvMin.setText(timeBean.getMin());
                            holder.tvSec.setText(timeBean.getSec());
                        }

                        @Override
                        public void onFinish() {
                            holder.tvDay.setText("00");
                            holder.tvHour.setText("00");
                            holder.tvMin.setText("00");
                            holder.tvSec.setText("00");
                        }
                    }.start();
                    timers.put(holder.tvDay.hashCode(), timer);
                } else {
                    // No timer is stored in this branch, so each rebind writes the zeros again.
                    holder.tvDay.setText("00");
                    holder.tvHour.setText("00");
                    holder.tvMin.setText("00");
                    holder.tvSec.setText("00");
                }
            }
        }
    }

    /**
     * Cancels each stored timer but leaves its entry in the map, so a later header bind finds the
     * cancelled timer and does not start a new one.
     */
    public void cancelTimers() {
        if (timers != null) {
            int size = timers.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = timers.get(timers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_HEADER) {
            // Only one header position exists, so the same holder is returned every time that type
            // is created.
            if (headHolder == null) {
                headHolder = new TimeHeadViewHolder(context, viewGroup);
            }
            return headHolder;
        } else {
            // Any other view type gets no holder.
            return i == TYPE_GOODS ? new GoodsItemHorViewHodler(context, viewGroup) : null;
        }
    }
}

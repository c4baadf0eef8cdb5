/*
 * Lists red packets. Each row is switched between a waiting state, with a live countdown, and a
 * usable state, with a button that opens the packet's activity or a fixed route.
 * bindRedpackViewHolder first cancels any timer the recycled holder still owns. It then starts a
 * new CountDownTimer when the item's countdown in seconds is positive, and records that timer in
 * countDownTimers. cancelAllTimers walks that map so that the owner can stop every countdown at
 * once.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyAllRedpackViewHolder;
import com.lorridor.R;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyAllRedpackAdapter extends RecyclerView.Adapter {
    private List<ZyRedItemEntity> items;
    private Context context;
    /**
     * Timers are keyed by the hash code of each holder's remaining-time view. A rebound holder
     * therefore overwrites its own entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRedpackViewHolder((ZyAllRedpackViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRedpackViewHolder(parent, viewType);
    }

    public ZyAllRedpackAdapter(Context context, List<ZyRedItemEntity> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    public ZyAllRedpackViewHolder createRedpackViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZyAllRedpackViewHolder(context, parent);
    }

    public void bindRedpackViewHolder(@NonNull ZyAllRedpackViewHolder holder, int position) {
        ZyRedItemEntity item = items.get(position);
        holder.bindRedpack(items.get(position));
        // Without this cancel, a recycled holder would keep ticking for the item it showed before
        // and overwrite the new item's text.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (items.get(position).getCountdown() > 0) {
            holder.tvLessTime.setVisibility(View.VISIBLE);
            holder.tvButton.setButtonStyle(2);
            holder.tvButton.setText("即将开启");
            // not usable until the countdown has run out
            holder.tvButton.setOnClickListener(v -> {
            });
            long time = items.get(position).getCountdown();
            // The countdown is in seconds, so it is multiplied by 1000 for the timer, which ticks
            // once per second. For example, 90 gives a 90000 ms timer whose first tick formats
            // about 90 seconds.
            holder.countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining milliseconds are turned back into whole seconds before they are
                    // split into day, hour and minute for the format string.
                    TimeBean bean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                    holder.tvLessTime.setText(String.format(context.getString(
                            R.string.red_to_use_time), bean.getDay(), bean.getHour(), bean.getMin()));
                }

                // Nothing changes when the countdown ends. The button stays in its waiting state
                // until the row is bound again.
                @Override
                public void onFinish() {

                }
            }.start();
            countDownTimers.put(holder.tvLessTime.hashCode(), holder.countDownTimer);
        } else {
            holder.tvLessTime.setVisibility(View.GONE);
            holder.tvButton.setButtonStyle(1);
            holder.tvButton.setText("立即使用");
            // The listener captures the item read at the top of the method, so a tap uses this
            // position's data.
            holder.tvButton.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.getActivityId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", item.getActivityId());
                    UIHelper.openDefaultPage(context, bundle);
                } else {
                    // Used when the item has no activity id.
                    UIHelper.routeAny(context, "xsj://action_ziying");
                }
            });
        }
    }

    /**
     * Cancels every recorded timer but leaves them in the map, so calling it again simply cancels
     * them again.
     */
    public void cancelAllTimers() {
        if (countDownTimers != null) {
            int count = countDownTimers.size();
            for (int i = 0; i < count; i++) {
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

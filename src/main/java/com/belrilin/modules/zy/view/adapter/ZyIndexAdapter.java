/*
 * Builds the index page list: an optional banner row, an optional hot-top row, a title row
 * whenever either exists, then one row per IndexItemBean with a live countdown. Setters store data
 * and reset itemCount to -1. The next getCustomItemCount then rebuilds the position-to-type and
 * position-to-bean maps in one pass, and binding reads both. Banner and top rows reuse single
 * views made in the setters, and started timers are tracked so they can be cancelled on rebuild
 * and in destroy.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.zy.entity.IndexHotTopResp;
import com.belrilin.modules.zy.view.ui.IndexTopView;
import com.belrilin.modules.zy.view.ui.ZyBannerTagView;
import com.belrilin.modules.zy.view.viewhoder.ZyIndexItemViewHolder;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.ZyBannerResp;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ZyIndexAdapter extends BaseRecyclerViewAdapter {

    private static final int BANNER_TYPE = 0x10002;
    private static final int TOP_TYPE = 0x10003;
    private static final int ITEM_TYPE = 0x10004;
    private static final int TITLE_TYPE = 0x10005;

    private IndexHotTopResp hotTopResp;
    private ZyBannerResp bannerResp;
    private List<IndexItemBean> items;

    private IndexTopView topView;
    private ZyBannerTagView bannerTagView;
    /**
     * Maps position to bean, filled only for item rows so that positions line up after the header
     * rows before them.
     */
    private SparseArray<IndexItemBean> itemBeans = new SparseArray<>();
    /**
     * Running countdowns, keyed by the hash code of each holder's day TextView; a holder bound
     * again overwrites its own entry.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * -1 marks the layout as stale; any non-negative value is the cached row count.
     */
    private int itemCount = -1;
    private boolean enabled = false;

    public ZyIndexAdapter(Context context) {
        super(context);
    }

    /**
     * The banner view is created once and rebound on each call; a banner row can only exist after
     * this has run.
     */
    public void setBanner(ZyBannerResp resp) {
        itemCount = -1;
        if (bannerTagView == null) {
            bannerTagView = new ZyBannerTagView(context);
        }
        this.bannerResp = resp;
        bannerTagView.bindData(bannerResp);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHotTop(IndexHotTopResp resp) {
        itemCount = -1;
        if (topView == null) {
            topView = new IndexTopView(context);
        }
        topView.setDataView(resp);
        this.hotTopResp = resp;
    }

    public void setItems(List<IndexItemBean> items) {
        itemCount = -1;
        this.items = items;
    }

    /**
     * Unlike setItems, null or empty input leaves the list and cached count untouched. Otherwise
     * items are appended, creating the list if none exists yet.
     */
    public void addItems(List<IndexItemBean> items) {
        if (items != null && items.size() > 0) {
            itemCount = -1;
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            itemBeans.clear();
            viewTypeCache.clear();
            // Running timers are stopped before their entries are dropped.
            releaseTimers();
            timers.clear();
            // Worked layout: a banner with entries, hotTopResp set and five items give banner 0,
            // top 1, title 2, items 3 to 7, count 8. With no banner and no top, itemCount stays 0,
            // no title row is added and items start at 0.
            if (bannerResp != null && bannerResp.getBanner() != null && bannerResp.getBanner().size() > 0) {
                viewTypeCache.put(itemCount, BANNER_TYPE);
                itemCount++;
            }
            if (hotTopResp != null) {
                viewTypeCache.put(itemCount, TOP_TYPE);
                itemCount++;
            }
            if (itemCount > 0) {
                viewTypeCache.put(itemCount, TITLE_TYPE);
                itemCount++;
            }
            if (items != null && items.size() > 0) {
                for (IndexItemBean itemBean : items) {
                    viewTypeCache.put(itemCount, ITEM_TYPE);
                    itemBeans.put(itemCount, itemBean);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Only item rows need binding here; banner and top views are filled in their setters and
        // the title in its holder's constructor.
        int type = viewTypeCache.get(position);
        if (type == ITEM_TYPE) {
            final ZyIndexItemViewHolder itemViewHolder = (ZyIndexItemViewHolder) holder;
            itemViewHolder.bindIndexItem(itemBeans.get(position), enabled);
            // A recycled holder may still run a timer from its previous item that would keep
            // writing into these views, so that timer is cancelled first.
            if (itemViewHolder.countDownTimer != null) {
                itemViewHolder.countDownTimer.cancel();
            }
            if (itemBeans.get(position).getStanStartTime() > 0) {
                long stanTime = itemBeans.get(position).getStanStartTime();
                // stanStartTime is in seconds: 90 becomes a 90000 ms timer that ticks every
                // second. Each tick passes the remaining whole seconds to TimeUtils.createTimeBean
                // for the day, hour and minute text.
                itemViewHolder.countDownTimer = new CountDownTimer(stanTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                        itemViewHolder.tvDay.setText(timeBean.getDay());
                        itemViewHolder.tvHour.setText(timeBean.getHour());
                        itemViewHolder.tvMin.setText(timeBean.getMin());
                    }

                    @Override
                    public void onFinish() {
                        itemViewHolder.tvDay.setText("00");
                        itemViewHolder.tvHour.setText("00");
                        itemViewHolder.tvMin.setText("00");
                    }
                }.start();

                timers.put(itemViewHolder.tvDay.hashCode(), itemViewHolder.countDownTimer);
            } else {
                // Items with no positive start time show zeros right away instead of counting
                // down.
                itemViewHolder.tvDay.setText("00");
                itemViewHolder.tvHour.setText("00");
                itemViewHolder.tvMin.setText("00");
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case BANNER_TYPE:
                // Banner and top rows wrap the single shared views, so each of these rows has
                // exactly one view instance.
                viewHolder = new RecyclerView.ViewHolder(bannerTagView) {
                };
                break;
            case TOP_TYPE:
                viewHolder = new RecyclerView.ViewHolder(topView) {
                };
                break;
            case ITEM_TYPE:
                viewHolder = new ZyIndexItemViewHolder(context, parent);
                break;
            case TITLE_TYPE:
                viewHolder = new SeckillTitleViewHolder(context, parent);
                break;
        }
        return viewHolder;
    }

    /**
     * Cancels every tracked timer but keeps the map entries; getCustomItemCount clears them after
     * calling this.
     */
    public void releaseTimers() {
        if (timers != null) {
            CountDownTimer timer;
            int size = timers.size();
            for (int i = 0; i < size; i++) {
                timer = timers.get(timers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    /**
     * Cancels countdowns and tears down the top view; the adapter's data fields are left as they
     * are.
     */
    public void destroy() {
        releaseTimers();
        if (topView != null) {
            topView.destroyView();
            topView = null;
        }

        if (this.bannerTagView != null) {
            this.bannerTagView = null;
        }

    }

    /**
     * Header row placed between the top sections and the items, with a fixed title set once at
     * construction.
     */
    class SeckillTitleViewHolder extends BaseViewHolder {
        public SeckillTitleViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_index_item_title);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_title);
            textView.setText("秒杀会场");
        }
    }


}

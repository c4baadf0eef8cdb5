/*
 * Builds a RecyclerView page with an overview header followed by index items, each item with an
 * optional per-second countdown. setIndexResp, setItems and appendItems mark the layout stale.
 * getCustomItemCount then cancels the recorded timers, puts the overview at position 0 when a
 * response is set, and lists the items after it. Binding picks the holder by cached view type: the
 * overview gets the whole response, and each item gets its entry plus, if its countdown is
 * positive, a new CountDownTimer. Each timer is recorded in timerMap so cancelTimers can stop them
 * all.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.WinIndexItem;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.network.bean.WinIndexResp;
import com.lorridor.ui.utils.X5WebView;
import com.lorridor.viewholder.WInWebViewHolder;
import com.lorridor.viewholder.WinIndexItemViewHolder;
import com.lorridor.viewholder.WinOverviewViewHolder;

import java.util.List;

public class WinIndexAdapter extends BaseRecyclerViewAdapter {

    private final static int TYPE_OVERVIEW      = 0x00010002;
    private final static int TYPE_INDEX_ITEM    = 0x00010003;
    private final static int TYPE_WEB           = 0x00010004;

    private SparseArray<WinIndexItem> itemMap = new SparseArray<>();
    /**
     * Running timers keyed by the hash of each holder's end-time view, so rebinding a holder
     * replaces its own entry instead of adding one.
     */
    private SparseArray<CountDownTimer> timerMap = new SparseArray<>();
    /**
     * -1 marks the position layout as stale.
     */
    private int itemCount = -1;
    private WinIndexResp indexResp;
    private List<WinIndexItem> items;
    private String label;
    private boolean showCountdown;

    /**
     * Set to the web holder's view each time a TYPE_WEB row is bound.
     */
    public X5WebView webView;

    public WinIndexAdapter(Context context) {
        super(context);
    }

    public void setIndexResp(WinIndexResp indexResp) {
        if(indexResp != null){
            itemCount = -1;
            this.indexResp = indexResp;
            // An empty list in the response keeps the earlier items.
            if(null != indexResp.getList() && indexResp.getList().size()>0){
                this.items = indexResp.getList();
            }
        }
    }
    public void setItems(List<WinIndexItem> items) {
        // Null or empty input changes nothing, not even the stale flag.
        if(null!=items && items.size() > 0) {
            itemCount = -1;
            this.items = items;
        }
    }

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void appendItems(List<WinIndexItem> items) {
        if(null!=items && items.size() > 0) {
            itemCount = -1;
            // Appends into the list set earlier, which must not be null at this point.
            this.items.addAll(items);
        }
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        int viewType = viewTypeCache.get(position);
        if(viewType == TYPE_WEB){
            WInWebViewHolder webViewHolder = (WInWebViewHolder)holder;
            webView = webViewHolder.webView;
            webViewHolder.showUrl(indexResp.getBarrageUrl());
        }else if(viewType == TYPE_OVERVIEW){
            WinOverviewViewHolder overviewHolder = (WinOverviewViewHolder)holder;
            overviewHolder.bindData(indexResp);
        }else if(viewType == TYPE_INDEX_ITEM){
            WinIndexItemViewHolder viewHolder = (WinIndexItemViewHolder)holder;
            viewHolder.bindItem(itemMap.get(position));
            viewHolder.setCloseOnClick(showCountdown);
            // A recycled holder may still run the timer of its previous item. It is cancelled
            // first so that two timers never write the same text view.
            if(viewHolder.countDownTimer != null){
                viewHolder.countDownTimer.cancel();
            }
            if(itemMap.get(position).getCountdown()>0){
                // The countdown is in seconds and the timer ticks every second. For 90 it runs
                // 90,000 ms, and each tick shows the remaining whole seconds, formatted by
                // TimeUtils, after a fixed prefix.
                viewHolder.countDownTimer = new CountDownTimer(itemMap.get(position).getCountdown() * 1000L,1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        viewHolder.tvEndTime.setText("仅剩" + TimeUtils.formatDurationClockLong(millisUntilFinished/1000));
                    }
                    @Override
                    public void onFinish() {
                        viewHolder.tvEndTime.setText("00:00");
                    }
                };
                viewHolder.countDownTimer.start();
                timerMap.put(viewHolder.tvEndTime.hashCode(),viewHolder.countDownTimer);
            }else{
                // With no countdown left, the finished time is shown at once and no timer is
                // started.
                viewHolder.tvEndTime.setText("00:00");
            }
        }
    }

    public void cancelTimers(){
        if(timerMap != null){
            int count = timerMap.size();
            for(int i = 0;i < count;i++){
                // Entries are read by key while walking the keys by index; the map itself is left
                // for the caller to clear.
                CountDownTimer timer = timerMap.get(timerMap.keyAt(i));
                if(timer!=null){
                    timer.cancel();
                }
            }
        }
    }

    @Override
    public int getCustomItemCount() {
        if(itemCount < 0){
            itemCount = 0;
            itemMap.clear();
            // Timers are stopped before the positions change, so none keeps updating a view that
            // now shows another item.
            cancelTimers();
            timerMap.clear();
            if(indexResp!=null){
                // Example: a response with three items puts the overview at 0 and the items at 1
                // to 3, for a count of 4.
                viewTypeCache.put(itemCount, TYPE_OVERVIEW);
                itemCount++;
            }
            if(items != null && items.size() > 0) {
                for(WinIndexItem item:items) {
                    itemMap.put(itemCount, item);
                    viewTypeCache.put(itemCount,TYPE_INDEX_ITEM);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    /**
     * A single web holder is shared by every TYPE_WEB request, so its web view is created only
     * once.
     */
    WInWebViewHolder webViewHolder;

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if(viewType == TYPE_OVERVIEW){
            viewHolder = new WinOverviewViewHolder(context,parent);
        }else if(viewType == TYPE_INDEX_ITEM){
            viewHolder = new WinIndexItemViewHolder(context,parent);
        }else if(viewType == TYPE_WEB){
            if(webViewHolder==null){
                webViewHolder = new WInWebViewHolder(context,parent);
            }
            viewHolder = webViewHolder;
        }
        return viewHolder;
    }
}

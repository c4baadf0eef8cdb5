/*
 * Builds a RecyclerView with an optional banner followed by selected goods, where goods of type 2
 * or 3 can show a day, hour and minute countdown. setItems, setMiddleDetails and appendItems mark
 * the layout stale. getCustomItemCount then clears the cached view types, stops every timer,
 * places the banner at position 0 when middle details exist, and places the goods after it.
 * Binding reads the cached type: goods holders get their bean and the two flags from construction,
 * and any countdown started is recorded in timerMap so cancelTimers can stop it. The banner binds
 * the middle details and shows or hides its block by bannerVisible.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.network.bean.YouxuanBean;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.YouxuanViewHolder;
import com.lorridor.viewholder.ZoneActivityBannerViewHolder;
import com.lorridor.viewholder.ZoneSearchViewHolder;

import java.util.List;

public class YouxuanAdapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_SEARCH = 0x00010002;
    private static final int TYPE_YOUXUAN = 0x00010003;
    private static final int TYPE_BANNER = 0x00010004;
    private Context context;

    private ZoneActivityBannerViewHolder bannerViewHolder;
    private SparseArray<YouxuanBean> itemMap = new SparseArray<>();
    /**
     * Running goods timers keyed by the hash of each holder's day view, so rebinding a holder
     * overwrites its own entry.
     */
    private SparseArray<CountDownTimer> timerMap = new SparseArray<>();
    private int itemCount = -1;
    private List<YouxuanBean> items;
    /**
     * Decides the selectType sent from the search row (true gives 0, false gives 1) and is passed
     * to each goods holder.
     */
    private boolean selectTypeFlag;
    /**
     * Passed unchanged to each goods holder at bind time.
     */
    private boolean showCountdownFlag;
    private List<MiddleDetialResp> middleDetails;
    /**
     * Read only while the banner binds, so a change shows after the banner is bound again;
     * setBannerVisible does not mark the layout stale.
     */
    private boolean bannerVisible = false;

    public YouxuanAdapter(Context context, boolean selectTypeFlag, boolean showCountdownFlag) {
        super(context);
        this.selectTypeFlag = selectTypeFlag;
        this.showCountdownFlag = showCountdownFlag;
        this.context = context;
    }

    public void setItems(List<YouxuanBean> items) {
        itemCount = -1;
        this.items = items;
    }

    public void setMiddleDetails(List<MiddleDetialResp> details){
        itemCount = -1;
        this.middleDetails = details;
    }

    public void setBannerVisible(boolean visible){
        this.bannerVisible = visible;
    }

    /**
     * Returns the held list itself, which appendItems also grows.
     */
    public List<YouxuanBean> getItems(){
        return items;
    }

    public void appendItems(List<YouxuanBean> items) {
        // The layout is marked stale even when there is nothing to append. A non-empty append
        // needs setItems to have supplied a list first.
        itemCount = -1;
        if(null!=items && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        if(itemCount < 0){
            itemCount = 0;
            viewTypeCache.clear();
            cancelTimers();
            timerMap.clear();
            // Example: two middle details and five goods put the banner at 0 and the goods at 1 to
            // 5, for a count of 6. Without details, the goods start at 0.
            if( middleDetails !=null && middleDetails.size()>0 ){
                viewTypeCache.put(itemCount, TYPE_BANNER);
                itemCount++;
            }
            if(items != null && items.size() > 0) {
                // With no goods, itemMap keeps its old entries, but no cached position points at
                // them any more because viewTypeCache was cleared above.
                itemMap.clear();
                for(YouxuanBean item:items) {
                    itemMap.put(itemCount, item);
                    viewTypeCache.put(itemCount,TYPE_YOUXUAN);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_SEARCH:
                viewHolder = new ZoneSearchViewHolder(context,parent);
                break;
            case TYPE_YOUXUAN:
                viewHolder = new YouxuanViewHolder(context,parent);
                break;
            case TYPE_BANNER:
                // Each TYPE_BANNER request gets a holder of its own. The field follows the holder
                // bound last.
                viewHolder = new ZoneActivityBannerViewHolder(context,parent);
                break;
        }
        return viewHolder;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)){
            case TYPE_SEARCH:
                ZoneSearchViewHolder searchViewHolder = (ZoneSearchViewHolder)holder;
                searchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // 0 when selectTypeFlag is set, 1 otherwise; the bundle travels with the
                        // zone search route.
                        bundle.putInt("selectType",selectTypeFlag?0:1);
                        UIHelper.routeWithBundle(context,"xsj://app/zone/search",bundle);
                    }
                });
                break;
            case TYPE_YOUXUAN:
                final YouxuanViewHolder youxuanHolder = (YouxuanViewHolder)holder;
                youxuanHolder.bind(itemMap.get(position),selectTypeFlag, showCountdownFlag);
                // Both status views start hidden, so a recycled holder shows neither until the
                // goods type and leastTime pick one.
                youxuanHolder.tvZiyingStatus.setVisibility(View.GONE);
                youxuanHolder.llLeastTime.setVisibility(View.GONE);
                int position_goods_type = itemMap.get(position).getGoodsType();
                // Only goods types 2 and 3 show a status: the countdown row while time is left,
                // otherwise the status text.
                if(position_goods_type == 2 || position_goods_type == 3){
                    if(itemMap.get(position).getLeastTime()>0){
                        youxuanHolder.llLeastTime.setVisibility(View.VISIBLE);
                    }else{
                        youxuanHolder.tvZiyingStatus.setVisibility(View.VISIBLE);
                    }
                }

                // Any timer left from the holder's previous item is cancelled before a new one may
                // start.
                if(youxuanHolder.timer != null){
                    youxuanHolder.timer.cancel();
                }

                if(itemMap.get(position).getLeastTime()>0&&(position_goods_type==2||position_goods_type==3)){
                    long time = itemMap.get(position).getLeastTime();
                    // leastTime is in seconds: 3600 gives a 3,600,000 ms timer that refreshes the
                    // day, hour and minute texts each second.
                    youxuanHolder.timer = new CountDownTimer(time * 1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            TimeBean bean = TimeUtils.createTimeBean(millisUntilFinished/1000);
                            youxuanHolder.tvDay.setText(bean.getDay());
                            youxuanHolder.tvHour.setText(bean.getHour());
                            youxuanHolder.tvMin.setText(bean.getMin());
                        }

                        @Override
                        public void onFinish() {
                            // When time runs out, the countdown row gives way to the status text,
                            // the same state as binding with no time left.
                            youxuanHolder.llLeastTime.setVisibility(View.GONE);
                            youxuanHolder.tvZiyingStatus.setVisibility(View.VISIBLE);
                        }
                    };
                    youxuanHolder.timer.start();
                    timerMap.put(youxuanHolder.tvDay.hashCode(),youxuanHolder.timer);
                }
                break;
            case TYPE_BANNER:
                bannerViewHolder = (ZoneActivityBannerViewHolder)holder;
                // blockView is set on every bind, so a recycled banner holder always follows the
                // current flag.
                if(bannerVisible){
                    bannerViewHolder.blockView.setVisibility(View.VISIBLE);
                }else{
                    bannerViewHolder.blockView.setVisibility(View.GONE);
                }
                bannerViewHolder.bindBanners(middleDetails);
                break;
        }
    }

    public void cancelTimers(){
        // Cancels each recorded timer but keeps the map entries; getCustomItemCount clears them
        // right after calling this.
        if(timerMap != null){
            int count = timerMap.size();
            for(int i = 0;i < count;i++){
                CountDownTimer timer = timerMap.get(timerMap.keyAt(i));
                if(timer!=null){
                    timer.cancel();
                }
            }
        }
    }
}

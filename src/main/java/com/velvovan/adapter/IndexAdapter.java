/*
 * Fills a RecyclerView with product rows, mixing in insert rows at fixed steps and running a
 * countdown on each product row. The setters store banners, products, inserts, a seven-day-return
 * entity and bottom tags. setBannersAndItems and appendItems mark the cached count stale, so the
 * next getCustomItemCount rebuilds the inherited viewTypeCache and two SparseArrays that map
 * adapter position to bean. onCreateCustomItemViewHolder and onBindCustomItemView both switch on
 * those cached types. Running timers live in countDownTimers, and releaseTimers cancels all of
 * them.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.SevenReturnEntity;
import com.velvovan.bean.BotTagItem;
import com.velvovan.bean.BotTagResp;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.InsertItemBean;
import com.velvovan.viewholder.BotTagViewHolder;
import com.velvovan.viewholder.IndexHeadViewHolder;
import com.velvovan.viewholder.IndexItemViewHolder;
import com.velvovan.viewholder.VelvovanLessTimeVIewHolder;
import com.velvovan.viewholder.ZyInsertTopViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.BannerInfo;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class IndexAdapter extends BaseRecyclerViewAdapter {

    /**
     * Type ids run consecutively from 0x10002. getCustomItemCount here writes only TYPE_INSERT_TOP
     * and TYPE_INDEX_ITEM into viewTypeCache.
     */
    public static int TYPE_HEAD = 0x10002;
    public static int TYPE_INDEX_ITEM = TYPE_HEAD+1;
    public static int TYPE_BOT_TAG = TYPE_INDEX_ITEM+1;
    public static int TYPE_LESS_TIME = TYPE_BOT_TAG+1;
    public static int TYPE_INSERT_TOP = TYPE_LESS_TIME+1;

    /**
     * A negative value means the count and the position maps are stale, and getCustomItemCount
     * rebuilds both when it sees one.
     */
    private int itemCount=-1;
    private List<BannerInfo> banners;
    private List<IndexItemBean> indexItems;
    /**
     * Maps an adapter position to a product bean and is rebuilt with the count. Once insert rows
     * are mixed in, a position no longer equals the product's list index.
     */
    private SparseArray<IndexItemBean> indexItemsByPosition = new SparseArray<>();
    /**
     * Holds running countdowns keyed by the hash code of a holder's day TextView, so each entry
     * follows one recycled view, not one data position.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
    private SevenReturnEntity sevenReturn;
    private List<BotTagItem> botTags;
    private String botTagUrl;
    private List<InsertItemBean> insertItems;
    private SparseArray<InsertItemBean> insertItemsByPosition = new SparseArray<>();
    private int style;
    public IndexAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    /**
     * 给适配器放数据源
     * @param banners banner数据
     * @param items 首页item信息
     */
    public void setBannersAndItems(List<BannerInfo> banners, List<IndexItemBean> items){
        // A null or empty list leaves the previous banners or products in place; only the count is
        // invalidated.
        itemCount = -1;
        if(banners!=null && banners.size()>0){
            this.banners = banners;
        }

        if(items!=null&&items.size()>0){
            this.indexItems = items;
        }
    }

    /**
     * 插入其他类型的数据
     */
    public void setInsertItems(List<InsertItemBean> insertItems) {
        // This setter does not reset itemCount, so it must come before setBannersAndItems or
        // appendItems for the inserts to be laid out.
        this.insertItems = insertItems;
    }

    /**
     *  七天退数据
     */
    public void setSevenReturn(SevenReturnEntity sevenReturn) {
        this.sevenReturn = sevenReturn;
    }

    public void setBotTag(BotTagResp resp) {
        // A null response keeps the tags and URL already held.
        if(resp!=null){
            this.botTags = resp.getList();
            this.botTagUrl = resp.getUrl();
        }
    }

    /**
     * 上拉加载更多
     * @param items 加载更多数据
     */
    public void appendItems(List<IndexItemBean> items){
        // New products are added to the list already held, so setBannersAndItems must first have
        // supplied a non-empty list.
        itemCount = -1;
        if(items!=null&&items.size()>0){
            this.indexItems.addAll(items);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Rebuilds the layout only when stale. It clears all three position maps and then walks
        // the products in order, assigning consecutive positions.
        if(itemCount<0){
            itemCount = 0;
            indexItemsByPosition.clear();
            insertItemsByPosition.clear();
            viewTypeCache.clear();

            if(indexItems!=null&&indexItems.size()>0){
                for(int i=0;i<indexItems.size();i++){

                    //insertItems 从第三个产品开始隔5个插入一个
                    if(insertItems!=null&&insertItems.size()>0){
                        // An insert goes before product index 2, 7, 12 and so on, while inserts
                        // remain. Negative i-2 fails the modulo test. With 10 products and 2
                        // inserts, the inserts take positions 2 and 8 and the count is 12.
                        if((i-2)%5==0 && (i-2)/5>=0 && (i-2)/5<insertItems.size()){
                            viewTypeCache.put(itemCount,TYPE_INSERT_TOP);
                            insertItemsByPosition.put(itemCount,insertItems.get((i-2)/5));
                            itemCount++;
                        }
                    }

                    viewTypeCache.put(itemCount, TYPE_INDEX_ITEM);
                    indexItemsByPosition.put(itemCount,indexItems.get(i));
                    itemCount++;
                }
            }
        }

        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder vh, int i) {
        // The row type comes from viewTypeCache at this position, so it matches what
        // getCustomItemCount recorded.
        if(viewTypeCache.get(i)==TYPE_HEAD){
            ((IndexHeadViewHolder)vh).setBanners(banners);
        }else if(viewTypeCache.get(i)==TYPE_BOT_TAG){
            ((BotTagViewHolder)vh).bindTags(botTags,botTagUrl);
        }else if(viewTypeCache.get(i)==TYPE_LESS_TIME){
            VelvovanLessTimeVIewHolder holder = (VelvovanLessTimeVIewHolder) vh;
            // This branch reads sevenReturn directly, so setSevenReturn must have supplied an
            // entity before such a row binds.
            holder.timeView.setText(sevenReturn.getTip());
            FrescoUtils.loadImage(holder.logoView,sevenReturn.getIcon());
            holder.mainLayout.setOnClickListener(v->{
                UIHelper.routeAny(context,sevenReturn.getHelpLink());
            });
        }else if(viewTypeCache.get(i)==TYPE_INDEX_ITEM){
                IndexItemViewHolder holder = (IndexItemViewHolder) vh;

                holder.bindData(indexItemsByPosition.get(i), style);

                //倒计时
                CountDownTimer timer = countDownTimers.get(holder.tvDay.hashCode());
                // Stops whatever countdown this recycled view was running before it decides on a
                // new one. The cancelled entry stays in the map until a new timer replaces it.
                if(timer!=null) timer.cancel();

                // stanStartTime is used as seconds remaining. For example, 3600 becomes a
                // 3,600,000 ms timer that ticks every 1000 ms.
                if (indexItemsByPosition.get(i).getStanStartTime() > 0) {
                    long time = indexItemsByPosition.get(i).getStanStartTime();
                    timer = new CountDownTimer(time * 1000, 1000) {
                        @Override
                        public void onTick(long m) {
                            // m is the milliseconds left, and dividing by 1000 gives the whole
                            // seconds that TimeUtils splits into day, hour and minute text.
                            TimeBean timeBean = TimeUtils.createTimeBean(m / 1000);
                            holder.tvDay.setText(timeBean.getDay());
                            holder.tvHour.setText(timeBean.getHour());
                            holder.tvMin.setText(timeBean.getMin());
                        }
                        @Override
                        public void onFinish() {
                            holder.tvDay.setText("00");
                            holder.tvHour.setText("00");
                            holder.tvMin.setText("00");
                        }
                    }.start();
                    // Stored under the same view key, so the next bind of this holder can cancel
                    // it.
                    countDownTimers.put(holder.tvDay.hashCode(),timer);
                }else {
                    // A zero or negative start time starts no timer and shows zeros.
                    holder.tvDay.setText("00");
                    holder.tvHour.setText("00");
                    holder.tvMin.setText("00");
                }
        }else if(viewTypeCache.get(i)==TYPE_INSERT_TOP){
            ((ZyInsertTopViewHolder)vh).bindInsertItem(insertItemsByPosition.get(i));
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than the five ids returns null.
        if(i==TYPE_INDEX_ITEM){
            return new IndexItemViewHolder(context,viewGroup);
        } else if(i==TYPE_HEAD){
            return new IndexHeadViewHolder(context,viewGroup);
        }else if(i==TYPE_BOT_TAG){
            return new BotTagViewHolder(context,viewGroup);
        }else if(i==TYPE_LESS_TIME){
            return new VelvovanLessTimeVIewHolder(context,viewGroup);
        }else if(i==TYPE_INSERT_TOP){
            return new ZyInsertTopViewHolder(context,viewGroup);
        }else {
            return null;
        }
    }

    /**
     * Cancels every timer the map holds but leaves the entries in place.
     */
    public void releaseTimers() {
        if(countDownTimers!=null){
            int size = countDownTimers.size();
            for(int i=0;i<size;i++){
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                if(timer!=null){
                    timer.cancel();
                }
            }
        }
    }
}

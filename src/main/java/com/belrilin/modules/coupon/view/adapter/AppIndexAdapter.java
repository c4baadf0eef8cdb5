/*
 * Lays out the app home page as one flat run of rows. The limited-time section comes first, or a
 * plain title row when there is no limited-time data; then come new-user free items, then coupon
 * items. The setters store the source lists and set itemCount to -1. getCustomItemCount then
 * lazily rebuilds viewTypeCache and the per-section SparseArrays, keyed by adapter position, and
 * holder creation and binding read those maps. The countdown row runs a CountDownTimer, and its
 * remaining time is kept in countDownRemaining so that rebinding does not restart a timer that is
 * still running.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.LimitTabItemEntity;
import com.belrilin.modules.coupon.entity.LimitTimeIndexEntity;
import com.belrilin.modules.coupon.entity.LimitTimeItemEntity;
import com.belrilin.modules.coupon.entity.NewFreeItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.CouponItemActivityViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.LimitIndexTimeTabViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.LimitListItemViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.LimitTimeCountDownViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.NewFreeViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.SinglePicViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.CouponItemViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Desc : App首页适配器
 */
public  class AppIndexAdapter extends BaseRecyclerViewAdapter {
    /**
     * Every type id carries the 0x10000 bit, so TYPE_COUPON_ITEM is 0x10002 (65538), the same
     * value as BaseCouponListAdapter.TYPE_COUPON_ITEM.
     */
    public static final int TYPE_BASE = 0x10000;
    public static final int TYPE_COUPON_ITEM = TYPE_BASE | 0x0002;
    public static final int TYPE_TITLE = TYPE_BASE | 0x0003;
    public static final int TYPE_NEW_FREE = TYPE_BASE | 0x0004;
    public static final int TYPE_COUPON_ACTIVITY = TYPE_BASE | 0x0005;
    public static final int TYPE_LIMIT_COUNTDOWN = TYPE_BASE | 0x0006;
    public static final int TYPE_LIMIT_TAB = TYPE_BASE | 0x0007;
    public static final int TYPE_LIMIT_ITEM = TYPE_BASE | 0x0008;
    public static final int TYPE_SINGLE_PIC = TYPE_BASE | 0x0009;



    /**
     * A value of -1 means the position maps are stale; the next getCustomItemCount rebuilds them
     * and stores the row count here.
     */
    private int itemCount = -1;
    /**
     * Held in milliseconds from the last onTick. While it is above zero, binding the countdown row
     * again does not start a new timer.
     */
    private long countDownRemaining = 0L;//限时抢剩余时间


    /**
     * Holds the id of the first category whose isSelect is 1, or -1. Only a positive value is sent
     * as fromType when the "more" view is clicked.
     */
    private int selectedTabId = -1;

    /**
     * Holds the ids of couponItems so that appendCouponItems can skip duplicates. It is rebuilt
     * only when setCouponItems receives a non-null list.
     */
    private List<String> itemIds;

    private List<CouponItem> couponItems;
    private List<NewFreeItemEntity> newFreeItems;

    private LimitTimeIndexEntity limitIndex;


    /**
     * Position-to-entity maps filled by getCustomItemCount. A position appears only in the map
     * that matches its row type.
     */
    private SparseArray<CouponItem> couponItemMap = new SparseArray<>();
    private SparseArray<NewFreeItemEntity> newFreeItemMap = new SparseArray<>();
    private SparseArray<LimitTimeItemEntity> limitItemMap = new SparseArray<>();
    private SparseArray<LimitTimeItemEntity> limitPicItemMap = new SparseArray<>();

    private String pageName;
    private boolean showBadge;

    /**
     * Public, so it can be reached from outside. Inside this class it is only cancelled just
     * before a replacement timer starts.
     */
    public CountDownTimer countDownTimer;

    public AppIndexAdapter(Context context) {
        super(context);
    }

    public List<NewFreeItemEntity> getNewFreeItems() {
        return newFreeItems;
    }

    /**
     * Resets itemCount and rebuilds itemIds from the new list. When the list is null, couponItems
     * becomes null but itemIds keeps its previous contents.
     */
    public void setCouponItems(List<CouponItem> couponItems) {
        this.itemCount = -1;
        if (couponItems != null) {
            itemIds = new ArrayList<>();
            for (CouponItem item : couponItems) {
                itemIds.add(item.getItemId());
            }
        }
        this.couponItems = couponItems;
    }

    public void setNewFreeItems(List<NewFreeItemEntity> newFreeItems) {
        itemCount = -1;
        this.newFreeItems = newFreeItems;
    }

    /**
     * Adds only items whose id is not yet in itemIds and logs each duplicate. For example,
     * existing ids [a,b] with incoming [b,c] adds only c. Nothing is added while itemIds is null,
     * and couponItems must be a mutable list.
     */
    public void appendCouponItems(List<CouponItem> couponItems) {
        if (couponItems != null  && couponItems.size() > 0) {
            itemCount = -1;
            if (itemIds != null) {
                for (CouponItem item : couponItems) {
                    if (itemIds.contains(item.getItemId())) {
                        AppLog.logTrace("重复ItemId", item.getItemId());
                        continue;
                    }
                    itemIds.add(item.getItemId());
                    this.couponItems.add(item);
                }
            }
        }
    }

    /**
     * limitIndex must not be null, since getCategory is called on it. The selected tab is worked
     * out again from scratch and stays -1 when no category has isSelect 1.
     */
    public void setLimitIndex(LimitTimeIndexEntity limitIndex) {
        itemCount = -1;
        this.limitIndex = limitIndex;
        selectedTabId = -1;
        if (limitIndex.getCategory() != null && limitIndex.getCategory().size() > 0) {
            for (LimitTabItemEntity item : limitIndex.getCategory()) {
                if (1 == item.getIsSelect()) {
                    selectedTabId = item.getId();
                    break;
                }
            }
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    @Override
    public int getCustomItemCount() {
        // Rebuilds only after a setter has marked the layout stale; otherwise the cached count and
        // maps are reused as they are.
        if (itemCount < 0) {
            itemCount = 0;
            couponItemMap.clear();
            newFreeItemMap.clear();
            limitPicItemMap.clear();
            limitItemMap.clear();
            // viewTypeCache comes from the base adapter and is cleared together with the entity
            // maps, so no position keeps an old type.
            viewTypeCache.clear();

            //限时抢
            if (null==limitIndex) {
                // With no limited-time data, a single title row takes position 0.
                viewTypeCache.put(itemCount, TYPE_TITLE);
                itemCount++;
            } else {
                // The countdown row goes first. The tab row is added whenever a category list
                // exists, even an empty one.
                viewTypeCache.put(itemCount, TYPE_LIMIT_COUNTDOWN);
                itemCount++;
                if (limitIndex.getCategory() != null) {
                    viewTypeCache.put(itemCount, TYPE_LIMIT_TAB);
                    itemCount++;
                }
                List<LimitTimeItemEntity> items = limitIndex.getList();
                if (items != null && items.size() > 0) {
                    for (LimitTimeItemEntity item : items) {
                        // Type 4 entries become picture rows and all other types become list rows.
                        // For example, types [1,4,1] after the countdown and tab rows give
                        // positions 2 LIMIT_ITEM, 3 SINGLE_PIC and 4 LIMIT_ITEM.
                        if (4 == item.getType()) {
                            viewTypeCache.put(itemCount, TYPE_SINGLE_PIC);
                            limitPicItemMap.put(itemCount, item);
                        } else  {
                            viewTypeCache.put(itemCount, TYPE_LIMIT_ITEM);
                            limitItemMap.put(itemCount, item);
                        }
                        itemCount++;
                    }

                }
            }

            //新人免单
            if (newFreeItems != null && newFreeItems.size() > 0) {
                for (NewFreeItemEntity item : newFreeItems) {
                    viewTypeCache.put(itemCount, TYPE_NEW_FREE);
                    newFreeItemMap.put(itemCount, item);
                    itemCount++;
                }
            }


            if (couponItems != null && couponItems.size() > 0) {
                for (CouponItem item : couponItems) {
                    // Items whose pre-info has isPreCell 1 use the activity cell. Both kinds of
                    // coupon row share couponItemMap.
                    if (item.getPreInfoBean() != null && 1 == item.getPreInfoBean().getIsPreCell()) {
                        viewTypeCache.put(itemCount, TYPE_COUPON_ACTIVITY);
                    } else {
                        viewTypeCache.put(itemCount, TYPE_COUPON_ITEM);
                    }
                    couponItemMap.put(itemCount, item);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Relies on getCustomItemCount having run since the last setter, so that each position's
        // type and entity are present in the maps.
        switch (viewTypeCache.get(position)) {
            case TYPE_COUPON_ITEM:
                CouponItem item = couponItemMap.get(position);
                CouponItemViewHolder itemViewHolder = (CouponItemViewHolder) holder;
                itemViewHolder.setSuperMode(showBadge);
                itemViewHolder.setFromType(pageName);
                itemViewHolder.bindItem(item, false);
                break;
            case TYPE_COUPON_ACTIVITY:
                ((CouponItemActivityViewHolder)holder).bindData(couponItemMap.get(position));
                break;
            case TYPE_NEW_FREE:
                ((NewFreeViewHolder)holder).bindEntity(newFreeItemMap.get(position));
                break;
            case TYPE_LIMIT_COUNTDOWN:
                LimitTimeCountDownViewHolder countDownHolder = ((LimitTimeCountDownViewHolder)holder);
                // The click opens the limited-time page and passes the tab as fromType only when
                // its id is positive. selectedTabId is read at click time, so a later
                // setLimitIndex changes what is sent.
                countDownHolder.moreView.setOnClickListener((v) -> {
                    Bundle data = null;
                    if (selectedTabId > 0) {
                        data = new Bundle();
                        data.putInt("fromType", selectedTabId);
                    }
                    UIHelper.openCouponLimit(context, data);
                });
                long countDown = limitIndex.getCountDown();
                // A timer starts only when the countdown, given in seconds, is positive and no
                // timer is counting. For example, countDown 90 gives a 90000 ms timer that ticks
                // each second. After onFinish sets countDownRemaining to zero, the next bind
                // starts a fresh timer.
                if (countDown > 0L && countDownRemaining <= 0L) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(countDown * 1000L, 1000L) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick stores the milliseconds left and shows them as hour,
                            // minute and second text built by TimeUtils. The tick updates the
                            // holder captured when this timer started.
                            countDownRemaining = millisUntilFinished;
                            final TimeBean timeBean = TimeUtils.buildTimeBean(millisUntilFinished / 1000);
                            countDownHolder.hourView.setText(timeBean.getHour());
                            countDownHolder.minView.setText(timeBean.getMin());
                            countDownHolder.secView.setText(timeBean.getSec());
                        }

                        @Override
                        public void onFinish() {
                            countDownRemaining = 0L;
                        }

                    };
                    countDownTimer.start();
                }
                break;
            case TYPE_LIMIT_TAB:
                ((LimitIndexTimeTabViewHolder)holder).setTabItems(limitIndex.getCategory());
                // The browse event is logged on every bind of the tab row.
                EventTracker.logEmptyEvent(context,"browse_app_homepage_limitedtimeseckill");
                break;
            case TYPE_LIMIT_ITEM:
                ((LimitListItemViewHolder)holder).bindEntity(limitItemMap.get(position), true);
                break;
            case TYPE_SINGLE_PIC:
                SinglePicViewHolder singlePicViewHolder = ((SinglePicViewHolder)holder);
                FrescoUtils.loadImage(singlePicViewHolder.imageView, limitPicItemMap.get(position).getBannerImage());
                // The listener looks up its entity by the position captured at bind time.
                singlePicViewHolder.imageView.setOnClickListener((v) -> {
                    singlePicViewHolder.loadHotMenu(context,limitPicItemMap.get(position).getItemId());
                });
                break;

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_COUPON_ITEM:
                holder = new CouponItemViewHolder(context, parent);
                break;
            case TYPE_TITLE:
                holder = new TitleViewHolder(context, parent);
                break;
            case TYPE_NEW_FREE:
                holder = new NewFreeViewHolder(context, parent);
                break;
            case TYPE_COUPON_ACTIVITY:
                holder = new CouponItemActivityViewHolder(context, parent);
                break;
            case TYPE_LIMIT_COUNTDOWN:
                holder = new LimitTimeCountDownViewHolder(context, parent);
                break;
            case TYPE_LIMIT_TAB:
                holder = new LimitIndexTimeTabViewHolder(context, parent);
                break;
            case TYPE_LIMIT_ITEM:
                holder = new LimitListItemViewHolder(context, parent);
                break;
            case TYPE_SINGLE_PIC:
                holder = new SinglePicViewHolder(context, parent);
                break;


        }
        return holder;
    }

    /**
     * Header row shown at position 0 when there is no limited-time data; its text is fixed in the
     * constructor.
     */
    class TitleViewHolder extends BaseViewHolder {

        public TitleViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.coupon_vh_index_item_title);
            ((TextView)itemView.findViewById(R.id.tv_title)).setText("每日上新");
        }
    }

}

/*
 * Turns a list of coupons into a mixed RecyclerView feed of date headers, topic cards, coupon
 * rows, interleaved main items and a closing footer. getItemCount does the layout lazily: while
 * itemCount is -1 it walks couponList once and fills position-keyed maps for the view type, header
 * text, coupon and main item at each slot, then caches the total. getItemViewType and the item
 * bind methods read those maps, so the layout has to be computed before binding. setCouponList and
 * appendCouponList set itemCount back to -1; other setters leave the cached layout as it is until
 * the next list change.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.velvovan.bean.MainItemBean;
import com.velvovan.viewholder.MainItemVIewHolder;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.BannerInfo;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.CouponTag;
import com.lorridor.bean.FxPromotion;
import com.lorridor.bean.ShareInfo;
import com.lorridor.common.database.history.HistoryItemDao;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.ActiveBannerViewHolder;
import com.lorridor.viewholder.AddBannerViewHolder;
import com.lorridor.viewholder.CouponHistoryTimeViewHolder;
import com.lorridor.viewholder.CouponItemViewHolder;
import com.lorridor.viewholder.CouponTopicViewHolder;
import com.lorridor.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemActivityListAdapter extends RecyclerView.Adapter {

    /**
     * Keys stored in viewTypes and switched on when creating and binding holders. getItemViewType
     * returns 0 for a position with no entry, which matches none of these constants.
     */
    public static final int TYPE_COUPON_ITEM = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_SPACER = 4;
    public static final int TYPE_COUPON_TOPIC = 6;
    public static final int TYPE_ADD_BANNER = 7;
    public static final int TYPE_ACTIVE_BANNER = 8;
    public static final int TYPE_MAIN_ITEM = 10;

    private static final String FLAG_TRUE = "1";
    private static final String FLAG_FALSE = "0";

    private static final int TYPE_HISTORY_TIME = 5;

    private List<CouponTag> couponTags;

    private List<CouponItem> couponList;

    /**
     * Item ids of every coupon kept so far, used by appendCouponList to drop repeats. It is
     * created only by setCouponList with a non-empty list, so that call must come before any
     * append.
     */
    private List<String> itemIds;

    /**
     * Adapter position to coupon, for topic and coupon rows. Unlike the other position maps it is
     * not cleared on a rebuild; each rebuild overwrites the positions it uses.
     */
    private SparseArray<CouponItem> couponItems = new SparseArray<>();

    /**
     * Adapter position to the header text of a date row, taken from the coupon's strTime.
     */
    private SparseArray<String> dateTitles = new SparseArray<>();

    private SparseArray<Long> publishTimes = new SparseArray<>();

    private SparseArray<MainItemBean> mainItemMap = new SparseArray<>();

    /**
     * Month-day keys such as 3-5 that already got a header during the current rebuild. The year is
     * not part of the key, so the same calendar day in two different years shares one header.
     */
    private Set<String> dateKeys = new HashSet<>();

    private boolean noMoreData;

    /**
     * When true, a coupon from today gets its month and day as header text instead of the today
     * label.
     */
    private boolean showTodayTag;

    /**
     * Enables date header rows; it is read only while the layout is rebuilt.
     */
    private boolean showTimeHeaders;

    private FxPromotion fxPromotion;

    private Context context;

    private boolean superMode;

    private boolean pinMode;

    private List<BannerInfo> banners;

    private List<MainItemBean> mainItems;

    /**
     * Number of coupon indexes between inserted main items; a value below 1 switches to the
     * single-block placement in getItemCount.
     */
    private int mainItemInterval;

    private String mainItemSource;

    private SparseIntArray viewTypes = new SparseIntArray();

    private List<MiddleDetialResp> activityList;

    /**
     * Cached row count; -1 marks the layout as stale so the next getItemCount rebuilds it.
     */
    private int itemCount = -1;

    private String fromType = "";

    /**
     * Shared by isDateShown for each coupon, so its time is overwritten on every call.
     * todayDayOfYear is read from it once, in the constructor, and is not refreshed later.
     */
    private Calendar calendar;

    private int todayDayOfYear;


    public ItemActivityListAdapter(Context context) {
        couponTags = new ArrayList<>();
        couponList = new ArrayList<>();
        calendar = Calendar.getInstance();
        this.context = context;
        this.todayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_COUPON_ITEM:
                holder = new CouponItemViewHolder(context, parent);
                break;
            case TYPE_FOOTER:
                holder = new FooterViewHolder(context, parent);
                break;
            case TYPE_HISTORY_TIME:
                holder = new CouponHistoryTimeViewHolder(context, parent);
                break;
            case TYPE_COUPON_TOPIC:
                holder = new CouponTopicViewHolder(context, parent);
                break;
            case TYPE_ADD_BANNER:
                holder = new AddBannerViewHolder(context, parent);
                break;
            case TYPE_ACTIVE_BANNER:
                holder = new ActiveBannerViewHolder(context, parent);
                break;
            case TYPE_MAIN_ITEM:
                holder = new MainItemVIewHolder(context, parent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the cached layout, not from the holder, so binding matches creation
        // only while the layout is unchanged between the two calls.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_COUPON_ITEM:
                bindCouponItem(holder, position);
                break;
            case TYPE_COUPON_TOPIC:
                bindCouponTopic(holder, position);
                break;
            case TYPE_FOOTER:
                bindFooter(holder, position);
                break;
            case TYPE_HISTORY_TIME:
                bindHistoryTime(holder, position);
                break;
            case TYPE_ADD_BANNER:
                bindAddBanner(holder, position);
                break;
            case TYPE_ACTIVE_BANNER:
                bindActiveBanner(holder, position);
                break;
            case TYPE_MAIN_ITEM:
                bindMainItem(holder, position);
                break;
        }
    }

    /**
     * Null or empty lists are ignored and the previous main items, interval and source are kept.
     * itemCount is not reset here, so new values take effect at the next setCouponList or
     * appendCouponList.
     */
    public void setMainItems(List<MainItemBean> mainItems, int mainItemInterval, String mainItemSource) {
        if (mainItems != null && mainItems.size() > 0) {
            this.mainItems = mainItems;
            this.mainItemInterval = mainItemInterval;
            this.mainItemSource = mainItemSource;
        }
    }

    private void bindMainItem(RecyclerView.ViewHolder holder, int position) {
        ((MainItemVIewHolder) holder).bindItem(mainItemMap.get(position), mainItemSource);
    }

    public void setSuperMode(boolean superMode) {
        this.superMode = superMode;
    }

    public void resetPublishTimes() {
        clearPublishTimes();
    }

    private void clearPublishTimes() {
        // Clears only when something is stored; getItemCount also clears this map on each rebuild.
        if (publishTimes.size() > 0) {
            publishTimes.clear();
        }
    }

    /**
     * fxPromotion must be set before a row of this type is bound. The click reads the field when
     * tapped, so a later setFxPromotion changes the link that opens.
     */
    private void bindAddBanner(RecyclerView.ViewHolder holder, int position) {
        AddBannerViewHolder addBannerViewHolder = ((AddBannerViewHolder) holder);
        FrescoUtils.loadImageInto(fxPromotion.getImageUrl(), addBannerViewHolder.bannerImage);
        addBannerViewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openUrlWithType(context, fxPromotion.getLink(), 1);
            }
        });
    }

    /**
     * Shows one, two or three images for an activity list of that size and hides the unused ones;
     * an empty list or one with more than three entries leaves the holder as it was. Every click
     * handler runs the same checks and otherwise routes to the link at its own index with a shared
     * bundle whose from_type is activity.
     */
    private void bindActiveBanner(RecyclerView.ViewHolder holder, final int position) {
        ActiveBannerViewHolder activeBannerViewHolder = ((ActiveBannerViewHolder) holder);
        if (activityList != null && activityList.size() > 0) {
            final Bundle bundle = new Bundle();
            bundle.putString("from_type", "activity");


            if (activityList.size() == 1) {
                activeBannerViewHolder.image1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImageInto(activityList.get(0).getImageUrl(), activeBannerViewHolder.image1);
                activeBannerViewHolder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(0)
                                    .getLink(), bundle);
                        }
                    }
                });
                activeBannerViewHolder.image2.setVisibility(View.GONE);
                activeBannerViewHolder.image3.setVisibility(View.GONE);
            } else if (activityList.size() == 2) {

                activeBannerViewHolder.image1.setVisibility(View.VISIBLE);
                activeBannerViewHolder.image2.setVisibility(View.VISIBLE);

                FrescoUtils.loadImageInto(activityList.get(0).getImageUrl(), activeBannerViewHolder.image1);
                FrescoUtils.loadImageInto(activityList.get(1).getImageUrl(), activeBannerViewHolder.image2);

                activeBannerViewHolder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(0)
                                    .getLink(), bundle);
                        }
                    }
                });
                activeBannerViewHolder.image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(1)
                                    .getLink(), bundle);
                        }
                    }
                });
                activeBannerViewHolder.image3.setVisibility(View.GONE);
            } else if (activityList.size() == 3) {
                activeBannerViewHolder.image1.setVisibility(View.VISIBLE);
                activeBannerViewHolder.image2.setVisibility(View.VISIBLE);
                activeBannerViewHolder.image3.setVisibility(View.VISIBLE);

                FrescoUtils.loadImageInto(activityList.get(0).getImageUrl(), activeBannerViewHolder.image1);
                FrescoUtils.loadImageInto(activityList.get(1).getImageUrl(), activeBannerViewHolder.image2);
                FrescoUtils.loadImageInto(activityList.get(2).getImageUrl(), activeBannerViewHolder.image3);


                activeBannerViewHolder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(0)
                                    .getLink(), bundle);
                        }
                    }
                });
                activeBannerViewHolder.image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(1)
                                    .getLink(), bundle);
                        }
                    }
                });

                activeBannerViewHolder.image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                                .isEmpty("")) {
                            openLoginPage();
                        } else if ((!TextUtils.isEmpty(""))
                                && !XsjApp.getInstance().hasUserInfo()) {
                            UIHelper.openWechatLogin(context);
                        } else {
                            UIHelper.routeWithBundle(context, activityList.get(2)
                                    .getLink(), bundle);
                        }
                    }
                });
            }
        }

    }

    private void bindHistoryTime(RecyclerView.ViewHolder holder, int position) {
        CouponHistoryTimeViewHolder historyTimeViewHolder = ((CouponHistoryTimeViewHolder) holder);
        // The first row has no divider above it; later headers draw one to separate them from the
        // previous day's coupons.
        if (position == 0) {
            historyTimeViewHolder.divider.setVisibility(View.GONE);
        } else {
            historyTimeViewHolder.divider.setVisibility(View.VISIBLE);
        }

        historyTimeViewHolder.historyTime.setText(dateTitles.get(position));

    }

    /**
     * Used as the first branch of the banner and coupon click checks.
     */
    private void openLoginPage() {
        if (TextUtils.isEmpty("")
                && !XsjApp.getInstance().hasUserInfo()) {
            UIHelper.openWechatLogin(context);
        } else {
            UIHelper.openSqbInputCode(context);
        }
    }


    private void bindFooter(RecyclerView.ViewHolder holder, int position) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Hidden when there are no coupons; otherwise noMoreData picks between a spinner with the
        // load_more text and the no_more_tip text without a spinner.
        if (couponList == null || couponList.size() < 1) {
            footerViewHolder.footerLayout.setVisibility(View.GONE);
        } else {
            footerViewHolder.footerLayout.setVisibility(View.VISIBLE);
            if (!noMoreData) {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setText(context.getResources()
                        .getString(R.string.load_more));
            } else {
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setText(context.getResources()
                        .getString(R.string.no_more_tip));
            }
        }
    }

    private void bindCouponItem(RecyclerView.ViewHolder holder, int position) {
        CouponItemViewHolder couponItemViewHolder = (CouponItemViewHolder) holder;
        // fromType and superMode are pushed on every bind because a recycled holder may have been
        // used for another row.
        couponItemViewHolder.setFromType(fromType);
        couponItemViewHolder.setSuperMode(superMode);
        couponItemViewHolder.bindItem(couponItems.get(position), false);
    }

    private void bindCouponTopic(RecyclerView.ViewHolder holder, int position) {
        CouponTopicViewHolder couponTopicViewHolder = (CouponTopicViewHolder) holder;
        // Topic rows show the title and cover image of the coupon mapped to this position.
        couponTopicViewHolder.titleView.setText(couponItems.get(position).getTitle());
        FrescoUtils.loadImageInto(couponItems.get(position).getCoverImage(), couponTopicViewHolder.imageView);
    }


    @Override
    public int getItemCount() {

        // Rebuild only when stale; the maps below are emptied before positions are assigned again
        // from 0.
        if (itemCount < 0) {
            itemCount = 0;
            viewTypes.clear();
            dateTitles.clear();
            publishTimes.clear();
            mainItemMap.clear();
            dateKeys.clear();

            // An empty list gives a count of 0 with no footer row.
            if (couponList != null && couponList.size() > 0) {
                // Counts main items placed in single-block mode across the whole loop, so that
                // block is inserted only once, before the first type-0 coupon.
                int mainItemsSize = 0;
                for (int i = 0; i < couponList.size(); i++) {

                    // A header goes before the first coupon of each new month-day. The
                    // short-circuit order matters: isDateShown fills strTime and records the day
                    // key, so it runs only when headers are on and the coupon has a publish time.
                    if (showTimeHeaders && couponList.get(i).getPublishTime() > 0 && !isDateShown(couponList.get(i))) {
                        viewTypes.put(itemCount, TYPE_HISTORY_TIME);
                        dateTitles.put(itemCount, couponList.get(i).getStrTime());
                        itemCount++;
                    }

                    // Type 1 becomes a topic card and type 0 a coupon row, possibly preceded by a
                    // main item; a coupon of any other type adds no row.
                    if (couponList.get(i).getType() == 1) {
                        viewTypes.put(itemCount, TYPE_COUPON_TOPIC);
                        couponItems.put(itemCount, couponList.get(i));
                        itemCount++;
                    } else if (couponList.get(i).getType() == 0) {
                        if (mainItems != null && mainItems.size() > 0) {
                            int size = mainItems.size();
                            // without an interval all main items are placed once before the first coupon
                            if (mainItemInterval < 1) {
                                if (mainItemsSize < size) {
                                    for (MainItemBean mainItemBean : mainItems) {
                                        viewTypes.put(itemCount, TYPE_MAIN_ITEM);
                                        mainItemMap.put(itemCount, mainItemBean);
                                        itemCount++;
                                        mainItemsSize++;
                                    }
                                }

                            } else {
                                // After the decrement size is the last valid index of mainItems,
                                // which keeps mainItems.get(i / mainItemInterval) in range.
                                size--;
                                // Main items go before coupon index 0 and before every multiple of
                                // the interval while the quotient still names a main item.
                                // Example: interval 3, two main items, seven type-0 coupons: size
                                // becomes 1; i=0 inserts item 0, i=3 inserts item 1 (3/3=1 <= 1),
                                // i=6 inserts nothing (6/3=2 > 1). The index i counts topic
                                // coupons too, so a multiple that falls on a type-1 coupon inserts
                                // nothing.
                                if ((i % mainItemInterval == 0
                                        && i / mainItemInterval <= size
                                        && i / mainItemInterval != 0) || i == 0) {
                                    viewTypes.put(itemCount, TYPE_MAIN_ITEM);
                                    mainItemMap.put(itemCount
                                                    , mainItems.get(i / mainItemInterval));

                                    itemCount += 1;
                                }
                            }
                        }
                        viewTypes.put(itemCount, TYPE_COUPON_ITEM);
                        couponItems.put(itemCount, couponList.get(i));
                        itemCount++;
                    }
                }

                // add footer view
                viewTypes.put(itemCount, TYPE_FOOTER);
                itemCount++;
            }


        }

        return itemCount;
    }

    /**
     * Returns whether this coupon's month-day already has a header in the current rebuild, adding
     * the key if not. As a side effect it fills an empty strTime: publishTime is in seconds, hence
     * the factor 1000; a day of year equal to the one captured at construction, ignoring the year,
     * with showTodayTag false gets the today label, otherwise month and day, e.g. 3月5日 for March
     * 5. Example: two coupons on March 5 return false then true, so only the first gets a header.
     */
    private boolean isDateShown(CouponItem couponItem) {
        calendar.setTimeInMillis(couponItem.getPublishTime() * 1000L);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        if (TextUtils.isEmpty(couponItem.getStrTime())) {
            if (dayOfYear == todayDayOfYear && !showTodayTag) {
                couponItem.setStrTime("今日推荐");
            } else {
                couponItem.setStrTime(month + "月" + day + "日");
            }
        }

        boolean result;
        if (dateKeys.contains(month + "-" + day)) {
            result = true;
        } else {
            dateKeys.add(month + "-" + day);
            result = false;
        }
        return result;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Replaces the coupons with the given list's entries and rebuilds itemIds from them; null or
     * empty just empties the list and leaves itemIds as it was. It only marks the layout stale and
     * does not notify the RecyclerView itself.
     */
    public void setCouponList(List<CouponItem> couponList) {
        itemCount = -1;
        this.couponList.clear();
        if (couponList != null && couponList.size() > 0) {
            this.itemIds = new ArrayList<>();
            for (CouponItem couponItem : couponList) {
                itemIds.add(couponItem.getItemId());
            }
            this.couponList.addAll(couponList);
        }
    }

    /**
     * Returns the adapter's own list; changes made through it do not reset itemCount, so the
     * cached layout stays until the next set or append.
     */
    public List<CouponItem> getCouponList() {
        return couponList;
    }

    public void setShowTodayTag(boolean showTodayTag) {
        this.showTodayTag = showTodayTag;
    }

    public void setShowTimeHeaders(boolean showTimeHeaders) {
        this.showTimeHeaders = showTimeHeaders;
    }

    @Override
    public int getItemViewType(int position) {
        // SparseIntArray.get returns 0 for a position that the last rebuild did not map.
        return viewTypes.get(position);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setCouponTags(List<CouponTag> couponTags) {
        this.couponTags = couponTags;
    }

    public int getCouponCount() {
        return couponList == null ? 0 : couponList.size();
    }

    /**
     * Adds only coupons whose item id is not yet in itemIds and logs each repeat; itemIds.contains
     * is a linear scan, so an append costs its size times the number of ids held. Marks the layout
     * stale like setCouponList.
     */
    public void appendCouponList(List<CouponItem> couponList) {
        itemCount = -1;
        if (couponList != null && couponList.size() > 0) {
            for (CouponItem couponItem : couponList) {
                if (itemIds.contains(couponItem.getItemId())) {
                    AppLog.logTrace("重复ItemId", couponItem.getItemId());
                } else {
                    itemIds.add(couponItem.getItemId());
                    this.couponList.add(couponItem);
                }
            }
        }
    }

    public FxPromotion getFxPromotion() {
        return fxPromotion;
    }

    public void setFxPromotion(FxPromotion fxPromotion) {
        this.fxPromotion = fxPromotion;
    }

    public List<MiddleDetialResp> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MiddleDetialResp> activityList) {
        this.activityList = activityList;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    /**
     * Chooses between two targets: a coupon with no link or with a deposit passes the same checks
     * as the banner clicks and then routes to the item detail page; otherwise its link opens as a
     * share page with no share info. Each path records its own page event.
     */
    private void openCouponItem(CouponItem couponItem) {
        if (couponItem != null) {
            if (TextUtils.isEmpty(couponItem.getLink()) || !TextUtils.isEmpty(couponItem.getDeposit())) {
                if (XsjApp.getInstance().getActiveResp() == null && TextUtils
                        .isEmpty("")) {
                    openLoginPage();
                } else if ((!TextUtils.isEmpty(""))
                        && !XsjApp.getInstance().hasUserInfo()) {
                    UIHelper.openWechatLogin(context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", fromType);
                    // The detail route always carries itemId and activityId; ops_request_misc,
                    // isSuper and isPin are appended after them only when set, in that order.
                    String uri = "xsj://item_detail?itemId=" + couponItem
                            .getItemId() + "&activityId=" + couponItem
                            .getActivityId();

                    String opsRequestMisc = couponItem.getOpsRequestMisc();

                    if (!TextUtils.isEmpty(opsRequestMisc)) {
                        uri += "&ops_request_misc=" + opsRequestMisc;
                    }

                    if (superMode) {
                        uri += "&isSuper=1";
                    }

                    // A viewed item is added to history only outside pin mode.
                    if (pinMode) {
                        uri += "&isPin=1";
                    } else {
                        //添加记录
                        HistoryItemDao.getInstance().add(couponItem.getId());
                    }

                    UIHelper.routeWithBundle(context, uri, bundle);
                    EventTracker.collectAppIds(XsjApp.getAppContext(), "page_good_show");
                }
            } else {
                UIHelper.openShareUrl(context, couponItem.getLink(), (ShareInfo) null);
                EventTracker.collectAppIds(XsjApp.getAppContext(), "page_secode_show");
            }
        }
    }


}

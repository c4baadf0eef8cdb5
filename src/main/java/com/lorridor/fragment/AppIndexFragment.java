/*
 * Runs the home list screen, which holds a free-item row, a limited-time block with category tabs,
 * and a paged coupon list, all inside one AppIndexAdapter. loadData starts three requests: the
 * free list from reqFreeList, the first coupon page, and the limited-time block from getLimitData.
 * Each callback writes into the shared adapter and calls notifyDataSetChanged. loadMore then pages
 * forward with the wp cursor from the last response. EventBus events, local broadcasts and
 * onResume trigger reloads, and the shared isLoading flag lets only one guarded request run at a
 * time. The receiver is registered once in onCreateView and unregistered in onDestroy.
 */
package com.lorridor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrilin.event.BindEventBus;
import com.belrilin.event.StringValueEvent;
import com.belrilin.listener.OnRecyclerViewScrollStateChange;
import com.belrilin.modules.app.view.activity.homeview.HomeHeadView;
import com.belrilin.modules.coupon.entity.FreeItemListEntity;
import com.belrilin.modules.coupon.entity.FreePopEntity;
import com.belrilin.modules.coupon.entity.LimitTimeIndexEntity;
import com.belrilin.modules.coupon.entity.NewFreeItemEntity;
import com.belrilin.modules.coupon.entity.event.EventCanLoadList;
import com.belrilin.modules.coupon.entity.event.EventRefreshLimit;
import com.belrilin.modules.coupon.entity.event.EventRefreshNewPeople;
import com.belrilin.modules.coupon.entity.event.EventReqIsValid;
import com.belrilin.modules.coupon.view.adapter.AppIndexAdapter;
import com.belrilin.modules.coupon.view.dialog.FreeCouponDialog;
import com.belrilin.modules.coupon.view.ui.LimitIndexTabLayout;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.hs_business_module.base.BaseModuleFragment;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.utils.ZoneJumpUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
@BindEventBus
public class AppIndexFragment extends BaseListFragment {
    // 列表
    private ImageView ivTop;
    /**
     * Any response callback that arrives before initViews creates this lazily, so initViews reuses
     * it instead of replacing it.
     */
    private AppIndexAdapter adapter;
    /**
     * Shared gate for loadData, loadDataNoFree, loadMore and reqIsValid. While it is true, each of
     * them returns without sending anything, and their callbacks clear it.
     */
    private boolean isLoading;
    /**
     * Set as soon as reqFreeList sends its request, not when the response arrives, so repeated
     * EventRefreshNewPeople events do not send it again. The reset_free_new_action broadcast
     * clears it.
     */
    private boolean isFreeLoaded;
    private LinearLayoutManager llm;
    /**
     * Paging state copied from the last page response. isEnd stops the scroll listener from
     * calling loadMore, and wp is sent back as the "wp" parameter to fetch the next page.
     */
    private boolean isEnd;
    private String wp;

    private CacheManager aCache;
    private Handler bannerHandle;
    private Runnable bannerRunnable;
    private boolean isReceiverRegister;
    private AppIndexReceiver receiver;
    /**
     * Set by broadcasts that arrive when an immediate reload is not wanted, and consumed by the
     * next onResume.
     */
    private boolean needRefresh;
    private boolean mHasShowDownloadActive = false;
    private OnRecyclerViewScrollStateChange onScrollListener;

    private CouponItemResp mSuperHot;

    private FrameLayout flTab;
    private LimitIndexTabLayout tabLayout;

    private Handler mHandler = new Handler();

    /**
     * The listener is stored straight on the field, and initViews' scroll listener forwards every
     * scroll state change to it.
     */
    public static AppIndexFragment getInstance(OnRecyclerViewScrollStateChange onScrollListener) {
        AppIndexFragment fragment = new AppIndexFragment();
        fragment.onScrollListener = onScrollListener;
        return fragment;
    }

    @Override
    protected void initReqAction() {
        // Reloads the list and schedules another delayed banner load.
        loadData();
        loadBannerData();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aCache = CacheManager.get(context.getApplicationContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept. On later calls it is detached from its old parent
        // first, because a view with a parent cannot be added to a new container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_app_index, container, false);
            initViews();
            loadBannerData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Registers the receiver only once, however many times the view is created, so each
        // broadcast is handled by one receiver.
        if (!isReceiverRegister) {
            receiver = new AppIndexReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("refresh_main_item_action");
            filter.addAction("refresh_index_list_action");
            filter.addAction("reset_free_new_action");
            filter.addAction("refresh_category_and_main_page");
            context.registerReceiver(receiver, filter);
            isReceiverRegister = true;
        }
        return rootView;
    }

    public void reqFreeList() {
        // Nothing is requested unless the notice has been shown. The callback drops the result if
        // the fragment is no longer added or is stopped.
        if (XsjApp.getInstance().isNoticeShown()) {
            isFreeLoaded = true;
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETFREEITEMS, FreeItemListEntity.class,
                    (ret, rsp) -> {
                        if (isAdded() && !isDetached() && !isStop()) {
                            if (ret) {
                                FreeItemListEntity entity = (FreeItemListEntity) rsp;
                                if (adapter == null) {
                                    adapter = new AppIndexAdapter(context);
                                }
                                adapter.setNewFreeItems(entity.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Subscribe
    public void onReceiver(Object event) {
        if (event != null) {
            if (event instanceof StringValueEvent) {
                // Only an event with an empty value triggers a reload. Events that carry a value
                // are ignored here.
                if (TextUtils.isEmpty(((StringValueEvent) event).getValue())) {
                    loadData();
                }
            } else if (event instanceof EventReqIsValid) {
                reqIsValid(((EventReqIsValid) event).getItemEntity());
            } else if (event instanceof EventRefreshNewPeople) {
                if (!isFreeLoaded) {
                    reqFreeList();
                }
            } else if (event instanceof EventRefreshLimit) {
                getLimitData();
            } else if (event instanceof EventCanLoadList) {
                loadData();
            }
        }
    }

    /**
     * Not guarded by isLoading, so it runs alongside the list request. The adapter changes only
     * when the list is non-empty, and the tabs change only when categories are present as well.
     * tabLayout comes from initViews.
     */
    private void getLimitData() {
        NetworkManager.getInstance().get(ApiUrls.API_1_SECKILL_INDEX, LimitTimeIndexEntity.class, (ret, rsp) -> {
            if (ret && isAdded() && !isDetached()) {
                LimitTimeIndexEntity data = (LimitTimeIndexEntity) rsp;
                if (adapter == null) {
                    adapter = new AppIndexAdapter(context);
                }
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    adapter.setLimitIndex(data);
                    adapter.notifyDataSetChanged();
                    if (data.getCategory() != null && data.getCategory().size() > 0) {

                        tabLayout.setTabData(data.getCategory());
                    }
                }
            }
        }, new NameValuePair[]{});
    }

    // 优惠券弹窗
    private void reqIsValid(NewFreeItemEntity itemEntity) {
        // Shows a progress indicator, then opens the coupon dialog with the response and the
        // tapped item on success, or shows the error text on failure. It uses the same isLoading
        // gate as the list loads.
        if (!isLoading) {
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_FREEITEMPOP, FreePopEntity.class,
                    (ret, rsp) -> {
                        if (isAdded() && !isDetached() && !isStop()) {
                            if (ret) {
                                FreePopEntity data = (FreePopEntity) rsp;
                                FreeCouponDialog dlg = new FreeCouponDialog(context, baseActivity, data, itemEntity);
                                dlg.show();
                            } else {
                                showToast(rsp.toString());
                            }
                            isLoading = false;
                            hideLoading();
                        }
                    },
                    new ParamPair("itemId", itemEntity.getItemId()));
        }
    }

    private void checkBackTop() {
        // Shows the back-to-top button once the list has scrolled farther than the span width. For
        // example, with a width of 1080, an offset of 1200 shows it and 900 hides it.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        flTab = (FrameLayout) rootView.findViewById(R.id.fl_tab);
        tabLayout = (LimitIndexTabLayout) rootView.findViewById(R.id.tab_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ivTop = rootView.findViewById(R.id.iv_to_top);
        // Jumps straight to the first item and broadcasts that the page should expand.
        ivTop.setOnClickListener((v) -> {
            recyclerView.scrollToPosition(0);
            context.sendBroadcast(new Intent("action_expand_index_page"));
        });
        PrefsUtils.putBoolean("qiyu_init_first_start", true);
        llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // 加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Loads more when the last visible position passes the next-to-last index. For
                // example, with 20 items, position 19 is greater than 18, so loadMore fires. The
                // count above 2 keeps a list that holds only header rows from paging.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 2) {
                    loadMore();
                }
                if (recyclerView != null) {
                    if (recyclerView.getChildAt(0) != null) {
                        // When the list's own tab row reaches the top, the pinned copy in flTab is
                        // shown, and the return skips the hide checks below.
                        if (recyclerView.getChildAt(0) instanceof LimitIndexTabLayout) {
                            flTab.setVisibility(View.VISIBLE);
                            return;
                        } else if (recyclerView.getChildAt(0) instanceof HomeHeadView) {
                            if (flTab.getVisibility() == View.VISIBLE)
                                flTab.setVisibility(View.GONE);
                        }
                    }

                    // A tab row in the second child means it has not reached the top yet, so the
                    // pinned copy is hidden.
                    if (recyclerView.getChildAt(1) != null && recyclerView.getChildAt(1) instanceof LimitIndexTabLayout) {
                        if (flTab.getVisibility() == View.VISIBLE)
                            flTab.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.setScrollState(newState);
                }
            }
        });
        // The adapter may already exist from a callback that came back before the view was built.
        if (adapter == null) {
            adapter = new AppIndexAdapter(context);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a reload that a broadcast deferred while the fragment was not resumed.
        if (needRefresh) {
            loadData();
            needRefresh = false;
        }
        checkBackTop();
    }

    /**
     * 加载banner 数据
     */
    private void loadBannerData() {
        // Posts the banner load after a random delay of 1000 to 3000 ms. Each call replaces both
        // fields, and onDestroy cancels the runnable stored in them.
        bannerHandle = new Handler();
        bannerRunnable = new BannerRunnable();
        bannerHandle.postDelayed(bannerRunnable, (long) (1000 + (Math.random() * 2000)));
    }

    /**
     * Same page request as loadData, but it skips the free list, shows or hides the network-error
     * cover, and ignores a null body.
     */
    private void loadDataNoFree() {
        if (!isLoading) {
            isLoading = true;
            NetworkManager.getInstance().get(ApiUrls.API_7_INDEX_INDEX, CouponItemResp.class,
                    (ret, rsp) -> {
                        if (isAdded() && !isDetached()) {
                            if (ret) {
                                hideNetErrorCover();
                                CouponItemResp data = (CouponItemResp) rsp;
                                if (data != null) {
                                    setDataView(data);
                                }
                            } else {
                                showNetErrorCover();
                                showToast(rsp.toString());
                            }
                            isLoading = false;
                        }
                    });
            getLimitData();
        }
    }

    /**
     * The first page is requested without a wp cursor, and setDataView then replaces the items
     * instead of appending.
     */
    public void loadData() {
        if (!isLoading) {
            isLoading = true;
            reqFreeList();
            // 首页商品列表
            NetworkManager.getInstance().get(ApiUrls.API_7_INDEX_INDEX, CouponItemResp.class,
                    (ret, rsp) -> {
                        if (isAdded() && !isDetached()) {
                            if (ret) {
                                //成功就更新页面
                                CouponItemResp data = (CouponItemResp) rsp;
                                setDataView(data);
                            } else {
                                showToast(rsp.toString());
                            }
                            isLoading = false;
                        }
                    }
                    , new NameValuePair[]{});
            getLimitData();
        }
    }

    /**
     * Returns the stored page, or null when nothing is cached under the key.
     */
    private CouponItemResp getCacheEntity() {
        Object obj = aCache.getAsObject("key_app_index_info");
        return obj == null ? null : (CouponItemResp) obj;
    }

    private void insertEntityToCache(CouponItemResp obj) {
        // Writes only when the key is empty, so an existing entry is never overwritten before it
        // expires. The lifetime is 24 * 60 * 60 = 86400.
        if (aCache.getAsObject("key_app_index_info") == null) {
            aCache.put("key_app_index_info", obj, 24 * 60 * 60);
        }
    }

    /**
     * Replaces the list contents and the paging cursor. A null response changes nothing.
     */
    private void setDataView(CouponItemResp obj) {
        if (obj != null) {
            if (adapter == null) {
                adapter = new AppIndexAdapter(context);
            }
            adapter.setCouponItems(obj.getCouponItems());
            isEnd = obj.isEnd();
            wp = obj.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
            // Logs the browse event only for the first page shown in this fragment.
            if (!isFirstPageLoadingFinish()) {
                EventTracker.logEvent(XsjApp.getAppContext(), "browse_app_homepage");
            }
            setFirstPageLoadingFinish(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the stored wp cursor. The gate stops a burst of scroll callbacks from requesting the
     * same page twice.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            NetworkManager.getInstance().get(ApiUrls.API_7_INDEX_INDEX, CouponItemResp.class,
                    (ret, rsp) -> {
                        if (isAdded() && !isDetached()) {
                            if (ret) {
                                CouponItemResp data = (CouponItemResp) rsp;
                                setMoreDataView(data);
                            } else {
                                showToast(rsp.toString());
                            }
                            isLoading = false;
                        }
                    }
                    , new ParamPair("wp", wp));
        }
    }

    private void setMoreDataView(CouponItemResp obj) {
        if (obj != null) {
            if (adapter == null) {
                adapter = new AppIndexAdapter(context);
            }
            // Appends instead of replacing, then advances the cursor so the next loadMore asks for
            // the following page.
            adapter.appendCouponItems(obj.getCouponItems());
            isEnd = obj.isEnd();
            wp = obj.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending banner load so it cannot run after destroy.
        if ((bannerHandle != null) && (bannerRunnable != null)) {
            bannerHandle.removeCallbacks(bannerRunnable);
            bannerHandle = null;
        }
        // Unregistering a receiver that is not registered throws, so the error is caught and
        // ignored.
        try {
            if (receiver != null && getContext() != null) {
                getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    class AppIndexReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;
            if (intent.getAction().equals("refresh_main_item_action")) {
                // When the notice has been shown, loadDataNoFree is used. Otherwise loadData's
                // reqFreeList does nothing, so neither branch fetches the free list.
                if (XsjApp.getInstance().isNoticeShown()) {
                    loadDataNoFree();
                } else {
                    loadData();
                }
            } else if (intent.getAction().equals("refresh_index_list_action")) {
                needRefresh = true;
            } else if ("reset_free_new_action".equals(intent.getAction())) {
                isFreeLoaded = false;
            } else if (intent.getAction().equals("refresh_category_and_main_page")) {
                // Reloads at once when resumed. Otherwise it marks needRefresh so onResume does
                // the reload.
                if (mStatus == BaseModuleFragment.FRAGMENT_STATUS.RESUME) {
                    loadData();
                } else {
                    needRefresh = true;
                }
            }
        }
    }

    private class BannerRunnable implements Runnable {

        @Override
        public void run() {
            // Runs on the main thread after the random delay set in loadBannerData.
            ZoneJumpUtils.loadBannerData(context);
        }
    }

}

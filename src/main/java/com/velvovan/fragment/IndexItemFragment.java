/*
 * Shows one tab of a product list page. Type 1 pages have two sort tabs and a category id, and
 * type 2 pages show preview items. Loading is lazy: the first load runs once the fragment is both
 * visible and attached to a created activity. After that, tabs, pull-to-refresh, a broadcast and
 * initReqAction reload it. loadData starts several independent requests (banner, tags, return
 * info, red list, flash sale) plus the first page of the list, and loadMore fetches later pages
 * using the wp cursor from the previous response. The isLoading, isLoadingMore and listGen fields
 * are shared between the first-page and next-page callbacks, so a stale page can't land on a newer
 * list.
 */
package com.velvovan.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.SevenAlertEntity;
import com.belrilin.modules.zy.entity.SevenReturnEntity;
import com.belrilin.modules.zy.entity.ShopListEntity;
import com.belrilin.modules.zy.entity.ZyRedItemListEntity;
import com.velvovan.adapter.IndexAdapter;
import com.velvovan.adapter.SeckillAdapter;
import com.velvovan.adapter.ZyRedIndexAdapter;
import com.velvovan.bean.BotTagItem;
import com.velvovan.bean.BotTagResp;
import com.velvovan.bean.FlashSaleResp;
import com.velvovan.bean.InsertItemBean;
import com.velvovan.bean.InsertItemResp;
import com.velvovan.bean.ZyBannerResp;
import com.velvovan.bean.ZyRedBean;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.BannerInfo;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class IndexItemFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbind;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Main list adapter, created once with the type known at creation time. releaseTimers is
     * called on it before its items are replaced or extended.
     */
    private IndexAdapter adapter;
    private ZyRedIndexAdapter redAdapter;
    private int type; // 头部的类型 type 1 热卖排行  2.新品专区
    /**
     * True while a first-page or next-page list request is pending. loadMore refuses to start
     * while it is set, and every list callback clears it.
     */
    private boolean isLoading;
    /**
     * True only while a loadMore request is pending. It lets loadData start a first-page request
     * even though isLoading is set.
     */
    private boolean isLoadingMore;
    /**
     * Generation counter that loadData bumps for each first-page request. Example: loadMore
     * captures 3, a pull-to-refresh bumps it to 4, and the old page response then sees 3 != 4 and
     * is dropped instead of being appended to the new list.
     */
    private int listGen;
    /**
     * Set by pull-to-refresh so loadData skips showProgress under the pull header. It is cleared
     * when the first-page response arrives.
     */
    private boolean isRefresh;
    /**
     * Taken from each list response. While it is true, the scroll listener stops triggering
     * loadMore.
     */
    private boolean isEnd;   // 是否是最后一页
    private IndexItemReceiver receiver;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.ll_tag_01)
    LinearLayout llTag01;
    @BindView(R.id.ll_tag_02)
    LinearLayout llTag02;
    @BindView(R.id.ll_tag_03)
    LinearLayout llTag03;
    @BindView(R.id.ll_tag_04)
    LinearLayout llTag04;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.sdv1)
    SimpleDraweeView sdv1;
    @BindView(R.id.sdv2)
    SimpleDraweeView sdv2;
    @BindView(R.id.sdv3)
    SimpleDraweeView sdv3;
    @BindView(R.id.sdv4)
    SimpleDraweeView sdv4;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_less_time)
    TextView tvLessTime;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.seckill_recycler_view)
    RecyclerView mSeckillRecyclerView;
    @BindView(R.id.ll_seckill_item)
    LinearLayout mLlSeckillItem;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minue)
    TextView mTvMinue;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.app_bar_new)
    AppBarLayout appBarNew;
    @BindView(R.id.app_bar_top)
    CoordinatorLayout appBarTop;
    @BindView(R.id.ll_top_menu)
    LinearLayout llTopMenu;

    /**
     * Holds at most one flash-sale countdown. It is replaced on each flash-sale response that has
     * a non-zero remaining time.
     */
    private CountDownTimer mCountDownTimer;
    private SeckillAdapter mSeckillAdapter;
    /**
     * String form of the category id, set only for type 0 in getInstance and otherwise null. The
     * value "0" switches reqData to the insert-list and flash-sale path, and makes type 1 load the
     * header sections too.
     */
    private String cid;

    /**
     * Cached view tree. onCreateView inflates, binds and initializes only while this is null, and
     * later calls return the same tree.
     */
    private View rootView;
    @BindView(R.id.ll_red_main)
    LinearLayout llRedMain;
    @BindView(R.id.red_recycler_view)
    RecyclerView redRecyclerView;
    /**
     * Cursor returned with each list page and sent back as the "wp" parameter by loadMore.
     */
    private String wp;    // 翻页的ID
    /**
     * Rank items fetched before the first page on the cid "0" path and passed to the adapter. They
     * stay null on other paths.
     */
    private List<InsertItemBean> insertItemBeans;
    private final String SORT_JX = "computeSales"; // 综合分数
    private final String SORT_NEW = "startTime"; // 时间排序
    private String sort = SORT_JX;

    /**
     * List endpoint chosen in getInstance. The first-page request and loadMore both use it.
     */
    private int api = 0;
    /**
     * Set by loadData, so the lazy gate in tryLoadData fires at most once.
     */
    private boolean isDataLoad;
    private boolean isActivityCreated;
    private boolean isVisibleToUser;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Only the first call inflates and initializes. On a restored instance the saved type,
        // api, sort and cid are read before the adapter is built, so the adapter gets the restored
        // type.
        if (rootView == null) {
            if (savedInstanceState != null) {
                type = savedInstanceState.getInt("type");
                api = savedInstanceState.getInt("api");
                sort = savedInstanceState.getString("sort");
                cid = savedInstanceState.getString("cid");
            }
            rootView = inflater.inflate(R.layout.velvovan_fragment_index_item_child, container, false);
            adapter = new IndexAdapter(getContext(), type);
            receiver = new IndexItemReceiver();
            // Binding must come before initView, which touches the bound views.
            unbind = ButterKnife.bind(this, rootView);
            IntentFilter filter = new IntentFilter();
            filter.addAction("refresh_index_item_action");
            // Registered on the BaseFragment context field; onDestroy unregisters it.
            context.registerReceiver(receiver, filter);
            initView();
            // On first creation isActivityCreated is still false, so this normally does nothing.
            // The load comes from onActivityCreated or setUserVisibleHint.
            tryLoadData();
        } else {
            // The cached view may still be attached to the container from the previous view
            // creation. It is detached first because a view cannot be added to a second parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }


    /**
     * This can be called before any view exists. tryLoadData then returns because
     * isActivityCreated is false, and the later onActivityCreated call completes the gate.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * All three flags must hold. Because loadData sets isDataLoad, this path loads only once, and
     * later reloads go through loadData directly.
     */
    private void tryLoadData() {
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            loadData();
        }
    }



    /**
     * Calls loadData directly, bypassing the visibility and activity gate in tryLoadData.
     */
    @Override
    protected void initReqAction() {
        loadData();
    }


    /**
     * @param type 0 热卖，其他 新品专区
     * @param cid  分类 ID，仅在 type 为 0 时使用
     */
    public static IndexItemFragment getInstance(int type, int cid) {
        // Type 0 maps to type 1 with the category list endpoint and cid set. Any other value maps
        // to type 2 with the preview endpoint and cid left null. Example: getInstance(0, 0) gives
        // cid "0", while getInstance(5, 12) ignores 12.
        IndexItemFragment fragment = new IndexItemFragment();
        if (type == 0) {
            fragment.type = 1;
            fragment.api = ApiUrls.API_V2_SQB_ACTIVITY_LIST;
            fragment.cid = cid + "";
        } else {
            fragment.type = 2;
            fragment.api = ApiUrls.API_V1_SQB_ACTIVITY_PREVIEWLIST;
        }
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only type, api, sort and cid are saved. Other fields start from their defaults on a restored
        // instance.
        if (outState != null) {
            outState.putInt("type", type);
            outState.putInt("api", api);
            outState.putString("sort", sort);
            outState.putString("cid", cid);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplies three of the values that onCreateView also reads. cid is restored only in
        // onCreateView.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            api = savedInstanceState.getInt("api");
            sort = savedInstanceState.getString("sort");
        }
    }

    private void loadTagData() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_GETTAGLIST, BotTagResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object response) {
                // Responses arriving after the fragment is detached are ignored so they don't
                // touch released views.
                if (!isAdded() || isDetached())
                    return;
                if (isOk) {
                    final BotTagResp tagResp = (BotTagResp) response;
                    // The tag row is bound only when the adapter exists. The adapter also receives
                    // the whole response and is redrawn to show it.
                    if (adapter != null) {
                        adapter.setBotTag(tagResp);
                        adapter.notifyDataSetChanged();
                        bindBotTagData(tagResp.getList(), tagResp.getUrl());
                    }
                } else {
                    showToast(response.toString());
                }
            }
        });
    }


    private void initView() {
        // Each header section starts hidden until its own response arrives. INVISIBLE keeps
        // llRight's space, while GONE collapses the tags and banner.
        llRight.setVisibility(View.INVISIBLE);
        llTags.setVisibility(View.GONE);
        mBannerView.setVisibility(View.GONE);

        mTvMore.setOnClickListener(v ->
                UIHelper.routeAny(context, "xsj://zy/seckill/list"));

        // The sort tabs exist only for type 1 and are rebuilt each time initView runs.
        if (type == 1) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.removeAllTabs();
            tabLayout.addTab(addCustomTab(getString(R.string.sort_jingxuan)));
            tabLayout.addTab(addCustomTab(getString(R.string.sort_new)));
            // The initial tab is selected before the listener is attached, so restoring the
            // selection does not trigger a reload. A null sort from a restore selects the second
            // tab.
            if (SORT_JX.equals(sort)) {
                tabLayout.getTabAt(0).select();
            } else {
                tabLayout.getTabAt(1).select();

            }

            // Each tab change sets sort and reloads the first page. Reselecting the current tab
            // does nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) { // 根据标签的位置
                        sort = SORT_JX;
                        loadData();
                    } else if (tab.getPosition() == 1) {
                        sort = SORT_NEW;
                        loadData();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else if (type == 2) {
            tabLayout.setVisibility(View.GONE);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
        // Otherwise a downward drag would refresh instead of expanding the bar.
        appBarNew.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset != 0) {
                    ptrFrameLayout.setEnabled(false);
                } else {
                    ptrFrameLayout.setEnabled(true);
                }
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (adapter == null) {
                    return true;
                }
                if (layoutManager.getChildCount() == 0) {
                    return true;
                }
                if (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0) {
                    return true;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isRefresh must be set before loadData so the progress dialog is skipped. Timers
                // are released before the adapter data is replaced.
                isRefresh = true;
                if (adapter != null) {
                    adapter.releaseTimers();
                }
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible position passes itemCount - 3, which means one of
                // the final two rows is visible. Example: with 20 items the threshold is 17, so a
                // last visible position of 18 or 19 triggers it. This runs on every scroll event,
                // and loadMore's isLoading check prevents duplicate requests.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2
                        && layoutManager.findFirstVisibleItemPosition() >= 0
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    adapter.releaseTimers();
                    loadMore();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The page-view tracking key is chosen by type.
        EventTracker.collectAppIds(getContext(),
                type == 1 ? "ziying_hot_page" : "ziying_notice_page");
    }


    /**
     * Needs tabLayout to be bound, because the returned tab comes from tabLayout.newTab with an
     * inflated custom view.
     */
    private TabLayout.Tab addCustomTab(String title) {
        View view = View.inflate(context, R.layout.tab_zy_index_item, null);
        TextView mTabTitle = (TextView) view.findViewById(R.id.tv_name);
        mTabTitle.setText(title);
        return tabLayout.newTab().setCustomView(view);
    }

    /**
     * 加载banner数据
     */
    private void loadBannerData() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_BANNER_LIST, ZyBannerResp.class,
                (isOk, response) -> {
                    // Only the banner request shows or hides the network error cover, so its
                    // success or failure decides whether the cover is visible.
                    if (isDetached() || !isAdded())
                        return;

                    if (isOk) {
                        hideNetErrorCover();
                        ZyBannerResp resp = (ZyBannerResp) response;
                        dealBanner(resp.getBanner());
                    } else {
                        showNetErrorCover();
                        showToast(response.toString());
                    }
                }, new NameValuePair[0]);
    }

    private void loadReturnInfo() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_USER_RETURNINFO, ShopListEntity.class, (isOk, response) -> {
            // A failed return-info request is ignored without a toast, and the previous header
            // state stays as it is.
            if (!isDetached() && isAdded() && isOk) {
                final ShopListEntity entity = (ShopListEntity) response;
                // The right-side block is shown only when a return entity with a non-empty tip is
                // present.
                if (entity.getReturnEntity() != null && !TextUtils.isEmpty(entity.getReturnEntity().getTip())) {
                    dealSevenTag(entity.getReturnEntity());
                    llRight.setVisibility(View.VISIBLE);
                } else {
                    llRight.setVisibility(View.INVISIBLE);
                }
                // Called on every successful response; showTipDialog decides for itself whether to
                // show anything.
                showTipDialog(entity.getAlertEntity());
            }
        }, new NameValuePair[0]);
    }


    private void loadData() {
        // Set first so the lazy gate in tryLoadData won't trigger a second initial load.
        isDataLoad = true;
        // Combined with the branch below, type 2 loads the banner, tags and return info. Type 1
        // always loads the red list, and also loads those three when cid is "0".
        if (!TextUtils.isEmpty(cid) && "0".equals(cid)) {
            loadBannerData();
            loadTagData();
            loadReturnInfo();
        }
        if (type == 2) {
            loadBannerData(); // 更新banner的界面
            loadTagData();
            loadReturnInfo();
        } else {
            getRedList();  // 更新热卖的界面
        }
        // isLoading keeps a second first-page request from starting while one is pending; a
        // pending next page is superseded instead. A pull-to-refresh call skips showProgress.
        if (!isLoading || isLoadingMore) {
            isLoading = true;
            isLoadingMore = false;
            // Bumping the generation makes any pending loadMore response discard itself when it
            // arrives.
            listGen++;
            if (!isRefresh) {
                showProgress();
            }
            reqData();
        }
    }


    private void reqData() {
        // With cid "0", the list request waits for the rank items inside reqInsertList so the
        // inserts are ready when the first page is bound. The flash-sale request runs in parallel.
        if (!TextUtils.isEmpty(cid) && "0".equals(cid)) {  // 分类 ID 为 0 时的特殊处理
            reqInsertList();
            flashSaleRecommend();
        } else {
            reqActivityList();
        }
    }

    /**
     * 获取插入的位置的数据
     */
    private void reqInsertList() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CATEGORY_RANK, InsertItemResp.class, (isOk, response) -> {
            if (!isAdded() || isDetached())
                return;
            // On failure insertItemBeans keeps its previous value, and the list is still
            // requested.
            if (isOk) {
                insertItemBeans = ((InsertItemResp) response).getList();
            }
            reqActivityList();
        }, new NameValuePair[0]);
    }

    /**
     * 获取秒杀的列表接口
     */
    private void flashSaleRecommend() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_FLASHSALE_RECOMMEND, FlashSaleResp.class, (isOk, response) -> {
            if (!isAdded() || isDetached()) {
                return;
            }
            if (isOk) {
                FlashSaleResp resp = (FlashSaleResp) response;

                if (resp != null) {
                    // Remaining time is in seconds and is multiplied by 1000 below. A zero value
                    // leaves any existing timer untouched and only updates the seckill list.
                    long remainingTime = resp.getRemainingTime();
                    if (0L != remainingTime) {
                        // The previous timer is cancelled so two timers don't write to the same
                        // countdown views.
                        if (null != mCountDownTimer) {
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                        }
                        // Ticks once per second. Example: remainingTime 3661 gives 3,661,000 ms,
                        // and the first tick passes about 3661 seconds to createTimeBean.
                        mCountDownTimer = new CountDownTimer(remainingTime * 1000L, 1L * 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks that arrive after the fragment leaves its activity are
                                // skipped.
                                if (getActivity() != null) {
                                    long timeInMillis = millisUntilFinished / 1000L;
                                    TimeBean currentTimeBean = TimeUtils.createTimeBean(timeInMillis);
                                    mTvHour.setText(currentTimeBean.getHour());
                                    mTvMinue.setText(currentTimeBean.getMin());
                                    mTvSecond.setText(currentTimeBean.getSec());
                                }
                            }

                            @Override
                            public void onFinish() {
                                // The display is set to zero when the countdown ends.
                                if (getActivity() != null) {
                                    TimeBean currentTimeBean = TimeUtils.createTimeBean(0);
                                    mTvHour.setText(currentTimeBean.getHour());
                                    mTvMinue.setText(currentTimeBean.getMin());
                                    mTvSecond.setText(currentTimeBean.getSec());
                                }
                            }
                        };
                        mCountDownTimer.start();
                    }
                    // A null list leaves the seckill section as it was, while an empty list hides
                    // it in setSeckllData.
                    if (resp.getList() != null) {
                        setSeckllData(resp.getList());
                    }
                }
            }
        }, new NameValuePair[0]);
    }

    /**
     * 获取商品列表的第一页
     */
    private void reqActivityList() {

        NetworkManager.getInstance().get(api, ShopListEntity.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object response) {
                // If the fragment is gone, the loading flags are still cleared so a later loadData
                // or loadMore isn't blocked.
                if (!isAdded() || isDetached() || recyclerView == null) {
                    isLoading = false;
                    hideProgress();
                    isRefresh = false;
                    return;
                }
                if (isOk) {
                    ShopListEntity listEntity = (ShopListEntity) response;
                    // The adapter is attached to the list only once a first page has succeeded,
                    // and it is reattached on each first-page response.
                    recyclerView.setAdapter(adapter);
                    adapter.releaseTimers();
                    adapter.setBannersAndItems(listEntity.getBannerInfos(), listEntity.getList());
                    // The insert items are null unless the cid "0" path fetched them.
                    adapter.setInsertItems(insertItemBeans);
                    isEnd = listEntity.isEnd();
                    wp = listEntity.getWp();
                    adapter.setEnd(isEnd);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.toString());
                }
                // The flags are cleared and the pull header is closed on both success and failure.
                isLoading = false;
                hideProgress();
                isRefresh = false;
                if (ptrFrameLayout != null) {
                    ptrFrameLayout.refreshComplete();
                }
            }
        }, new ParamPair("type", "" + type), new ParamPair("sortBy", sort), new ParamPair("categoryId", cid));

    }

    private void loadMore() {
        // Only one list request runs at a time. A pending first-page request blocks paging, but
        // loadData can supersede a pending page.
        if (isLoading) return;
        isLoading = true;
        isLoadingMore = true;
        // Captures the current generation so the response can tell whether a newer first-page load
        // has started since.
        final int gen = listGen;
        showProgress();
        NetworkManager.getInstance().get(api, ShopListEntity.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object response) {
                // A stale response returns without touching any flags, because the newer
                // first-page request now owns isLoading.
                if (gen != listGen) {
                    return;
                }
                isLoadingMore = false;
                if (context == null) {
                    return;
                }
                if (isOk) {
                    if (recyclerView == null) {
                        isLoading = false;
                        hideProgress();
                        return;
                    }
                    ShopListEntity listEntity = (ShopListEntity) response;
                    // Appends to the existing items rather than replacing them. wp and isEnd then
                    // move the cursor forward.
                    adapter.appendItems(listEntity.getList());
                    isEnd = listEntity.isEnd();
                    wp = listEntity.getWp();
                    adapter.setEnd(isEnd);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.toString());
                }
                isLoading = false;
                hideProgress();
                if (ptrFrameLayout != null) {
                    ptrFrameLayout.refreshComplete();
                }
            }
        }, new ParamPair("type", "" + type), new ParamPair("wp", wp), new ParamPair("sortBy", sort), new ParamPair("categoryId", cid));
    }



    /**
     * 获取红单/包邮的列表
     */
    private void getRedList() {

            // Failures show the server message as a toast and leave the red section in its
            // previous state.
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_COUPON_INDEX
                    , ZyRedItemListEntity.class, (isOk, response) -> {
                        if (isAdded() && !isDetached()) {
                            if (isOk) {
                                dealRedList(((ZyRedItemListEntity) response).getList());
                            } else {
                                showToast(response.toString());
                            }
                        }
                    }, new NameValuePair[0]);

    }


    private void dealRedList(List<ZyRedBean> beanList) {
        // A null or empty list hides the section. Otherwise a new horizontal adapter replaces the
        // old one on every response.
        if (beanList == null || beanList.size() < 1) {
            llRedMain.setVisibility(View.GONE);
        } else {
            llRedMain.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            redAdapter = new ZyRedIndexAdapter(context, beanList);
            redAdapter.setShowRed(true);
            redRecyclerView.setLayoutManager(manager);
            redRecyclerView.setAdapter(redAdapter);
            redAdapter.notifyDataSetChanged();
        }
    }

    private void setSeckllData(List<FlashSaleResp.ListEntity> listEntities) {
        // Same pattern as dealRedList: a non-empty list installs a new horizontal adapter, and
        // anything else hides the block.
        if (listEntities != null && listEntities.size() > 0) {
            mLlSeckillItem.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSeckillAdapter = new SeckillAdapter(context, listEntities);
            mSeckillRecyclerView.setLayoutManager(manager);
            mSeckillRecyclerView.setAdapter(mSeckillAdapter);
            mSeckillAdapter.notifyDataSetChanged();
        } else {
            mLlSeckillItem.setVisibility(View.GONE);
        }
    }

    /**
     * 处理banner的函数
     */
    public void dealBanner(List<BannerInfo> beanList) {
        if (beanList == null || beanList.size() <= 0) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.VISIBLE);
            // The height is two grid cells plus one blank, with each cell being a fifth of the
            // width left after the blank. Example: 1080 px wide and dpToPx(20) = 60 gives (1080 -
            // 60) / 5 = 204 and a height of 204 * 2 + 60 = 468. The integer division truncates.
            int screanWidth = ScreenUtils.getInstance(context).getScreenWidth();
            int blankWidth = ScreenUtils.getInstance(context).dpToPx(20);
            int gridWidth = (screanWidth - blankWidth) / 5;
            int bannerHeight = gridWidth * 2 + blankWidth;
            mBannerView.setLayoutParams(new LinearLayout.LayoutParams(screanWidth, bannerHeight));
            mBannerView.setAdapter(new BannerAdapter<BannerInfo>(beanList) {
                @Override
                public void bindImage(SimpleDraweeView view, BannerInfo bannerInfo) {
                    bindBannerImage(view, bannerInfo);

                }

                public void bindBannerImage(SimpleDraweeView view, BannerInfo bannerInfo) {
                    // Banners with an empty image source get no image request.
                    if (!TextUtils.isEmpty(bannerInfo.getImageSrc())) {
                        FrescoUtils.loadImage(view, bannerInfo.getImageSrc());
                    }
                }

                @Override
                public void onItemClicked(int position, BannerInfo data) {
                    handleBannerClick(position, data);
                }


                public void handleBannerClick(int position, BannerInfo bean) {
                    // The base click handling always runs. Routing and the click tracking event
                    // with the banner link happen only for a non-null item.
                    super.onItemClicked(position, bean);
                    if (bean != null) {
                        UIHelper.routeAny(IndexItemFragment.this.context, bean.getLink());
                        EventTracker.putSingleParam(IndexItemFragment.this.context, "ziying_banner_click", "link", bean.getLink());
                    }
                }
            });
        }
    }



    /**
     * 收到刷新广播时重新加载列表
     */
    class IndexItemReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads only while the fragment is attached and visible. A broadcast received while
            // hidden is dropped, and since isDataLoad is already set, becoming visible later does
            // not reload either.
            if (intent != null) {
                if ("refresh_index_item_action".equals(intent.getAction())) {
                    if (adapter != null && isAdded() && !isDetached() &&
                            getUserVisibleHint()) {
                        loadData();
                    }
                }
            }

        }
    }

    public void bindBotTagData(List<BotTagItem> list, final String url) {
        // A null list returns early and leaves the tag row hidden.
        if (list == null) {
            return;
        }
        llTags.setVisibility(View.VISIBLE);
        // Only sizes 1 to 4 are handled. An empty list or more than four items makes the container
        // visible but leaves each slot's earlier visibility and content unchanged.
        if (list.size() == 1) {
            llTag01.setVisibility(View.VISIBLE);
            llTag02.setVisibility(View.GONE);
            llTag03.setVisibility(View.GONE);
            llTag04.setVisibility(View.GONE);
            setView(tv01, sdv1, list.get(0).getTitle(), list.get(0).getIcon());
        } else if (list.size() == 2) {
            llTag01.setVisibility(View.VISIBLE);
            llTag02.setVisibility(View.VISIBLE);
            llTag03.setVisibility(View.GONE);
            llTag04.setVisibility(View.GONE);
            setView(tv01, sdv1, list.get(0).getTitle(), list.get(0).getIcon());
            setView(tv02, sdv2, list.get(1).getTitle(), list.get(1).getIcon());
        } else if (list.size() == 3) {
            llTag01.setVisibility(View.VISIBLE);
            llTag02.setVisibility(View.VISIBLE);
            llTag03.setVisibility(View.VISIBLE);
            llTag04.setVisibility(View.GONE);
            setView(tv01, sdv1, list.get(0).getTitle(), list.get(0).getIcon());
            setView(tv02, sdv2, list.get(1).getTitle(), list.get(1).getIcon());
            setView(tv03, sdv3, list.get(2).getTitle(), list.get(2).getIcon());
        } else if (list.size() == 4) {
            llTag01.setVisibility(View.VISIBLE);
            llTag02.setVisibility(View.VISIBLE);
            llTag03.setVisibility(View.VISIBLE);
            llTag04.setVisibility(View.VISIBLE);
            setView(tv01, sdv1, list.get(0).getTitle(), list.get(0).getIcon());
            setView(tv02, sdv2, list.get(1).getTitle(), list.get(1).getIcon());
            setView(tv03, sdv3, list.get(2).getTitle(), list.get(2).getIcon());
            setView(tv04, sdv4, list.get(3).getTitle(), list.get(3).getIcon());
        }


        // The whole container routes to one shared url, so individual tags are not distinguished
        // on click.
        llTags.setOnClickListener(v -> UIHelper.routeAny(context, url));
    }

    /**
     * The parameter named link is the icon image address loaded into the drawee.
     */
    private void setView(TextView tv, SimpleDraweeView sdv, String title, String link) {
        tv.setText(title);
        FrescoUtils.loadImage(sdv, link);
    }


    /**
     * 处理七天
     */
    private void dealSevenTag(final SevenReturnEntity evenEntity) {
        // Fills the right-side block and makes it open the entity's help link when tapped.
        tvLessTime.setText(evenEntity.getTip());
        FrescoUtils.loadImage(ivLogo, evenEntity.getIcon());

        llMain.setOnClickListener(v -> UIHelper.routeAny(context, evenEntity.getHelpLink()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled here because its ticks write into views. rootView itself stays
        // cached for the next onCreateView.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter timers, unbinds the views and unregisters the receiver, matching
        // the setup done once in onCreateView.
        if (adapter != null) {
            adapter.releaseTimers();
        }
        if (unbind != null) {
            unbind.unbind();
        }
        if (context != null) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        }
    }


    private void showTipDialog(SevenAlertEntity alertEntity) {
        // The dialog is shown only for type 1, only when the alert has a non-empty expiry time,
        // and at most once for each distinct formatYearMonth value of the current time.
        String time = PrefsUtils.getString("last_open_seven_alert_time", "");
        if (alertEntity != null && !TextUtils.isEmpty(alertEntity.getExpiredTime())
                && !TimeUtils.formatYearMonth(System.currentTimeMillis()).equals(time) && type == 1) {
            // The marker is stored before the dialog is shown, so dismissing it or leaving the
            // page still counts as shown for that period.
            PrefsUtils.putString("last_open_seven_alert_time", TimeUtils.formatYearMonth(System.currentTimeMillis()));

            final Dialog dialog = new Dialog(context, R.style.pop_style_01);
            // This local rootView is the dialog's own view and shadows the fragment field.
            View rootView = LayoutInflater.from(context).inflate(R.layout.hs_dialog_read_normal, null);
            dialog.setContentView(rootView);

            ImageView ivTop = (ImageView) rootView.findViewById(R.id.iv_top_image);
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_content);
            TextView tvContinue = (TextView) rootView.findViewById(R.id.tv_continue);

            ivTop.setImageResource(R.drawable.ic_seven_logo);
            tvTitle.setText(alertEntity.getTitle());
            tvDesc.setText(alertEntity.getSubtitle());
            // The expiry time is appended directly after the content text.
            tvTime.setText(alertEntity.getContent() + alertEntity.getExpiredTime());
            tvContinue.setText("立即使用");

            // The button only dismisses the dialog and does not route anywhere.
            tvContinue.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }


    }

}

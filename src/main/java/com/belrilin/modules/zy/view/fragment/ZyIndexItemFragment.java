/*
 * Shows one category's shop activities in a pull-to-refresh RecyclerView. The first page loads
 * lazily, once the fragment is both visible and past onActivityCreated, and later pages are
 * requested with the cursor the server returns. The category id comes from the arguments; cid 0
 * also loads banner and hot-top sections, and cid 100 turns on an adapter flag. A shared isLoading
 * flag keeps refresh and load-more from overlapping. Scroll states go to the listener passed to
 * getInstance, and EventBus events trigger a hot-top reload or a scroll-to-top or refresh.
 */
package com.belrilin.modules.zy.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrilin.event.BindEventBus;
import com.belrilin.event.ResetEvent;
import com.belrilin.listener.OnRecyclerViewScrollStateChange;
import com.belrilin.modules.zy.entity.IndexHotTopResp;
import com.belrilin.modules.zy.entity.ShopListEntity;
import com.belrilin.modules.zy.view.adapter.ZyIndexAdapter;
import com.velvovan.bean.ZyBannerResp;
import com.velvovan.bean.ZyItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class ZyIndexItemFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ZyIndexAdapter adapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * 预览使用的cid
     */
    public static final int PREVIEW_CID = 100;

    /**
     * 首页使用的cid
     */
    public static final int INDEX_CID = 0;
    private ImageView ivTop;

    private View rootView;
    /**
     * 判断activity是否create
     */
    private boolean isActivityCreated;
    /**
     * 判断当前fragment是否可见
     */
    private boolean isVisibleToUser;

    /**
     * 防止重复加载数据
     */
    private boolean isDataLoad;


    /**
     * Set before either list request starts and cleared in its callback only while the fragment is
     * alive; it blocks loadData and loadMore from running at the same time.
     */
    private boolean isLoading;
    /**
     * Paging cursor taken from the last response's wp and sent as wp by loadMore; it is null
     * before the first load.
     */
    private String cursor;

    private int cid = 0;
    /**
     * Set only by getInstance and not kept in the arguments, so an instance built any other way
     * has it null and skips scroll forwarding.
     */
    private OnRecyclerViewScrollStateChange scrollStateChange;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument falls back to 0, which is INDEX_CID.
            cid = bundle.getInt("bundle_cid", 0);
        }
    }

    /**
     * 获取实例
     */
    public static ZyIndexItemFragment getInstance(int cid,OnRecyclerViewScrollStateChange scrollStateChange) {
        ZyIndexItemFragment fragment = new ZyIndexItemFragment();
        Bundle args = new Bundle();
        args.putInt("bundle_cid", cid);
        fragment.setArguments(args);
        fragment.scrollStateChange = scrollStateChange;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view caching as the parent fragment: inflate once, and on later calls detach
        // the view from its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.zy_fragment_index_item, container, false);
            initView();
            tryLoadData();
        } else {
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
        this.isActivityCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Loads at most once, the first time both flags are true; isActivityCreated also ensures
     * initView has run, because onActivityCreated follows onCreateView. For example, an off-screen
     * page gets onActivityCreated while isVisibleToUser is still false, and it loads only when
     * setUserVisibleHint(true) arrives as the user swipes to it.
     */
    private void tryLoadData() {
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            loadData();
            isDataLoad = true;
        }
    }

    @Subscribe
    public void onRecive(Object event) {
        if (event instanceof ZyItemBean) {
            // Only the index page reloads hot-top when a ZyItemBean is posted.
            if (cid == INDEX_CID) {
                loadHotTop();
            }
        }
        if(event instanceof ResetEvent){
            // Only the visible page reacts: if it is scrolled it jumps to the top, and if it is
            // already at the top it reloads and shows the refresh header.
            if(isVisibleToUser){
                if(recyclerView.computeVerticalScrollOffset()>0){
                    recyclerView.scrollToPosition(0);
                }else{
                    loadData();
                    ptrClassicFrameLayout.autoRefresh();
                }
            }
        }
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(context);
        adapter = new ZyIndexAdapter(context);
        if (cid == PREVIEW_CID) {
            adapter.setEnabled(true);
        }
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        });
        ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed when the list has no children, or when the first item is both
                // first visible and flush with the top; for example, a first item at top -10
                // blocks the pull.
                return adapter == null || layoutManager.getChildCount() == 0 ||
                        (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 &&
                                layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        ivTop = (ImageView) rootView.findViewById(R.id.iv_to_top);
        ivTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change, including returns to idle, is forwarded so the parent
                // can slide its cart button.
                if(scrollStateChange!=null){
                    scrollStateChange.setScrollState(newState);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        checkBackTop();
    }

    private void checkBackTop() {
        // Shows the back-to-top button once the vertical scroll offset exceeds the app's span
        // width, in pixels.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }


    private void loadData() {
        if (!isLoading) {
            isLoading = true;
            adapter.releaseTimers();
            NetworkManager.getInstance().get(ApiUrls.API_V2_SQB_ACTIVITY_LIST, ShopListEntity.class, (isSuccess, data) -> {
                if (isFragmentAlive()) {
                    if (isSuccess) {
                        ShopListEntity resp = (ShopListEntity) data;
                        cursor = resp.getWp();
                        // The end flag is passed to the adapter, and the wp cursor stored above
                        // feeds the next loadMore.
                        adapter.setEnd(resp.isEnd());
                        // setItems replaces the whole list, unlike addItems in loadMore.
                        adapter.setItems(resp.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(data.toString());
                    }
                    isLoading = false;
                    // The pull header is closed whether the request succeeded or failed.
                    ptrClassicFrameLayout.refreshComplete();
                }
            }, new NameValuePair[]{new ParamPair("categoryId", String.valueOf(cid))});
            // The banner and hot-top requests start alongside the list and are not guarded by
            // isLoading, so repeated refreshes repeat them as well.
            if (cid == INDEX_CID) {
                loadBannerData();
                loadHotTop();
            }
        }
    }

    /**
     * 首页数据
     */
    private void loadBannerData() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_BANNER_LIST, ZyBannerResp.class, (isSuccess, data) -> {
            // Uses isDetached and isAdded instead of isFragmentAlive; a failure also shows the
            // network error cover.
            if (!isDetached() && isAdded()) {
                if (isSuccess) {
                    ZyBannerResp zyBannerResp = (ZyBannerResp) data;
                    adapter.setBanner(zyBannerResp);
                    adapter.notifyDataSetChanged();
                } else {
                    showNetErrorCover();
                    showToast(data.toString());
                }
            }
        }, new NameValuePair[0]);
    }

    /**
     * 热门频道
     */
    private void loadHotTop() {
        NetworkManager.getInstance().get(ApiUrls.API_V2_SQB_INDEX_TOPINFO, IndexHotTopResp.class, (isSuccess, data) -> {
            if (isFragmentAlive()) {
                if (isSuccess) {
                    IndexHotTopResp indexHotTopResp = (IndexHotTopResp) data;
                    adapter.setHotTop(indexHotTopResp);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.toString());
                }
            }
        }, new NameValuePair[0]);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            adapter.releaseTimers();
            NetworkManager.getInstance().get(ApiUrls.API_V2_SQB_ACTIVITY_LIST, ShopListEntity.class, (isSuccess, data) -> {
                if (isFragmentAlive()) {
                    if (isSuccess) {
                        ShopListEntity resp = (ShopListEntity) data;
                        cursor = resp.getWp();
                        adapter.setEnd(resp.isEnd());
                        // Appends the new page to the items already shown.
                        adapter.addItems(resp.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(data.toString());
                    }
                    isLoading = false;
                    // A pull started while this request was in flight found isLoading set, so its
                    // loadData did nothing; it runs now, once isLoading has been cleared, so the
                    // refresh can complete.
                    if (ptrClassicFrameLayout.isRefreshing()) {
                        loadData();
                    }
                }
            }, new NameValuePair[]{new ParamPair("wp", cursor), new ParamPair("categoryId", String.valueOf(cid))});
        }
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Called in onDestroy rather than onDestroyView, because the adapter lives with the
            // cached view for the fragment's whole life.
            adapter.destroy();
        }
    }
}

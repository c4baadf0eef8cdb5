/*
 * Lists the items the user has browsed, paging through item ids kept in a local history store and
 * fetching their details from the server. loadData reads the next page of ids at offset `offsets`,
 * posts them, and either replaces or appends the adapter's list depending on isLoadMore.
 * Pull-to-refresh resets paging state and bumps requestSeq so answers to older requests are
 * dropped. Scrolling near the list end loads the next page, and scrolling up past the third item
 * shows a back-to-top button.
 */
package com.lorridor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.adapter.ItemActivityListAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.database.history.HistoryItemDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.HistoryItemResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 浏览历史
 */
public class ItemHistoryFragment extends BaseFragment {

    /**
     * The page size for id lookups, which also decides when the history has ended.
     */
    private static final int PAGE_COUNT = 20;

    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager slm;
    private ItemActivityListAdapter adapter;
    private TextView tvEmpty;
    private ImageView ivBackToTop;

    /**
     * The count of ids already requested, used as the offset for the next page.
     */
    private int offsets = 0;
    /**
     * Set when a page returns fewer than PAGE_COUNT ids or none at all, and loadData stays a no-op
     * until a refresh clears it.
     */
    private boolean isEnd;
    private boolean isLoading;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * False means the next response replaces the list (first load or refresh); true means it
     * appends.
     */
    private boolean isLoadMore = false;
    /**
     * Incremented on each refresh; a response carrying an older value is ignored.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built and the first page is requested only on the first call; later calls
        // reuse the cached root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
            isLoadMore = false;
            offsets = 0;
            initViews(rootView);
            loadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        // Delegates to loadData, so its isLoading and isEnd guards decide whether anything
        // happens.
        loadData();
    }

    private void initViews(View rootView) {
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        tvEmpty.setVisibility(View.GONE);
        ivBackToTop = (ImageView) rootView.findViewById(R.id.iv_back_top);
        ivBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBackToTop.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(0);
                // The smooth scroll is followed 600 ms later by a direct jump to position 0, so
                // the list lands at the top even if the animation has not finished by then.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 600);
            }
        });
        ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        slm = new LinearLayoutManager(getActivity());
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                boolean ret = false;
                if (adapter.getItemCount() >= 1) {
                    int firstVisibleItemPosition = slm.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition == 0) {
                        View childAt = slm.findViewByPosition(0);
                        if (childAt != null && childAt.getTop() == 0) {
                            ret = true;
                        } else {
                            ret = false;
                        }
                    } else {
                        ret = false;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offsets = 0;
                isEnd = false;
                isLoadMore = false;
                // Marks any request still in flight as stale, so its callback returns early
                // without touching state.
                requestSeq++;
                // Cleared so the stale request's isLoading flag cannot block this refresh's
                // loadData.
                isLoading = false;
                loadData();
            }
        });

        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);

        recyclerView.setLayoutManager(slm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int index = slm.findFirstVisibleItemPosition();
                // 接近列表末尾时加载下一页
                if (!isLoading && !isEnd && slm.findLastVisibleItemPosition() > adapter.getItemCount() - 3) {
                    isLoadMore = true;
                    loadData();
                }
                // The first visible position is passed on so onScroll can decide whether to show
                // the back-to-top button.
                onScroll(index, dy);
            }
        });

        //初始化adapter
        adapter = new ItemActivityListAdapter(getActivity());
        adapter.setShowTodayTag(true);
        adapter.setShowTimeHeaders(true);

        recyclerView.setAdapter(adapter);
    }

    public ItemActivityListAdapter getAdapter() {
        return adapter;
    }

    private void loadData() {
        // The guard prevents overlapping page requests and any request past the end.
        if (isLoading || isEnd) {
            return;
        }
        isLoading = true;
        // The current sequence number is captured here so the callback can tell whether a refresh
        // happened meanwhile.
        final int seq = requestSeq;
        // The next page of ids is read from the local history store, starting `offsets` ids in.
        final List<String> ids = HistoryItemDao.getInstance().getIdsPage(PAGE_COUNT, offsets);
        if (ids != null && ids.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            RequestParams requestParams2 = new RequestParams();
            // The ids are sent as one parameter in Arrays.toString form, bracketed and
            // comma-separated.
            requestParams2.put("ids", Arrays.toString(ids.toArray()));
            NetworkManager.getInstance().requestAsync(ApiUrls.API_1_ITEM_HISTORY, HttpType.POST, HistoryItemResp.class,
                    new NetworkCallback() {
                        @Override
                        public void onResponse(boolean success, Object response) {
                            if (seq != requestSeq) {
                                return;
                            }
                            if (success) {
                                hideNetErrorCover();
                                HistoryItemResp historyItemResp = (HistoryItemResp) response;
                                // A short page ends paging; for example, 13 ids against a page
                                // size of 20 sets isEnd.
                                isEnd = ids.size() < PAGE_COUNT;
                                adapter.setNoMoreData(isEnd);
                                // A first page or refresh replaces the list whenever the response
                                // has a list; a later page appends only a non-empty one.
                                if (historyItemResp.getCouponItems() != null && (!isLoadMore || historyItemResp.getCouponItems().size() > 0)) {
                                    for (CouponItem couponItem : historyItemResp.getCouponItems()) {
                                        // Each returned item takes its publish time from the local
                                        // history store before it reaches the adapter.
                                        HistoryItemDao.getInstance().loadPublishTime(couponItem);
                                    }

                                    if (!isLoadMore) {
                                        adapter.setCouponList(historyItemResp.getCouponItems());
                                    } else {
                                        adapter.appendCouponList(historyItemResp.getCouponItems());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The offset advances by the number of ids sent, not by the number
                                // of items returned, so ids the server omits are not requested
                                // again.
                                offsets += ids.size();
                            } else {
                                // On failure the offset stays put, so the next scroll or refresh
                                // retries the same page.
                                showNetErrorCover();
                                showToast(response.toString());
                            }
                            isLoading = false;
                            // Reached on both success and failure, so the pull-to-refresh header
                            // always closes.
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }, requestParams2.toList());
        } else {
            // With no ids left, paging ends without a network call.
            isEnd = true;
            isLoading = false;
            // The empty message appears only when the adapter holds no items; otherwise the list
            // already shown stays.
            if (adapter.getCouponCount() < 1) {
                adapter.setNoMoreData(isEnd);
                tvEmpty.setText(R.string.empty_no_goods);
                tvEmpty.setVisibility(View.VISIBLE);
            }
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    public void onScroll(int firstVisibleItem, int dy) {
        // The button shows only while scrolling up (dy below 0) with the first visible item beyond
        // position 2; any other scroll hides it.
        if (dy < 0 && firstVisibleItem > 2) {
            ivBackToTop.setVisibility(View.VISIBLE);
        } else {
            ivBackToTop.setVisibility(View.GONE);
        }
    }
}

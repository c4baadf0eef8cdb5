/*
 * Shows one category's coupon list as a paged two-column grid loaded from the network, with a sort
 * bar that re-requests the list in another order. The category id travels in the fragment
 * arguments and becomes catId in onCreate. The first page loads only once the view exists, the
 * activity is created and the fragment is visible (tryLoadData). loadData and reloadData hand
 * their responses to setDataView, which replaces the adapter contents, while loadMore appends the
 * next page using the wp cursor from the last response. The shared isLoading flag keeps loadData
 * and loadMore from overlapping. Broadcasts and EventBus events trigger reloads either at once or
 * on the next onResume.
 */
package com.lorridor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrilin.event.CodeMessageEvent;
import com.belrilin.event.ClearEvent;
import com.belrilin.event.StringValueEvent;
import com.belrilin.listener.OnRecyclerViewScrollStateChange;
import com.belrilin.modules.coupon.view.adapter.DoubleItemAdapter;
import com.belrilin.ui.dialog.MainSortBarView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.MoreMenu;
import com.lorridor.bean.TagBar;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeCouponFragment extends BaseListFragment {

    /**
     * Menu entries from the TagBar, handed to the adapter again on every successful first-page
     * response.
     */
    private List<MoreMenu> listDatas;
    /**
     * The "wp" value from the latest response, sent back by loadMore to fetch the page after it.
     */
    private String paginationCursor;
    /**
     * Flipped between "2" and "3" on each discount-tab click before it is sent as the sort
     * parameter.
     */
    private String discountSortType = SORT_STATUS_PRICE_ASC;
    /**
     * Set to SORT_HOT by the price and new tabs, and reused by doRefresh when the price tab is
     * selected.
     */
    private String priceSortType = SORT_STATUS_PRICE_ASC;
    /**
     * Index of the selected sort tab (0 integrated, 1 discount, 2 price, 3 new); doRefresh
     * switches on it.
     */
    private int currentSelectPosition;
    private DrawableCenterTextView dtvDiscount, dtvPrice, dtvNew;
    private GridLayoutManager layoutManager;
    private DoubleItemAdapter adapter;
    /**
     * Index passed in by getInstance; a matching StringValueEvent hands it to reloadData.
     */
    private int position;
    private boolean isRefresh;
    /**
     * Set when a request starts and cleared in every response path, including the early return for
     * a detached fragment.
     */
    private boolean isLoading;
    /**
     * Becomes true after the first loadData response, even a failed one, so tryLoadData never
     * starts the first load twice.
     */
    private boolean isDataLoad;
    private String catId;
    private TextView tvIntegrated;
    /**
     * Last tab index chosen in resortRecyclerView; each response callback passes it to setDataView
     * for the adapter's sort bar.
     */
    private int currentSortId;
    private View sortBar;
    private int requestUrl = ApiUrls.API_7_INDEX_INDEX;
    /**
     * Sort parameter last sent by resortRecyclerView, reused when a StringValueEvent asks for a
     * reload; it starts equal to SORT_JX.
     */
    private String currentSortStr = "6";

    /**
     * Values sent as the "sort" request parameter: SORT_HOT by the price and new tabs' flows,
     * SORT_NEW by the new tab, SORT_JX by loadData and the integrated tab.
     */
    public static final String SORT_HOT = "8";
    public static final String SORT_NEW = "7";

    public static final String SORT_JX = "6";

    /**
     * Statuses read by checkSortStatus to choose the arrow drawable; SORT_STATUS_NONE has the same
     * value as SORT_JX.
     */
    public static final String SORT_STATUS_NONE = "6";  //  不排序
    public static final String SORT_STATUS_DEF = "def";  //  默认, 不排序箭头
    public static final String SORT_STATUS_DISCOUNT_DESC = "1"; //  折扣降序
    public static final String SORT_STATUS_DISCOUNT_ASC = "5"; //  折扣升序
    public static final String SORT_STATUS_PRICE_DESC = "3"; //  价格降序
    public static final String SORT_STATUS_PRICE_ASC = "2"; //  价格升序

    private OnRecyclerViewScrollStateChange onScrollListener;

    /**
     * A catId equal to this puts the adapter into selectable "like" mode and keeps the floating
     * sort bar hidden.
     */
    public static final String ITEM_LIKE_TYPE = "-2";

    /**
     * Only the category id goes into the arguments bundle; the menu list, position and scroll
     * listener are written straight into fields of the new instance.
     */
    public static HomeCouponFragment getInstance(TagBar tagBar, int position, OnRecyclerViewScrollStateChange onScrollListener) {
        HomeCouponFragment homeCouponFragment = new HomeCouponFragment();
        homeCouponFragment.listDatas = tagBar.getList();
        homeCouponFragment.position = position;
        homeCouponFragment.onScrollListener = onScrollListener;
        Bundle bundle = new Bundle();
        bundle.putString("cat", tagBar.getId());
        homeCouponFragment.requestUrl = ApiUrls.API_7_INDEX_INDEX;
        homeCouponFragment.setArguments(bundle);
        return homeCouponFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getString("cat");
        }
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    private boolean isActivityCreated;


    /**
     * Marks the activity as created and retries the first load, covering the case where the
     * fragment became visible earlier.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    /**
     * All three conditions must hold; for example, if the visible hint arrives first, the load
     * waits until onActivityCreated sets its flag.
     */
    private void tryLoadData() {
        if (isActivityCreated && isVisibleToUser && !isDataLoad) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_coupon, container, false);
            ButterKnife.bind(this, rootView);
            EmptyFrameLayout emptyFrameLayout = (EmptyFrameLayout) rootView.findViewById(R.id.empty_layout);
            setEmptyLayout(emptyFrameLayout);
            initViews(rootView);
            receiver = new HomeCouponReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("refresh_main_item_action");
            intentFilter.addAction("refresh_index_list_action");
            // The receiver is registered only on the first inflation and unregistered in
            // onDestroy.
            getContext().registerReceiver(receiver, intentFilter);
        } else {
            // A reused root view may still be attached to the old container, and Android refuses
            // to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // The adapter is created only once, so the first-load attempt here happens only when the
        // view is first built.
        if (adapter == null) {
            adapter = new DoubleItemAdapter(context);
            recyclerView.setAdapter(adapter);
            tryLoadData();
        }

        return rootView;
    }

    private boolean isEnd;

    /**
     * Turns a first-page or re-sort response into the list. If the fragment is no longer attached
     * or is stopped, it only clears the loading state. On success it replaces the items and resets
     * the sort bar; on failure it shows the error cover and a toast.
     */
    private void setDataView(boolean success, Object data, int sortId) {
        if (!isAdded() || isDetached() || isStop() || adapter == null) {
            isLoading = false;
            hideProgress();
            return;
        }

        if (success) {
            hideNetErrorCover();
            CouponItemResp couponItemResp = (CouponItemResp) data;
            // isEnd is read by the scroll listener to stop further loadMore calls.
            isEnd = couponItemResp.isEnd();
            paginationCursor = couponItemResp.getWp();
            adapter.setMenus(listDatas);
            if (couponItemResp.getCouponItems() != null && couponItemResp.getCouponItems().size() > 0) {
                adapter.setSourceTag("first" + catId);
                List<CouponItem> items = couponItemResp.getCouponItems();
                adapter.setSortBar(sortId, catId);

                // In the like category the sort bar is turned off (-1) and items become
                // selectable, overriding the setSortBar call just above.
                if (!TextUtils.isEmpty(catId) && catId.equals(HomeCouponFragment.ITEM_LIKE_TYPE)) {
                    adapter.setSelectable(true);
                    adapter.setSourceTag("like");
                    adapter.setSortBar(-1, catId);
                }

                adapter.setItems(items);
                adapter.setEnd(isEnd);
            } else {
                // An empty page removes the in-list sort bar and hides the floating copy.
                adapter.setSortBar(-1, catId);
                sortBar.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            scrollToTopAndRefresh();
        } else {
            showNetErrorCover();
            // On failure data is turned into the toast text with toString, so it must be non-null.
            showToast(data.toString());
        }

        // Runs on both success and failure, so a failed request does not block later loads.
        hideProgress();
        isLoading = false;
    }


    /**
     * Binds the header views and builds the grid. It also wires the scroll listener that drives
     * paging and the floating sort bar, and maps each sort tab to its index for
     * resortRecyclerView.
     */
    private void initViews(View rootView) {
        ivBackTop = (ImageView) rootView.findViewById(R.id.iv_back_top);
        ivBackTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            // Besides scrolling to the top, tells the host page through the
            // "action_expand_index_page" broadcast.
            context.sendBroadcast(new Intent("action_expand_index_page"));
        });
        sortBar = rootView.findViewById(R.id.ll_sort_bar);
        tvIntegrated = (TextView) rootView.findViewById(R.id.tv_integrated);
        tvIntegrated.setSelected(true);
        currentSelectPosition = 0;

        dtvDiscount = (DrawableCenterTextView) rootView.findViewById(R.id.tv_discount);
        dtvPrice = (DrawableCenterTextView) rootView.findViewById(R.id.tv_price);
        dtvNew = (DrawableCenterTextView) rootView.findViewById(R.id.tv_new);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With two spans per row, returning 2 gives an item the full width and returning 1 gives
        // it half.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 这几种条目类型占满一行
                return (65537 == adapter.getItemViewType(position) ||
                        65539 == adapter.getItemViewType(position) ||
                        65540 == adapter.getItemViewType(position)) ? 2 : 1;
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // For example, with 20 items the condition is position > 17, so loadMore fires
                // once item 18 or 19 is visible; isLoading stops repeated calls while a page is in
                // flight.
                if (!isEnd) {
                    if (adapter != null && adapter.getItemCount() > 2) {
                        // 滑动到列表最后3个 加载更多
                        if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                            loadMore();
                        }
                    }
                }

                // When the top child is the in-list MainSortBarView, the floating sortBar is shown
                // outside the like category. When the in-list bar has moved to the second child,
                // the floating bar is hidden again.
                if (recyclerView != null) {
                    if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0) instanceof MainSortBarView && !isLike()) {
                        HomeCouponFragment.this.sortBar.setVisibility(View.VISIBLE);
                    } else if (recyclerView.getChildAt(1) != null && recyclerView.getChildAt(1) instanceof MainSortBarView) {
                        if (HomeCouponFragment.this.sortBar.getVisibility() == View.VISIBLE) {
                            HomeCouponFragment.this.sortBar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes the scroll state to the listener given to getInstance.
                if (HomeCouponFragment.this.onScrollListener != null) {
                    onScrollListener.setScrollState(newState);
                }
            }
        });

        // Hidden at first; it only appears once scrolling brings the in-list sort bar to the top.
        sortBar.setVisibility(View.GONE);
        tvIntegrated.setOnClickListener(v -> {
            resortRecyclerView(0);
        });
        dtvPrice.setOnClickListener(v -> {
            resortRecyclerView(2);
        });
        dtvDiscount.setOnClickListener(v -> {
            resortRecyclerView(1);
        });
        dtvNew.setOnClickListener(v -> {
            resortRecyclerView(3);
        });
    }

    private boolean isLike() {
        return !TextUtils.isEmpty(catId) && catId.equals(HomeCouponFragment.ITEM_LIKE_TYPE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Loads the first page with sort=SORT_JX, but only when no request is in flight. The response
     * goes through setDataView with the current tab index, and isDataLoad is set whatever the
     * outcome.
     */
    public void loadData() {
        if (!isLoading) {
            isRefresh = false;
            isLoading = true;
            NetworkManager.getInstance().get(requestUrl, CouponItemResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    isDataLoad = true;
                    setDataView(success, data, currentSortId);
                }
            }, new ParamPair("cid", catId),
                    new ParamPair("sort", SORT_JX)
            );
        }
    }

    /**
     * Requests the first page with the given sort value. It sets isLoading without checking it, so
     * a tab change always sends a request; the response renders with currentSortId.
     */
    private void reloadData(int sortId, String sort) {
        isLoading = true;
        if (!isRefresh) {
        }
        isRefresh = false;
        NetworkManager.getInstance().get(requestUrl, CouponItemResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                setDataView(success, data, currentSortId);
            }
        }, new ParamPair("cid", catId),
                new ParamPair("sort", sort)
        );
    }

    /**
     * Fetches the next page with only cid and the wp cursor, and appends the items instead of
     * replacing them. It is skipped while another request runs or before the adapter exists.
     */
    private void loadMore() {
        if (!isLoading && adapter != null) {
            isLoading = true;
            NetworkManager.getInstance().get(requestUrl, CouponItemResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    // Same early return as setDataView: loading state is cleared, but nothing
                    // touches the adapter.
                    if (!isAdded() || isDetached() || isStop()) {
                        isLoading = false;
                        hideProgress();
                        return;
                    }

                    if (success && isAdded()) {
                        CouponItemResp couponItemResp = (CouponItemResp) data;
                        isEnd = couponItemResp.isEnd();
                        paginationCursor = couponItemResp.getWp();
                        // The end flag is updated even for an empty page, so the adapter and
                        // scroll listener stop paging.
                        adapter.setEnd(isEnd);
                        if (couponItemResp.getCouponItems() != null && couponItemResp.getCouponItems().size() > 0) {
                            adapter.appendItems(couponItemResp.getCouponItems());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure data is used as the toast text.
                        showToast(data.toString());
                    }
                    hideProgress();
                    isLoading = false;
                }
            }, new ParamPair("cid", catId),
                    new ParamPair("wp", paginationCursor));
        }
    }

    private HomeCouponReceiver receiver;

    /**
     * Set by the refresh_index_list_action broadcast and consumed in the next onResume.
     */
    private boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            doRefresh();
            needRefresh = false;
        }
        checkBackTop();
    }

    /**
     * For example, if getSpanWidth returned 540, the button would show once the list has scrolled
     * more than 540 px.
     */
    private void checkBackTop() {
        ivBackTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onReceive(Object obj) {
        if (obj == null) {
            return;
        }

        if (obj instanceof CodeMessageEvent) {
            CodeMessageEvent codeMessageEvent = (CodeMessageEvent) obj;
            if (catId.equals(codeMessageEvent.getMessage())) {
                // The event code is used directly as the sort tab index, 0 to 3.
                resortRecyclerView(codeMessageEvent.getCode());
            }
        }

        if (obj instanceof StringValueEvent) {
            StringValueEvent eventBusMessage = (StringValueEvent) obj;
            String cid = eventBusMessage.getValue();
            if (TextUtils.isEmpty(cid)) return;
            if (catId.equals(cid)) {
                // Reloads with the last sort value sent, so the list keeps its current order.
                reloadData(position, currentSortStr);
            }
        }

        if (obj instanceof ClearEvent) {
            if (getUserVisibleHint()) {
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (ivBackTop != null) {
            ivBackTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Repeats the request for the selected tab with its stored sort value; tab 0 goes through
     * loadData, which skips if a request is already running.
     */
    private void doRefresh() {
        isRefresh = true;
        switch (currentSelectPosition) {
            case 0:
                loadData();
                break;
            case 1:
                reloadData(1, discountSortType);
                break;
            case 2:
                reloadData(2, priceSortType);
                break;
            case 3:
                reloadData(3, SORT_NEW);
                break;
        }
    }

    /**
     * Switches the sort tab and reloads the list. currentSortId is set first because the response
     * callback reads it, and currentSelectPosition is updated last for doRefresh.
     */
    private void resortRecyclerView(int position) {
        currentSortId = position;
        if (adapter != null) {
            adapter.setSortBar(position, catId);
            adapter.notifyDataSetChanged();
        }
        switch (position) {
            case 0:
                tvIntegrated.setSelected(true);
                dtvDiscount.setSelected(false);
                dtvNew.setSelected(false);
                dtvPrice.setSelected(false);
                checkSortStatus(dtvDiscount, SORT_STATUS_DEF);
                reloadData(0, SORT_JX);
                currentSortStr = SORT_JX;
                break;
            case 1:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(true);
                dtvNew.setSelected(false);
                dtvPrice.setSelected(false);
                checkSortStatus(dtvDiscount, discountSortType);
                // Trace: on the first click the arrow is drawn for "2", the value flips to "3" and
                // sort=3 is sent. On the next click the arrow is drawn for "3", the value flips
                // back to "2" and sort=2 is sent.
                if (discountSortType.equals("2")) {
                    discountSortType = "3";
                } else {
                    discountSortType = "2";
                }
                reloadData(1, discountSortType);
                currentSortStr = discountSortType;
                break;
            case 2:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(false);
                dtvNew.setSelected(false);
                dtvPrice.setSelected(true);
                // The price tab sends SORT_HOT and stores it, so doRefresh on this tab repeats
                // sort=8.
                priceSortType = SORT_HOT;
                checkSortStatus(dtvDiscount, SORT_STATUS_DEF);
                reloadData(2, SORT_HOT);
                currentSortStr = SORT_HOT;
                break;
            case 3:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(false);
                dtvPrice.setSelected(false);
                dtvNew.setSelected(true);
                priceSortType = SORT_HOT;
                checkSortStatus(dtvDiscount, SORT_STATUS_DEF);
                reloadData(3, SORT_NEW);
                currentSortStr = SORT_NEW;
                break;
        }
        // Each re-sort starts from the top so the reloaded first page is visible.
        recyclerView.scrollToPosition(0);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        currentSelectPosition = position;
    }

    /**
     * Sets the right-hand arrow and a tag on the given view according to the status.
     * SORT_STATUS_DEF shows the neutral arrow without a tag, SORT_STATUS_NONE removes the
     * drawable, and any other value leaves the view unchanged.
     */
    private void checkSortStatus(TextView tv, String status) {
        switch (status) {
            case HomeCouponFragment.SORT_STATUS_PRICE_ASC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                tv.setTag(HomeCouponFragment.SORT_STATUS_PRICE_ASC);
                break;
            case HomeCouponFragment.SORT_STATUS_PRICE_DESC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                tv.setTag(HomeCouponFragment.SORT_STATUS_PRICE_DESC);
                break;
            case HomeCouponFragment.SORT_STATUS_DISCOUNT_ASC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                tv.setTag(HomeCouponFragment.SORT_STATUS_DISCOUNT_ASC);
                break;
            case HomeCouponFragment.SORT_STATUS_DISCOUNT_DESC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                tv.setTag(HomeCouponFragment.SORT_STATUS_DISCOUNT_DESC);
                break;
            case HomeCouponFragment.SORT_STATUS_DEF:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
                break;
            case HomeCouponFragment.SORT_STATUS_NONE:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    /**
     * Spacing for two-column item view types 65538 and 65541 only. The left-column item gets the
     * space_30px offset on its outer left edge and space_08px on its inner right edge, the
     * right-column item gets the mirror image, and both get space_16px on top.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int viewType = adapter.getItemViewType(pos);

            // 双列商品条目的间距
            if (viewType == 65538 ||
                    viewType == 65541) {
                if (spanIndex == 0) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                }
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_16px);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null && getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * For "refresh_main_item_action" it reloads at once, but only when the adapter already holds
     * items. For "refresh_index_list_action" it defers the refresh to the next onResume through
     * needRefresh.
     */
    class HomeCouponReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals("refresh_main_item_action")) {
                    if (adapter != null && adapter.getItems() != null) {
                        loadData();
                    }
                }
                if (intent.getAction().equals("refresh_index_list_action")) {
                    needRefresh = true;
                }
            }
        }
    }
}

/*
 * Shows coupon search results for one key and search type, and lets the user change sort and
 * filter. A single `params` map carries every request option. The coupon switch and the sort
 * buttons rewrite entries in it and call `loadData`, which restarts from the first page through
 * `SearchCouponPresenter`. The presenter answers the first page in `setSuperSearchResult` and
 * later pages in `setSuperSearchMoreResult`. Each response's `wp`, `endPage` and end flag feed the
 * next `loadMore`, which the scroll listener triggers near the list bottom. The fragment registers
 * with EventBus in `onCreate` and unregisters in `onDestroy`, where it also releases both
 * presenters.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.event.RefreshEvent;
import com.belrilin.modules.coupon.entity.EventHotSearch;
import com.belrilin.modules.coupon.entity.SortItemEntity;
import com.belrilin.modules.coupon.interactor.HotKeyView;
import com.belrilin.modules.coupon.interactor.SearchCouponView;
import com.belrilin.modules.coupon.presenter.HotKeyPresenter;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.modules.coupon.view.adapter.SingleItemAdapter;
import com.belrilin.modules.coupon.view.adapter.SortItemAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.SearchWord;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.network.bean.SearchHotWorldsResp;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultFragment extends BaseFragment implements HotKeyView, SearchCouponView, SortItemAdapter.OnSortItemClickListener {

    /**
     * Paging position from the last response, sent as "endPage" by `loadMore`.
     */
    private int endPage = 0;

    /**
     * Paging token from the last response; `loadData` sends it empty to start over, and `loadMore`
     * sends this value.
     */
    private String wp;
    /**
     * Last chosen sort code; the price button decides between ascending and descending from it.
     */
    private String sort = SORT_STATUS_DEF;
    /**
     * Sort code highlighted in the popup list. `reset` blanks it, so the popup shows nothing
     * selected while another sort button is active.
     */
    private String itemSort = SORT_STATUS_DEF;
    private String searchKey = "";
    private String searchType = "";
    /**
     * Set the first time the fragment becomes visible; afterwards `loadData` runs even when the
     * visible hint is false.
     */
    private boolean isDateLoad;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.switch_view)
    Switch switchView;

    @BindView(R.id.tv_sort_default)
    DrawableCenterTextView tvSortDefault;

    @BindView(R.id.tv_sort_num)
    DrawableCenterTextView tvSortNum;

    @BindView(R.id.fl_hot_search_word)
    FlowLayout flHotSearchWord;

    @BindView(R.id.tv_sort_price)
    DrawableCenterTextView tvSortPrice;

    @BindView(R.id.tv_filter_tip)
    TextView tvFilterTip;

    @BindView(R.id.ll_filter_coupon)
    LinearLayout llFilterCoupon;

    @BindView(R.id.iv_to_top)
    ImageView ivTop;

    @BindView(R.id.ll_sort_bar)
    LinearLayout llSortBar;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Inject
    HotKeyPresenter hotKeyPresent;

    @Inject
    SearchCouponPresenter searchPresent;

    private View rootView;
    private Unbinder unbinder;
    private SingleItemAdapter adapter;
    private PopupWindow popupWindow;
    private SortItemAdapter sortItemAdapter;

    /**
     * Entries persist across requests until overwritten, so the coupon switch and the sort stay in
     * effect for later loads. This map is set to null in `onDestroy`.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Once true, scrolling no longer calls `loadMore`.
     */
    private boolean isEnd;

    /**
     * Sort codes sent as the "sort" request parameter.
     */
    public final static String SORT_STATUS_DEF = "6";
    public final static String SORT_STATUS_HOT = "8";
    public final static String SORT_STATUS_PRICE_ASC = "2";
    public final static String SORT_STATUS_PRICE_DESC = "3";

    public final static String SORT_FEE = "9";
    public final static String SORT_FEE_RATE = "10";

    /**
     * When non-empty, this is sent instead of `searchKey`; `reSearch` clears it.
     */
    private String originKey;

    /**
     * Values are set on fields instead of arguments. A fragment recreated through the no-arg
     * constructor gets them back only through `onCreate`'s saved state. The "search" entry put
     * here is overwritten by `loadData` anyway.
     */
    public static SearchResultFragment getInstance(String search, String searchType, String originKey) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.params.put("searchCategory", searchType);
        searchResultFragment.params.put("search", search);
        searchResultFragment.searchType = searchType;
        searchResultFragment.originKey = originKey;
        searchResultFragment.searchKey = search;
        return searchResultFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            String searchKey = savedInstanceState.getString("search");
            String searchType = savedInstanceState.getString("searchType");
            // Saved values fill in only fields that are still empty, so values set by
            // `getInstance` take precedence.
            if (TextUtils.isEmpty(this.searchKey) && !TextUtils.isEmpty(searchKey)) {
                this.searchKey = searchKey;
            }
            if (TextUtils.isEmpty(this.searchType) && !TextUtils.isEmpty(searchType)) {
                this.searchType = searchType;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs on every view creation, and the presenters get their views before any
        // `loadData` below.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            searchPresent.setSearchCouponView(this);
            hotKeyPresent.setView(this);
        }

        // The root view is inflated and bound only once. On later calls it is detached from its
        // old parent so the container can add it again, and `initView` and `loadData` are not
        // repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_search_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            loadData();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView() {
        XsjApp.getInstance().setReferrerUrl("2_0");
        ivTop.setOnClickListener(view -> {
            recyclerView.scrollToPosition(0);
            EventBus.getDefault().post(new RefreshEvent());
        });
        // The same layout manager is used below by the scroll listener for position checks.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Requires more than 2 items. With 20 items, `getItemCount() - 3` is 17, so
                // `loadMore` fires once the last visible position is 18 or 19.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && linearLayoutManager.findLastVisibleItemPosition() > linearLayoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
        adapter = new SingleItemAdapter(context);
        adapter.setShowPrice(true);
        adapter.setSearchKeyword("super");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Toggling sets "isCoupon" to "1" or "0" and reloads from the first page with the current
        // sort.
        switchView.setOnCheckedChangeListener((compoundButton, b) -> {
            params.put("isCoupon", b ? "1" : "0");
            loadData();
            EventTracker.putSingleParam(context, "filter_click", "status", b ? "1" : "0");
        });
        // Starts selected to match `sort` being `SORT_STATUS_DEF`.
        tvSortDefault.setSelected(true);
        initSortPop();
    }

    private void checkBackTop(){
        // The back-to-top button shows once the vertical scroll offset in pixels exceeds the app's
        // span width.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHotKey(SearchHotWorldsResp searchHotWorldsResp) {
        // A null or empty word list leaves the current hot words unchanged.
        if (searchHotWorldsResp != null && searchHotWorldsResp.getHotWords() != null && searchHotWorldsResp.getHotWords().size() > 0) {
            flHotSearchWord.reset();
            for (SearchWord searchWord : searchHotWorldsResp.getHotWords()) {
                View searchContent = LayoutInflater.from(context).inflate(R.layout.search_text_item, flHotSearchWord, false);
                TextView tvSearchContent = (TextView) searchContent.findViewById(R.id.tv_search_content);
                tvSearchContent.setText(searchWord.getTitle());
                // A tapped word is posted as an `EventHotSearch` event; this fragment does not
                // handle it itself.
                tvSearchContent.setOnClickListener(view -> EventBus.getDefault().post(new EventHotSearch(searchWord.getTitle(), true)));

                flHotSearchWord.addView(searchContent);
            }
            flHotSearchWord.invalidate();
        }
    }

    private void initSortPop() {
        // The popup's root view is itself the RecyclerView, hence the direct cast.
        View sortView = LayoutInflater.from(context).inflate(R.layout.coupon_view_sort_child, null);
        RecyclerView recyclerView = (RecyclerView) sortView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<SortItemEntity> sortItemList = new ArrayList<>();
        sortItemList.add(new SortItemEntity(SORT_STATUS_DEF, "综合排序"));
        sortItemList.add(new SortItemEntity(SORT_FEE_RATE, "佣金比例从高到低"));
        // The commission-amount entry is left out when `searchType` is "1". The list is built
        // once, so it reflects `searchType` at `initView` time.
        if (!"1".equals(searchType)) {
            sortItemList.add(new SortItemEntity(SORT_FEE, "佣金从高到低"));
        }
        sortItemAdapter = new SortItemAdapter(context, sortItemList, this);
        sortItemAdapter.setSortKey(itemSort);
        recyclerView.setAdapter(sortItemAdapter);
        popupWindow = new PopupWindow(sortView);
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a tap outside close the popup, and the
        // dismiss listener then turns the default arrow back to pointing down.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(5.0f);
        }
        popupWindow.setOnDismissListener(() -> tvSortDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_down), null));
    }

    @Override
    protected void initReqAction() {
        // Reloads the first page under the same visibility gate as every other load.
        loadData();
    }

    private void loadData() {
        // The request is skipped while the fragment is not visible and has never loaded;
        // `setUserVisibleHint` later triggers the first load.
        if (getUserVisibleHint() || isDateLoad) {
            // An empty `wp` restarts paging, and `originKey` wins over `searchKey` while it is
            // set.
            params.put("wp", "");
            params.put("search", TextUtils.isEmpty(originKey) ? searchKey : originKey);
            // The presenter is null before injection. If the hint arrives before `onCreateView`,
            // that request is dropped, but the `loadData` in `onCreateView` then runs because
            // `isDateLoad` is already true.
            if (searchPresent != null) {
                searchPresent.searchCoupons(params);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs only on the first visible transition; later hint changes do not reload.
        if (!isDateLoad && isVisibleToUser) {
            loadData();
            isDateLoad = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These two values are what `onCreate` reads back on recreation.
        if (outState != null) {
            outState.putString("search", searchKey);
            outState.putString("searchType", searchType);
        }
        super.onSaveInstanceState(outState);
    }

    public void reSearch(String key, boolean isClickSearchBtn) {
        // Empty keys are ignored, and the same key reloads only on a search-button click. If the
        // current key is "shoes", `reSearch("shoes", false)` does nothing, while
        // `reSearch("shoes", true)` reloads.
        if (!TextUtils.isEmpty(key) && (!key.equals(searchKey) || isClickSearchBtn)) {
            searchKey = key;
            // Cleared so the new key, rather than the original one, is sent from now on.
            originKey = "";
            loadData();
        }
    }

    public void loadMore() {
        if (searchPresent != null) {
            // Sends the cursor values from the previous response so the server continues after it.
            params.put("wp", wp);
            params.put("endPage", String.valueOf(endPage));
            params.put("search", TextUtils.isEmpty(originKey) ? searchKey : originKey);
            searchPresent.loadMoreCoupons(params);
        }
    }

    @Override
    public void onItemClick(SortItemEntity sortItemEntity) {
        if (sortItemEntity != null) {
            // reset blanks itemSort, so the chosen sort must be stored after it. The popup's sort
            // is stored in itemSort, params and the sort field.
            reset();
            tvSortDefault.setSelected(true);
            itemSort = sortItemEntity.getSort();
            sort = itemSort;
            popupWindow.dismiss();
            params.put("sort", sortItemEntity.getSort());
            tvSortDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_down), null);
            loadData();
        }
    }

    @OnClick({
            R.id.tv_sort_default,
            R.id.tv_sort_num,
            R.id.tv_sort_price
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort_default:
                // A tap while the popup is open only closes it. Otherwise the popup opens, and
                // `reset` runs first only if another sort button was active, which leaves the
                // popup's highlight blank in that case.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (!tvSortDefault.isSelected()) {
                        reset();
                    }
                    if (sortItemAdapter != null) {
                        sortItemAdapter.setSortKey(itemSort);
                        sortItemAdapter.notifyDataSetChanged();
                    }
                    // Drops the popup 20 px below the default sort button.
                    popupWindow.showAsDropDown(tvSortDefault, 0, 20);
                    tvSortDefault.setSelected(true);
                    tvSortDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_up), null);
                }
                break;
            case R.id.tv_sort_num:
                reset();
                tvSortNum.setSelected(true);
                // Sorts by sales; this button has no toggle state.
                sort = SORT_STATUS_HOT;
                params.put("sort", sort);
                loadData();
                EventTracker.putSingleParam(context, "sale_sort_click", "platform_type", searchType);
                break;
            case R.id.tv_sort_price:
                reset();
                // The price button alternates between the two orders: from "2" it goes to "3", and
                // from any other code, including the default "6", it goes to "2". `reset` does not
                // touch `sort`, so this check still sees the previous choice.
                if (SORT_STATUS_PRICE_ASC.equals(sort)) {
                    sort = SORT_STATUS_PRICE_DESC;
                    tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.shop_sort_desc), null);
                } else {
                    sort = SORT_STATUS_PRICE_ASC;
                    tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.shop_sort_asc), null);
                }
                tvSortPrice.setSelected(true);
                params.put("sort", sort);
                loadData();
                break;
        }
    }

    /**
     * Clears the selection of all three buttons and the popup highlight, and restores the neutral
     * icons. It leaves `sort` and `params` unchanged.
     */
    private void reset() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        tvSortDefault.setSelected(false);
        tvSortNum.setSelected(false);
        tvSortPrice.setSelected(false);
        itemSort = "";
        tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.shop_sort_def), null);
        tvSortDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
    }

    @Override
    public void setHsSearchResult(CouponItemResp couponItemRespResult) {

    }

    @Override
    public void setSuperSearchResult(CouponItemResp couponItemRespResult) {
        // Results are shown if either list has an item. A null response or two empty lists show
        // the empty layout instead.
        boolean responseIsEmpty = couponItemRespResult == null;
        boolean couponEmpty = couponItemRespResult == null || couponItemRespResult.getCouponItems() == null || couponItemRespResult.getCouponItems().size() < 1;
        boolean preSaleEmpty = couponItemRespResult == null || couponItemRespResult.getOptimal() == null || couponItemRespResult.getOptimal().size() < 1;

        if (!responseIsEmpty && (!couponEmpty || !preSaleEmpty)) {
            // The paging cursor is saved only from a non-empty response.
            endPage = couponItemRespResult.getEndPage();
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            //搜索数据加载出来过后,再加载banner数据
            MiddleBannerResp bannerData = (MiddleBannerResp) CacheManager.get(context).getAsObject("save_banner_data");
            if (bannerData != null) {
                List<MiddleDetialResp> banners = bannerData.getSearchResult();
                adapter.setBannerList(banners);
            } else {
                ZoneJumpUtils.loadBannerData(context);
            }
            adapter.setTipText(couponItemRespResult.getSearchTip());
            adapter.setFallbackText(searchType);
            // The adapter receives the optimal list as its items and the coupon list as its
            // pre-sale items.
            adapter.setItems(couponItemRespResult.getOptimal());
            adapter.setPreSaleItems(couponItemRespResult.getCouponItems());
            adapter.setEnd(couponItemRespResult.isEnd());
            adapter.notifyDataSetChanged();
            // A new first page always starts the list at the top.
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                recyclerView.scrollToPosition(0);
            }
            // These two values drive the scroll listener's next `loadMore`.
            isEnd = couponItemRespResult.isEnd();
            wp = couponItemRespResult.getWp();
        } else if (llEmpty != null){
            // On an empty result, hot keywords are requested, and they arrive through `setHotKey`.
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            hotKeyPresent.refresh();
            if (flHotSearchWord != null && flHotSearchWord.getChildCount() == 0) {
                hotKeyPresent.refresh();
            }
        }
    }

    @Override
    public void setHsSearchMoreResult(CouponItemResp couponItemRespResult) {
    }

    @Override
    public void setSuperSearchMoreResult(CouponItemResp couponItemRespResult) {
        // A null response keeps the previous cursor and end flag, so the next scroll asks for the
        // same page again.
        if (couponItemRespResult == null || adapter == null) {
            return;
        }
        // Only the coupon list is appended from later pages; the optimal list is not used here.
        adapter.appendItems(couponItemRespResult.getCouponItems());
        adapter.setEnd(couponItemRespResult.isEnd());
        isEnd = couponItemRespResult.isEnd();
        adapter.notifyDataSetChanged();
        wp = couponItemRespResult.getWp();
        endPage = couponItemRespResult.getEndPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the back-to-top button against the scroll position kept while the fragment was
        // away.
        checkBackTop();
    }

    /**
     * Since the parameter type is `Object`, any event posted to the default bus matches this
     * handler, and it does nothing with it.
     */
    @Subscribe
    public void onReceiveData(Object object) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (params != null) {
            params.clear();
             // After this line `params` is null.
             params = null;
        }
        if (unbinder != null) {
            // Unbinding clears the ButterKnife-bound view fields.
            unbinder.unbind();
        }
        if (searchPresent != null) {
            searchPresent.release();
        }
        if (hotKeyPresent != null) {
            hotKeyPresent.release();
        }
        EventBus.getDefault().unregister(this);
    }
}

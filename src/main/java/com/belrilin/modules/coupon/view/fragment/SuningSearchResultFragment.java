/*
 * Runs a Suning keyword search and shows the results as a paged list with three sort buttons, a
 * back-to-top button and an empty-state view. doSearch sends the keyword and the current sort code
 * to the presenter, which answers through setSearchData with a fresh adapter. Scrolling near the
 * end calls loadMore, whose results come back through addSearchData and are appended. The sort
 * buttons change the sort code and search again, and reSearch swaps in a new keyword from outside.
 * A search is sent only while the fragment is visible or after it has already loaded once.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.event.RefreshEvent;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.interactor.SuningSearchView;
import com.belrilin.modules.coupon.presenter.SuningSearchPresenter;
import com.belrilin.modules.coupon.view.adapter.SuningListAdapter;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuningSearchResultFragment extends BaseFragment implements SuningSearchView {
    private static final String SORT_JX = "1";
    private static final String SORT_DISOUNT_ASC = "2";
    //折扣升序
    private static final String SORT_DISOUNT_DESC = "3";
    //折扣降序
    private static final String SORT_PRICE_ASC = "5";
    //价格升序
    private static final String SORT_PRICE_DESC = "4";
    //价格降序

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_text)
    LinearLayout llEmptyText;
    @BindView(R.id.tv_sale_num)
    DrawableCenterTextView tvSaleNum;
    @BindView(R.id.tv_sort_sale_num)
    DrawableCenterTextView tvSortDiscount;
    @BindView(R.id.tv_price)
    DrawableCenterTextView tvPrice;


    @Inject
    SuningSearchPresenter present;

    private LinearLayoutManager llm;
    private List<MiddleDetialResp> mBannerList;

    private boolean isEnd;
    private String pageCursor;
    private Unbinder unbinder;
    private View rootView;

    /**
     * priceSort remembers the last price direction so that each tap on the price button flips it;
     * it starts ascending, so the first tap sorts descending.
     */
    private String priceSort = SORT_PRICE_ASC;
    private String discountSort = SORT_DISOUNT_ASC;
    private String sort = SORT_JX;
    private String searchKey = "";
    private String searchType = "";
    /**
     * When set, originKey is sent to the server in place of searchKey, while searchKey alone is
     * written to the search history.
     */
    private String originKey;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty1)
    TextView tvEmpty1;
    private SuningListAdapter adapter;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;
    private boolean isDataLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Fields set by getInstance are lost when the system recreates the fragment, so the saved
        // key and type fill them, but only where they are still empty; originKey is not saved, so
        // after recreation the query falls back to searchKey.
        if (savedInstanceState != null) {
            String search = savedInstanceState.getString("search");
            String stype = savedInstanceState.getString("searchType");
            if (TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(search)) {
                searchKey = search;
            }
            if (TextUtils.isEmpty(searchType) && !TextUtils.isEmpty(stype)) {
                searchType = stype;
            }
        }
    }


    public static SuningSearchResultFragment getInstance(String searchKey, String searchType, String orinKey) {
        SuningSearchResultFragment couponSubFragment = new SuningSearchResultFragment();
        couponSubFragment.searchType = searchType;
        couponSubFragment.originKey = orinKey;
        couponSubFragment.searchKey = searchKey;
        return couponSubFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first because doSearch checks getUserVisibleHint, which returns true only
        // after that call; isDataLoad then keeps later visibility changes from searching again.
        if (isVisibleToUser && !isDataLoad) {
            doSearch();
            isDataLoad = true;
        }
    }

    // show the back-to-top button once the list is scrolled far enough
    private void checkBackTop() {
        // Compares the list's vertical scroll offset in pixels against the app's span width;
        // onResume also calls this so the button matches the list position after returning.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // A recreated view reuses the cached root and only detaches it from its old parent; the
        // search on first inflation takes effect only if doSearch's visibility check passes.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_suning_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            doSearch();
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
        doSearch();
    }

    private void initView() {
        // Jumps to the first item without animation and posts a RefreshEvent to other subscribers.
        ivTop.setOnClickListener((v) -> {
            recyclerView.scrollToPosition(0);
            EventBus.getDefault().post(new RefreshEvent());
        });
        llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // load the next page when close to the end of the list
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        tvSaleNum.setSelected(true);
        // The banners are read from the cache once here and passed to every adapter that
        // setSearchData creates.
        mBannerList = TradeUtils.getCachedBannerItems(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBackTop();
    }

    private void doSearch() {
        // All three must hold: visible now or loaded before, a non-empty key, and an injected
        // presenter; otherwise the call has no effect, so early calls from onCreateView or
        // initReqAction send nothing.
        if ((getUserVisibleHint() || isDataLoad) && !TextUtils.isEmpty(searchKey) && present != null) {
            Map<String, String> params = new HashMap<>();
            params.put("keyword", TextUtils.isEmpty(originKey) ? searchKey : originKey);
            params.put("sort", sort);
            present.searchRefresh(params);
            // History is written only when a request is actually sent.
            SearchHistoryDao.getInstance().add(searchKey, 2);
        }
    }

    public void reSearch(String key_word, boolean isFromClick) {
        if (!TextUtils.isEmpty(key_word)) {
            //重复搜索同一个，不触发搜索
            if (key_word.equals(searchKey) && !isFromClick) {
                return;
            }
            searchKey = key_word;
            // Clearing originKey makes the new key the one sent to the server.
            originKey = "";
            doSearch();
        }
    }


    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        // Paging sends under "word" the same key as the first page sends under "keyword".
        params.put("word", TextUtils.isEmpty(originKey) ? searchKey : originKey);
        // wp carries the cursor from the last page received, so the server returns the page after
        // it.
        params.put("wp", pageCursor);
        params.put("sort", sort);
        present.searchMore(params);
    }

    @OnClick({R.id.tv_sale_num, R.id.tv_sort_sale_num, R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
                // Example: priceSort starts as "5", so the first tap stores "4" and sorts by
                // descending price, and the next tap stores "5" again.
                if (priceSort.equals(SORT_PRICE_ASC)) {
                    priceSort = SORT_PRICE_DESC;
                    doSort(SORT_PRICE_DESC);
                } else {
                    priceSort = SORT_PRICE_ASC;
                    doSort(SORT_PRICE_ASC);
                }
                break;
            case R.id.tv_sort_sale_num:
                // The discount button always requests ascending order.
                doSort(SORT_DISOUNT_ASC);
                break;
            case R.id.tv_sale_num:
                doSort(SORT_JX);
                break;
            default:
                break;
        }
    }

    @Override
    public void addSearchData(SuningListEntity entity) {
        // Appends instead of replacing, and moves the cursor forward so the next loadMore asks for
        // the following page.
        isEnd = entity.isEnd();
        pageCursor = entity.getWp();
        adapter.setEnd(isEnd);
        adapter.appendSuningItems(entity.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(SuningListEntity entity) {
        // A null or empty result only shows the empty view; the previous adapter and its rows stay
        // in place.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            llEmptyText.setVisibility(View.GONE);
            isEnd = entity.isEnd();
            pageCursor = entity.getWp();
            // A new adapter is built for every first page, which drops the rows of any previous
            // search or sort.
            adapter = new SuningListAdapter(context, mBannerList, false);
            adapter.setEnd(isEnd);
            adapter.setSuningItems(entity.getList());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            llEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates which of the three buttons is selected and the price arrow, then stores the code and
     * searches again. The arrow reads priceSort, which onClick has already flipped, so it shows
     * the new direction; the other sorts reset it to the neutral drawable.
     */
    private void doSort(String sort) {
        if (sort.equals(SORT_JX)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(true);
            tvSortDiscount.setSelected(false);

            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else if (sort.equals(SORT_DISOUNT_ASC) || sort.equals(SORT_DISOUNT_DESC)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(false);
            tvSortDiscount.setSelected(true);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else {
            tvPrice.setSelected(true);
            tvSaleNum.setSelected(false);
            tvSortDiscount.setSelected(false);
            if (priceSort.equals(SORT_PRICE_ASC)) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);

            }
        }
        this.sort = sort;
        doSearch();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the key and type, which onCreate reads back when the fragment is recreated.
        if (outState != null) {
            outState.putString("search", searchKey);
            outState.putString("searchType", searchType);
        }
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onReceiveData(Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // present is null if injection never ran, because no component was available in
        // onCreateView.
        if (present != null) {
            present.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }

}

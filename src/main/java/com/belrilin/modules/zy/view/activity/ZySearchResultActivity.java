/*
 * Shows venue search results for the keyword passed in the launch URI's q parameter, with sales,
 * newest and price sort tabs, a paged goods list and an optional shop list. The sort tabs, the
 * search button and the keyboard search key all route through applySort. It sets the tab state and
 * the sort field and direction, then re-reads the box. If the box is non-empty, it calls
 * performSearch, which sends a fresh request through the injected presenter and records the
 * keyword under history type 2. Responses arrive through setSearchData, which replaces the list
 * adapter, and addSearchData, which appends a page. Scrolling near the bottom calls loadNextPage
 * with the wp token from the last response. The presenter is attached in initActView and released
 * in onDestroy.
 */
package com.belrilin.modules.zy.view.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.interactor.ZySearchResultView;
import com.belrilin.modules.zy.presenter.SearchResultPresenter;
import com.belrilin.modules.zy.view.adapter.SearchResultShopAdapter;
import com.belrilin.modules.zy.view.adapter.ZySearchResultAdapter;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.R;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.DrawableCenterTextView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Description: 会场搜索结果页
 */
public class ZySearchResultActivity extends MVPBaseActivity implements ZySearchResultView {

    @BindView(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_search_back)
    ImageView btnSearchBack;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_sale_num)
    DrawableCenterTextView tvSaleNum;
    @BindView(R.id.tv_sort_new)
    DrawableCenterTextView tvSortNew;
    @BindView(R.id.tv_price)
    DrawableCenterTextView tvPrice;
    @BindView(R.id.ll_empty_text)
    LinearLayout llEmptyText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shop_recycler_view)
    RecyclerView shopRecyclerView;
    /**
     * Kept in a field because the scroll listener reads its last visible position and item count.
     */
    private LinearLayoutManager layoutManager;
    private ZySearchResultAdapter resultAdapter;
    /**
     * Paging token from the latest response; loadNextPage sends it back unchanged as the wp
     * parameter.
     */
    private String wp;
    private String keyword;
    /**
     * Set from each response's isEnd; while true, the scroll listener requests no more pages.
     */
    private boolean endReached;
    private String activityId;

    private SearchResultShopAdapter shopAdapter;
    private final String sortSales = "computeSales";
    private final String sortPrice = "price";
    private final String orderAsc = "asc";
    private final String orderDesc = "desc";
    private final String sortStartTime = "startTime";
    /**
     * priceOrder remembers the price direction across switches to other tabs, while sortOrder is
     * the direction actually sent; the sales and newest tabs always send desc.
     */
    private String priceOrder = orderAsc;
    private String sortOrder = orderAsc;
    private String sortBy = sortSales;//计算销量：computeSales  开始时间：startTime 价格：price

    @Inject
    SearchResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing loads and no text watcher is attached unless the URI carries a non-empty q;
        // activityId is read only in that case and may still be null.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("q"))) {
            keyword = mUriParams.get("q");
            activityId = mUriParams.get("bundle_activity_id");
            etSearchKey.setHint("搜索会场商品");
            etSearchKey.setText(keyword);
            // Puts the cursor after the prefilled keyword, for example at index 5 for "shoes".
            etSearchKey.setSelection(keyword.length());
            // The first request uses sales order descending; it needs etSearchKey bound and the
            // presenter injected and attached by this point.
            applySort(sortSales);
            // Attached after setText, so the prefilled keyword does not pass through this watcher
            // and the clear icon keeps its layout state until the user edits.
            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)) {
                        ivSearchClean.setVisibility(View.INVISIBLE);
                    } else {
                        ivSearchClean.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    @Override
    protected void initReqAction() {

    }

    @OnClick({R.id.tv_price, R.id.tv_sale_num, R.id.iv_search_back, R.id.iv_search_clean, R.id.tv_search, R.id.tv_sort_new})
    public void onClick(View view) {
        switch (view.getId()) {
            // The argument only steers applySort into its price branch, which reads priceOrder
            // before it is flipped below. Starting from asc, the first tap sends asc with the
            // ascending icon and leaves priceOrder at desc; the next tap sends desc.
            case R.id.tv_price:
                if (priceOrder.equals(orderAsc)) {
                    applySort(orderDesc);
                    priceOrder = orderDesc;
                } else {
                    applySort(orderAsc);
                    priceOrder = orderAsc;
                }
                break;
            case R.id.tv_sale_num:
                applySort(sortSales);
                break;
            case R.id.tv_sort_new:
                applySort(sortStartTime);
                break;
            case R.id.iv_search_back:
                scrollToFinishActivity();
                break;
            case R.id.iv_search_clean:
                // Empties only the box; the current results stay until the next search.
                etSearchKey.setText("");
                keyword = "";
                break;
            case R.id.tv_search:
                // The search button resets to the sales tab, as the keyboard search key does.
                applySort(sortSales);
                break;
        }
    }

    private void applySort(String order) {
        // Any argument other than the sales or start-time constants selects price sort, which is
        // how tv_price's asc or desc values land in the price branch.
        if (order.equals(sortSales)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(true);
            tvSortNew.setSelected(false);
            sortOrder = orderDesc;
            sortBy = sortSales;
            // Leaving the price tab resets its arrow to the neutral icon, but priceOrder is kept
            // for the next price tap.
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else if (order.equals(sortStartTime)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(false);
            tvSortNew.setSelected(true);
            sortOrder = orderDesc;
            sortBy = sortStartTime;
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else {
            sortBy = sortPrice;
            tvPrice.setSelected(true);
            tvSaleNum.setSelected(false);
            tvSortNew.setSelected(false);
            if (priceOrder.equals(orderAsc)) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
            }
            // The price direction comes from priceOrder, not from the argument.
            sortOrder = priceOrder;
        }
        // The box is re-read on every tab change, so edited but unsubmitted text is searched with
        // the new sort; an empty box changes only the tab state.
        keyword = etSearchKey.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            performSearch(sortBy);
        }
    }

    /**
     * The sortBy parameter shadows the field; its only caller passes the field, so both hold the
     * same value.
     */
    private void performSearch(String sortBy) {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索词");
        } else {
            hideKeyboard();
            Map<String, String> parameters = new HashMap<>();
            parameters.put("keyword", keyword);
            parameters.put("sort", sortOrder);
            parameters.put("sortBy", sortBy);
            // activityId is added only when non-empty, so a launch without it sends requests with
            // no activityId key.
            if (!TextUtils.isEmpty(activityId)) {
                parameters.put("activityId", activityId);
            }
            presenter.loadSearch(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCHLIST), parameters);
            // Every request started here, including each sort tap, records the keyword again under
            // type 2, the type ZySearchActivity lists.
            SearchHistoryDao.getInstance().add(keyword, 2);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (etSearchKey != null && imm != null) {
            imm.hideSoftInputFromWindow(etSearchKey.getWindowToken(), 0);
        }
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adapter exists only after a non-empty setSearchData, so pages are requested
                // only once there is an adapter for addSearchData to append to.
                if (!endReached && resultAdapter != null && resultAdapter.getItemCount() > 2) {
                    // Fires when the last visible position falls in the final two; for example,
                    // with 20 items, positions 18 and 19 trigger it.
                    if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, dismisses the
                // keyboard.
                hideKeyboard();
            }
        });
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applySort(sortSales);
                    return true;
                }
                return false;
            }
        });
    }

    private void loadNextPage() {
        Map<String, String> parameters = new HashMap<>();
        // Sends the keyword field, the sort fields and wp as they currently stand, so the page
        // continues the query that produced the current list.
        parameters.put("keyword", keyword);
        parameters.put("wp", wp);
        parameters.put("sort", sortOrder);
        parameters.put("sortBy", sortBy);
        if (!TextUtils.isEmpty(activityId)) {
            parameters.put("activityId", activityId);
        }
        presenter.loadSearchMore(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCHLIST), parameters);
    }

    @Override
    public void addSearchData(IndexItemBean bean) {
        // endReached and wp are replaced by this page's values, so the next loadNextPage uses the
        // newer token.
        endReached = bean.isEnd();
        wp = bean.getWp();
        resultAdapter.setEnd(endReached);
        resultAdapter.appendItems(bean.getItemBeans());
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(IndexItemBean bean) {
        // Only a non-null bean with at least one item replaces the list; a fresh adapter drops
        // earlier pages, so a new sort does not mix with old results.
        if (bean != null && bean.getItemBeans() != null && bean.getItemBeans().size() > 0) {
            llEmptyText.setVisibility(View.GONE);
            endReached = bean.isEnd();
            wp = bean.getWp();

            resultAdapter = new ZySearchResultAdapter(getBaseContext());
            resultAdapter.setEnd(endReached);
            resultAdapter.setItems(bean.getItemBeans());
            recyclerView.setAdapter(resultAdapter);
            resultAdapter.notifyDataSetChanged();
        } else {
            llEmptyText.setVisibility(View.VISIBLE);
        }

        // The shop list is decided independently of the goods result, so a response can show shops
        // together with the empty-goods text.
        if (bean != null && bean.getSearchShopList() != null && bean.getSearchShopList().size() > 0) {
            shopRecyclerView.setVisibility(View.VISIBLE);
            shopAdapter = new SearchResultShopAdapter(this);
            // hasMoreActivities is compared with 1, so any other value, including 0, passes false.
            shopAdapter.setData(bean.getSearchShopList(), keyword, bean.getHasMoreActivities() == 1);
            shopRecyclerView.setAdapter(shopAdapter);
            shopAdapter.notifyDataSetChanged();
        } else {
            shopRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a horizontal gap between grid columns: the item in span 0 gets space_05px on its
     * right and any other span gets it on its left, so with two columns the pair sits two such
     * offsets apart. It casts the layout params to GridLayoutManager's, so it fits only a
     * RecyclerView with a grid manager.
     */
    class SpanSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();
            if (spanIndex == 0) {
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_05px);
            } else {
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_05px);
            }
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Builds the component from the base activity's app, view and API modules and injects the
        // presenter field, which is null until this runs.
        ViewComponentImpl.getFxIncomeDetailRepository().setAppComponent(getAppComponent()).setViewModule(getViewModule()).setApiModule(getApiModule()).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.setView in initActView.
        presenter.release();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_search_result;
    }
}

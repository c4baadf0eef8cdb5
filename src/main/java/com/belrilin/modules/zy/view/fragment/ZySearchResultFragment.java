/*
 * Shows search results for a keyword with three sort tabs (sales, newest, price) and paging driven
 * by scrolling. getInstance stores the keyword, category type and an optional original keyword;
 * the first search comes from onCreateView or setUserVisibleHint and is gated in doSearch by
 * visibility and a non-empty keyword. doSearch and loadMore build the request map from the shared
 * sort, sortBy, wp and activityId fields, and the presenter answers through setSearchData, which
 * builds a new adapter, or addSearchData, which appends to it. Tab clicks go through doSort, which
 * updates tab state and the shared sort fields before searching again.
 */
package com.belrilin.modules.zy.view.fragment;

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
import com.belrilin.modules.zy.interactor.ZySearchResultView;
import com.belrilin.modules.zy.presenter.SearchResultPresenter;
import com.belrilin.modules.zy.view.adapter.ZySearchResultAdapter;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索结果
 *
 */
public class ZySearchResultFragment extends BaseFragment implements ZySearchResultView {

    @Inject
    SearchResultPresenter present;
    @BindView(R.id.tv_sale_num)
    DrawableCenterTextView tvSaleNum;
    @BindView(R.id.tv_sort_new)
    DrawableCenterTextView tvSortNew;
    @BindView(R.id.tv_price)
    DrawableCenterTextView tvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty1)
    TextView tvEmpty1;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty_text)
    LinearLayout llEmptyText;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;

    /**
     * SORT_SALE_NUM, SORT_PRICE and SORT_NEW are values for sortBy; SORT_PRICE_ASC and
     * SORT_PRICE_DESC are values for the sort direction.
     */
    private final String SORT_SALE_NUM = "computeSales";
    private final String SORT_PRICE = "price";
    private final String SORT_PRICE_ASC = "asc";
    private final String SORT_PRICE_DESC = "desc";
    private final String SORT_NEW = "startTime";

    private View rootView;
    private LinearLayoutManager llm;
    private ZySearchResultAdapter adapter;
    private Unbinder unbinder;

    /**
     * priceSort is the price direction kept between price taps, and sort is the direction actually
     * sent. Both start at asc, so the first search sends sort asc with sortBy computeSales until a
     * doSort call changes sort.
     */
    private String priceSort = SORT_PRICE_ASC;
    private String sort = SORT_PRICE_ASC;
    private String sortBy = SORT_SALE_NUM;
    private String searchKey = "";
    private String searchType = "";
    private String wp;
    private String activityId;
    private String originKey;
    /**
     * isEnd and wp come from the most recent response and drive paging in the scroll listener and
     * loadMore.
     */
    private boolean isEnd;
    /**
     * Set after the first search made on becoming visible; it also lets doSearch run later while
     * the visibility hint is false.
     */
    private boolean isDataLoad;
    private Map<String, String> params = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Saved values are restored only into fields that are still empty, so values that
        // getInstance set on this instance take precedence.
        if (savedInstanceState != null) {
            String key = savedInstanceState.getString("search");
            String type = savedInstanceState.getString("searchType");
            if (TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(key)) {
                searchKey = key;
            }
            if (TextUtils.isEmpty(searchType) && !TextUtils.isEmpty(type)) {
                searchType = type;
            }
        }
    }

    public static ZySearchResultFragment getInstance(String searchKey, String type, String originKey) {
        ZySearchResultFragment resultFragment = new ZySearchResultFragment();
        resultFragment.params.put("searchCategory", type);
        resultFragment.params.put("search", searchKey);
        resultFragment.searchType = type;
        resultFragment.originKey = originKey;
        resultFragment.searchKey = searchKey;
        return resultFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page becomes visible it searches with the current sortBy; isDataLoad
        // stops later visibility changes from searching again.
        if (isVisibleToUser && !isDataLoad) {
            doSearch(sortBy);
            isDataLoad = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView run on every onCreateView call, so the presenter is rebound to
        // this view each time.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // The root view is inflated, bound and searched only once. Later calls detach the cached
        // view from its old parent so it can be returned and added again, because Android rejects
        // adding a view that still has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.zy_fragment_search_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            // Searches by sales; doSearch still skips this if the page is not visible and
            // isDataLoad is false.
            doSearch(SORT_SALE_NUM);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button's visibility is otherwise updated only while scrolling, so it is checked
        // again on resume.
        checkBackTop();
    }

    private void checkBackTop() {
        // The button shows once the scrolled distance is larger than the app's span width; for
        // example, an offset of 800 against a span width of 720 shows it, and an offset of 700
        // hides it.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initReqAction() {
        doSearch(sortBy);
    }

    private void initView() {
        // Tapping back-to-top jumps to the first row and posts a RefreshEvent on the default
        // EventBus.
        ivTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            EventBus.getDefault().post(new RefreshEvent());
        });
        llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //backToTop
                checkBackTop();
                // Asks for the next page when more data exists, the adapter has more than two
                // items and the last visible position is past itemCount - 3. With 20 items it
                // fires once position 18 or 19 is visible.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The sales tab starts selected, matching the default sortBy.
        tvSaleNum.setSelected(true);
    }

    /**
     * The sortBy argument is what gets sent and can differ from the field, while sort always comes
     * from the field. Nothing is sent unless the page is visible or has loaded once, searchKey is
     * not empty and present was injected.
     */
    private void doSearch(String sortBy) {
        if ((getUserVisibleHint() || isDataLoad) && !TextUtils.isEmpty(searchKey)) {
            if (present != null) {
                Map<String, String> map = new HashMap<>();
                // A non-empty originKey is sent in place of searchKey.
                map.put("keyword", TextUtils.isEmpty(originKey) ? searchKey : originKey);
                map.put("sort", sort);
                map.put("sortBy", sortBy);
                if (!TextUtils.isEmpty(activityId)) {
                    map.put("activityId", activityId);
                }
                present.loadSearch(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCHLIST), map);
                // Each request made also records searchKey, not originKey, in the search history.
                SearchHistoryDao.getInstance().add(searchKey, 2);
            }
        }
    }

    /**
     * Searches again only for a non-empty key that differs from the current one, or for any
     * non-empty key when isForce is true. Clearing originKey makes the new key the keyword that
     * gets sent.
     */
    public void reSearch(String key, boolean isForce) {
        if (!TextUtils.isEmpty(key) && (!key.equals(searchKey) || isForce)) {
            searchKey = key;
            originKey = "";
            doSearch(sortBy);
        }
    }

    /**
     * Uses the current sort and sortBy, so following pages keep the order of the last search.
     */
    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        // Paging sends the same keyword as doSearch and the wp cursor from the last response.
        map.put("keyword", TextUtils.isEmpty(originKey) ? searchKey : originKey);
        map.put("wp", wp);
        map.put("sort", sort);
        map.put("sortBy", sortBy);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        present.loadSearchMore(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCHLIST), map);
    }

    @OnClick({R.id.tv_sort_new, R.id.tv_price, R.id.tv_sale_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price:
                // doSort's argument only selects its price branch. The direction it uses is the
                // old priceSort, because priceSort changes after doSort returns. First tap:
                // priceSort is asc, so doSort sends asc with the asc icon, then priceSort becomes
                // desc and the next tap sends desc.
                if (priceSort.equals(SORT_PRICE_ASC)) {
                    doSort(SORT_PRICE_DESC);
                    priceSort = SORT_PRICE_DESC;
                } else {
                    doSort(SORT_PRICE_ASC);
                    priceSort = SORT_PRICE_ASC;
                }
                break;
            case R.id.tv_sale_num:
                doSort(SORT_SALE_NUM);
                break;
            case R.id.tv_sort_new:
                doSort(SORT_NEW);
                break;

            default:
                break;
        }
    }

    /**
     * Appends a page to the existing adapter and stores its end flag and wp cursor. The adapter
     * exists here because loadMore is only triggered when it is non-null.
     */
    @Override
    public void addSearchData(IndexItemBean indexItemBean) {
        isEnd = indexItemBean.isEnd();
        wp = indexItemBean.getWp();
        adapter.setEnd(isEnd);
        adapter.appendItems(indexItemBean.getItemBeans());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(IndexItemBean indexItemBean) {
        // Both flags start true; each one is cleared only if indexItemBean and that list are
        // non-null with at least one entry.
        boolean isItemBeanEmpty = true, isSearchShopListEmpty = true;
        if (indexItemBean != null && indexItemBean.getSearchShopList() != null && indexItemBean.getSearchShopList().size() > 0) {
            isSearchShopListEmpty = false;
        }
        if (indexItemBean != null && indexItemBean.getItemBeans() != null && indexItemBean.getItemBeans().size() > 0) {
            isItemBeanEmpty = false;
        }
        // When both lists are empty only the empty text is shown and any previous adapter stays
        // attached.
        if (isItemBeanEmpty && isSearchShopListEmpty) {
            llEmptyText.setVisibility(View.VISIBLE);
        } else {
            // Reaching this branch means indexItemBean is non-null, since a flag is cleared only
            // for a non-null bean. A new adapter replaces the old one, so a new search or sort
            // starts again from the first page.
            adapter = new ZySearchResultAdapter(context);
            llEmptyText.setVisibility(View.GONE);
            //搜索或分类product数据
            isEnd = indexItemBean.isEnd();
            wp = indexItemBean.getWp();
            adapter.setEnd(isEnd);
            adapter.setItems(indexItemBean.getItemBeans());
            //商铺数据
            adapter.setShopData(indexItemBean.getSearchShopList(), indexItemBean.getHasMoreActivities() == 1, searchKey);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sales and newest both send sort desc and reset the price icon to its default. Any other
     * value takes the price branch, which sends priceSort and shows the matching arrow icon.
     */
    private void doSort(String sortBy) {
        if (sortBy.equals(SORT_SALE_NUM)) {//销量
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(true);
            tvSortNew.setSelected(false);
            sort = SORT_PRICE_DESC;
            this.sortBy = SORT_SALE_NUM;
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else if (sortBy.equals(SORT_NEW)) {//上新时间排序
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(false);
            tvSortNew.setSelected(true);
            sort = SORT_PRICE_DESC;
            this.sortBy = SORT_NEW;
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else {//价格排序
            this.sortBy = SORT_PRICE;
            tvPrice.setSelected(true);
            tvSaleNum.setSelected(false);
            tvSortNew.setSelected(false);
            if (priceSort.equals(SORT_PRICE_ASC)) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
            }
            sort = priceSort;
        }
        // Searches with the field just set, so loadMore later pages in the same order.
        doSearch(this.sortBy);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves keyword and type so onCreate can restore them into empty fields.
        if (outState != null) {
            outState.putString("search", searchKey);
            outState.putString("searchType", searchType);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Unbinds the views, releases the presenter and unregisters from the EventBus that
        // onCreate registered with.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (present != null) {
            present.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReceiveData(Object object) {
    }
}

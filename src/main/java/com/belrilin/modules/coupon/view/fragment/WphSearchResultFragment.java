/*
 * Runs a keyword search and shows the paged results, with three sort headers and a back-to-top
 * button. The key comes from getInstance or reSearch, or from saved state after recreation.
 * doSearch sends the word and the current sort code to the injected presenter. Results return
 * through setSearchData, which builds a new adapter, and addSearchData, which appends a page. The
 * first request waits until the fragment is visible; isDataLoad lets whichever of
 * setUserVisibleHint or onCreateView runs later go through. Tapping a header picks a sort code,
 * restyles the headers and searches again from the first page.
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
import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.interactor.WphSearchView;
import com.belrilin.modules.coupon.presenter.WphSearchPresenter;
import com.belrilin.modules.coupon.view.adapter.WphListAdapter;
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

public class WphSearchResultFragment extends BaseFragment implements WphSearchView {
    @BindView(R.id.tv_sale_num)
    DrawableCenterTextView tvSaleNum;
    @BindView(R.id.tv_sort_discount)
    DrawableCenterTextView tvSortDiscount;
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
    private Unbinder unbinder;
    private View rootView;
    private WphListAdapter adapter;
    private LinearLayoutManager llm;
    private boolean isEnd;

    /**
     * Holds the last price direction so the next tap flips it; because it starts at ascending, the
     * first tap sorts descending.
     */
    private String priceSort = "5";
    /**
     * Works the same way for discount: starting at "2" makes the first tap send "3".
     */
    private String discountSort = "2";
    /**
     * Sent with every request; it starts at SORT_JX, matching the header that initView selects.
     */
    private String sort = "1";
    private String wp;
    private String searchKey = "";
    private String searchType = "";
    /**
     * When non-empty, it is sent as the search word in place of searchKey; reSearch clears it.
     */
    private String originKey;
    private List<MiddleDetialResp> mBannerList;
    /**
     * Set when the page first becomes visible; after that, doSearch passes even if the fragment is
     * not the visible page.
     */
    private boolean isDataLoad;
    private static final String SORT_JX = "1";
    private static final String SORT_DISOUNT_ASC = "2";
    private static final String SORT_DISOUNT_DESC = "3";
    private static final String SORT_PRICE_DESC = "4";
    private static final String SORT_PRICE_ASC = "5";

    @Inject
    WphSearchPresenter present;

    /**
     * The values go straight into fields, not into arguments; only the key and type are saved
     * later, so originKey does not survive recreation.
     */
    public static WphSearchResultFragment getInstance(String str, String searchType, String originKey) {
        WphSearchResultFragment fragment = new WphSearchResultFragment();
        fragment.searchType = searchType;
        fragment.originKey=originKey;
        fragment.searchKey=str;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            String key = savedInstanceState.getString("search");
            String type = savedInstanceState.getString("searchType");
            // Saved values fill only fields that are still empty, so a key already set on the
            // instance is not overwritten.
            if (TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(key)) {
                searchKey = key;
            }
            if (TextUtils.isEmpty(searchType) && !TextUtils.isEmpty(type)) {
                searchType = type;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the page becomes visible triggers a search. If this happens before
        // onCreateView, present is still null and doSearch sends nothing. isDataLoad is set
        // anyway, so the doSearch call in onCreateView then goes through.
        if (isVisibleToUser && !isDataLoad) {
            doSearch();
            isDataLoad=true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // The root is inflated and bound once per instance; later calls reuse it and detach it
        // from its old parent, since a view can have only one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_wph_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            EmptyFrameLayout layout = rootView.findViewById(R.id.empty_layout);
            setEmptyLayout(layout);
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
    public void onResume() {
        super.onResume();
        // Brings the back-to-top button back in line with the list's current scroll offset;
        // otherwise only onScrolled updates it.
        checkBackTop();
    }

    private void initView() {
        // A tap jumps to the top and posts a RefreshEvent on the default EventBus; this fragment's
        // own subscriber also receives it and does nothing.
        ivTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            RefreshEvent event = new RefreshEvent();
            EventBus.getDefault().post(event);
        });

        llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Near-end test: with 10 items, last visible position 8 gives 8 > 7 and requests
                // the next page.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 3)
                    loadMore();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        tvSaleNum.setSelected(true);
        // Banner items are read once and passed to every adapter that setSearchData creates.
        mBannerList = TradeUtils.getCachedBannerItems(context);

    }

    private void checkBackTop() {
        // The button shows only after the list has scrolled further than XsjApp's getSpanWidth
        // value.
        int offset = XsjApp.getInstance().getSpanWidth();
        if (recyclerView.computeVerticalScrollOffset() > offset) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initReqAction() {
        doSearch();
    }

    private void doSearch() {
        // Nothing is sent unless the fragment is visible or has already searched, a key is set and
        // the presenter is injected. No wp is sent, so each call starts from the first page.
        if ((getUserVisibleHint()||isDataLoad) && !TextUtils.isEmpty(searchKey) && present != null) {
            Map<String, String> params = new HashMap<>();
            params.put("word", TextUtils.isEmpty(originKey)?searchKey:originKey);
            params.put("sort", sort);
            present.searchRefresh(params);
            // History records searchKey even when originKey was the word that was sent.
            SearchHistoryDao.getInstance().add(searchKey, 2);
        }
    }

    public void reSearch(String key,boolean isReload) {
        if(!TextUtils.isEmpty(key)){
            // An empty key is always ignored, and the same key is ignored unless isReload is true.
            if(!key.equals(searchKey)||isReload){
                searchKey = key;
                originKey="";
                doSearch();
            }
        }
    }

    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        // Paging sends the same word as doSearch, along with the last wp and the active
        // sort.
        params.put("word", TextUtils.isEmpty(originKey)?searchKey:originKey);
        params.put("wp", wp);
        params.put("sort", sort);
        present.searchMore(params);
    }

    @OnClick({R.id.tv_sort_discount, R.id.tv_sale_num, R.id.tv_price})
    public void onClick(View v) {

        // Each tap on discount or price flips its direction, while the sales header always selects
        // SORT_JX.
        switch (v.getId()) {
            case R.id.tv_sort_discount:
                if (discountSort.equals(SORT_DISOUNT_ASC)) {
                    doSort(SORT_DISOUNT_DESC);
                    discountSort = SORT_DISOUNT_DESC;
                } else {
                    doSort(SORT_DISOUNT_ASC);
                    discountSort = SORT_DISOUNT_ASC;
                }

                break;
            case R.id.tv_sale_num:
                doSort(SORT_JX);
                break;
            case R.id.tv_price:
                if (priceSort.equals(SORT_PRICE_ASC)) {
                    doSort(SORT_PRICE_DESC);
                    priceSort = SORT_PRICE_DESC;
                } else {
                    doSort(SORT_PRICE_ASC);
                    priceSort = SORT_PRICE_ASC;
                }

                break;
        }
    }

    @Override
    public void addSearchData(WphListEntity entity) {
        // Relies on setSearchData having already created adapter; entity is used without a null
        // check.
        isEnd = entity.isEnd();
        wp = entity.getWp();
        adapter.setEnd(isEnd);
        adapter.appendItems(entity.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(WphListEntity entity) {
        // A null or empty result only shows the empty text; the current adapter, isEnd and wp stay
        // as they were.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            llEmptyText.setVisibility(View.GONE);

            isEnd = entity.isEnd();
            wp = entity.getWp();
            adapter = new WphListAdapter(context, mBannerList);
            adapter.setEnd(isEnd);
            adapter.setItems(entity.getList());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            llEmptyText.setVisibility(View.VISIBLE);
        }
    }

    private void doSort(String sort) {
        // Any code other than SORT_JX or the two discount codes falls through to the price branch.
        if (sort.equals(SORT_JX)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(true);
            tvSortDiscount.setSelected(false);
            tvSortDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.shop_sort_def), null);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.shop_sort_def), null);

        } else if (sort.equals(SORT_DISOUNT_ASC) || sort.equals(SORT_DISOUNT_DESC)) {
            tvPrice.setSelected(false);
            tvSaleNum.setSelected(false);
            tvSortDiscount.setSelected(true);
            if (sort.equals(SORT_DISOUNT_DESC)) {
                tvSortDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.shop_sort_desc), null);
            } else {
                tvSortDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.shop_sort_asc), null);
            }
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.shop_sort_def), null);

        } else {
            tvPrice.setSelected(true);
            tvSaleNum.setSelected(false);
            tvSortDiscount.setSelected(false);
            tvSortDiscount.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.shop_sort_def), null);
            if (sort.equals(SORT_PRICE_ASC)) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.shop_sort_asc), null);
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.shop_sort_desc), null);
            }
        }
        // Stored before doSearch so that the request carries the new code.
        this.sort = sort;
        doSearch();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Neither the sort nor originKey is saved, so a recreated fragment searches with searchKey
        // and SORT_JX.
        if (outState != null) {
            outState.putString("search", searchKey);
            outState.putString("searchType", searchType);
        }
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onReceiveData(Object any) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind is reached only once here; calling it a second time on the binding would throw.
        if (unbinder != null)
            unbinder.unbind();
        if (present != null) {
            present.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }
}

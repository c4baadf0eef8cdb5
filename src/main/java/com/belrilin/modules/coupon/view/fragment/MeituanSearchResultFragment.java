/*
 * Shows the result list of a keyword search for local deals, with a city picker and three filter
 * dropdowns (category, district, sort order) that rebuild the request. Loading waits until the
 * activity exists and the page is visible. The city comes first from a cached history city;
 * otherwise a located city name is matched against a city list, and whichever of the two arrives
 * last does the match. Once a city id is known, categories load and a search fires. formatParams
 * writes the current filter fields, paging cursor and coordinates into one shared map. The
 * presenter answers through the set* callbacks, and bus events from filter items, list items and
 * the city picker update the fields and search again.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.event.RefreshEvent;
import com.belrilin.modules.coupon.presenter.MeituanSearchPresenter;
import com.belrilin.modules.coupon.entity.MeituanDetailEvent;
import com.belrilin.modules.coupon.entity.event.MeituanCateEvent;
import com.belrilin.modules.coupon.entity.event.MeituanSelectCityEvent;
import com.belrilin.modules.coupon.entity.meituan.CategoryItemEntity;
import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.interactor.MeituanSeaechView;
import com.belrilin.modules.coupon.view.adapter.MeituanCateItemAdapter;
import com.belrilin.modules.coupon.view.adapter.MeituanListAdapter;
import com.belrilin.ui.NoNestedRecyclerView;
import com.belrilin.utils.AppContextHolder;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.verticaltablayout.VerticalTabLayout;
import com.lorridor.ui.verticaltablayout.widget.ITabView;
import com.lorridor.ui.verticaltablayout.widget.QTabView;
import com.lorridor.ui.verticaltablayout.widget.TabView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 美团搜索结果列表
 */
public class MeituanSearchResultFragment extends BaseFragment implements MeituanSeaechView {

    /**
     * Back-to-top button; checkBackTop shows it once the list is scrolled far enough, and tapping
     * it jumps to the first row and posts a refresh event.
     */
    @BindView(R.id.iv_to_top)
    ImageView ivTop;

    /**
     * Injected only when a ViewComponent is available, so it can stay null; the search methods
     * check for that.
     */
    @Inject
    MeituanSearchPresenter present;

    private MeituanListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_type_filter)
    LinearLayout llTypeFilter;

    /**
     * Keyword sent when originKey is empty.
     */
    private String searchkey;
    /**
     * Together with isActivityCreated and isLocChecked, gates loadInitData.
     */
    private boolean isVisibleToUser;
    private boolean isActivityCreated;
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once.
     */
    private View rootView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.ll_fail_location)
    LinearLayout llFailLocation;

    /**
     * Paging cursor from the last response; cleared for a fresh search so the first page is
     * requested, kept for loadMore.
     */
    private String wp;

    @BindView(R.id.ll_sort_type)
    LinearLayout llSortType;
    @BindView(R.id.ll_sort_shop)
    LinearLayout llSortShop;
    @BindView(R.id.ll_sort_category)
    LinearLayout llSortCategory;

    @BindView(R.id.tv_sort_category)
    TextView tvSortCategory;
    @BindView(R.id.tv_sort_shop)
    TextView tvSortShop;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;

    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.fl_tab)
    FrameLayout flTab;
    @BindView(R.id.fl_recy)
    FrameLayout flRecy;

    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;

    /**
     * Stays 0 until a city is known; resetSortView does nothing while it is 0.
     */
    private int cityId;

    /**
     * One map reused for every request; formatParams overwrites all keys each time, and onDestroy
     * clears and drops it.
     */
    private Map<String, Object> params = new HashMap<>();
    private String cityName;
    private CategoryResp categoryResp;

    /**
     * A value of -1 means nothing chosen; formatParams sends "" for it, except cat1Cid, which is
     * sent as -1.
     */
    private int cat1Cid = -1;
    private int cat2Cid = -1;

    private int shop1Cid = -1;
    private int shop2Cid = -1;

    /**
     * Sort type, default 1; a value of 0 or less is sent as "".
     */
    private int filterCid = 1;

    private LocationManager locationManager;
    private Runnable cityRunnable;
    /**
     * Set once the permission check has run, so location lookup is not repeated; the reload button
     * clears it.
     */
    private boolean isLocChecked;
    private MeituanCateItemAdapter cateItemAdapter;
    /**
     * Dropdown (1 category, 2 district, 3 sort) last opened, used to close it on a second tap and
     * on pause.
     */
    private int currentSortType = -1;

    @BindView(R.id.cat_recycler_view)
    NoNestedRecyclerView catRecyclerView;
    /**
     * Set after the first search triggered by becoming visible; once true it also lets
     * getSearchData run while the hint is false.
     */
    private boolean isDataLoad;

    private List<CityInfoEntity> cityList;

    private Unbinder unbinder;
    private CacheManager aCache;
    /**
     * Ids of the tapped item, kept so setPageDetail can pass them to the detail page.
     */
    private String clickId = "";
    private String clickShopId = "0";
    private boolean isEnd;
    /**
     * A value of 0 means unknown and is sent as "".
     */
    private double lat = 0, lng = 0;

    /**
     * Keyword that takes priority over searchkey; reSearch clears it so the new key is used.
     */
    private String originKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach onRecive for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        aCache = CacheManager.get(context.getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can run before this, so loading is retried once the activity exists.
        isActivityCreated = true;
        loadInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadInitData guards itself, so calling it before the view exists is harmless; the first
        // visible call then runs a search once.
        this.isVisibleToUser = isVisibleToUser;
        loadInitData();
        if (!isDataLoad && isVisibleToUser) {
            getSearchData();
            isDataLoad = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection also hands the presenter this fragment as its callback target.
        if(getComponent(ViewComponent.class)!= null){
            getComponent(ViewComponent.class).inject(this);
            present.setMeituanSearchView(this);
        }
        // First call inflates, binds, sets up the list and tries the initial load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_meituan_search_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            loadInitData();
        } else {
            // Later calls reuse the existing view, which must first leave its old parent, because
            // a view can have only one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void reSearch(String searchkey,boolean isForce) {
        // Empty keys are ignored; an unchanged key searches again only when isForce is set.
        // reSearch("a", false) twice searches once.
        if (!TextUtils.isEmpty(searchkey) && (!searchkey.equals(this.searchkey)||isForce) ) {
            this.searchkey = searchkey;
            originKey = "";
            getSearchData();
        }
    }

    private void loadInitData() {
        // Runs only with the activity created, the page visible and location not yet checked.
        if (isActivityCreated
                &&!isLocChecked
                && isVisibleToUser) {

            // A cached history city wins over location: its id, name and coordinates are restored
            // and categories and search start at once. This path leaves isLocChecked false, so it
            // can run again on later visibility changes.
            if(aCache.getAsObject("key_his_city")!= null){
                CityInfoEntity cityInfoEntity = (CityInfoEntity) aCache.getAsObject("key_his_city");
                llFailLocation.setVisibility(View.GONE);
                cityId = cityInfoEntity.getCityId();
                cityName = cityInfoEntity.getCityName();
                lat = cityInfoEntity.getLat();
                lng = cityInfoEntity.getLng();
                tvLocation.setText(cityName);
                getCategory(cityId);
                getSearchData();
                return;
            }
            // Location and city list load in parallel; both end in getCityId, which needs both.
            checkPermission();
            getAllCity();
        }
    }

    private void getAllCity() {
        // Uses the cached city list if present, else asks the presenter, which answers through
        // setCityList.
        if(aCache.getAsObject("key_all_city") == null){
            present.loadCities();
        }else{
            CityListResp cityListResp = (CityListResp) aCache.getAsObject("key_all_city");
            cityList = cityListResp.getList();
            getCityId();
        }
    }

    private void getCategory(int cityId) {
        present.loadCategories(cityId);
    }

    private void getSearchData() {
        // Clearing wp makes this a first-page search that replaces the list.
        if (getUserVisibleHint() || isDataLoad) {
            wp = "";
            formatParams();
            if (present!=null)
                present.searchMeituan(params);
        }
    }

    private void loadMore() {
        // Keeps wp from the previous response so the next page follows it.
        formatParams();
        if (present != null)
            present.loadMoreSearch(params);
    }

    private void formatParams() {
        params.put("wp", wp);
        // Example: shop1Cid -1 and shop2Cid 7 give districtId "" and regionId 7; lat 0 gives "".
        params.put("keyWords", TextUtils.isEmpty(originKey) ? searchkey : originKey);
        params.put("cat0Id", cat1Cid);
        params.put("cat1Id", cat2Cid < 0 ? "" : cat2Cid);
        params.put("sortType", filterCid > 0 ? filterCid : "");
        params.put("cityId", cityId);
        params.put("districtId", shop1Cid < 0 ? "" : shop1Cid);
        params.put("regionId", shop2Cid < 0 ? "" : shop2Cid);
        params.put("lat", 0 == lat ? "" : lat);
        params.put("lng", 0 == lng ? "" : lng);
    }

    private void getPageDetail(String id, String shopId, String fee) {
        // The ids are stored so setPageDetail can use them when the detail arrives.
        present.loadPageDetail(id, shopId, fee);
        this.clickId = id;
        this.clickShopId = shopId;
    }

    @Override
    public void setCityList(CityListResp cityListResp) {
        if (cityListResp != null) {
            cityList = cityListResp.getList();
            // Cached under the key that getAllCity reads, with a lifetime value of 2*60*60 = 7200.
            aCache.put("key_all_city", cityListResp, 2 * 60 * 60);
            getCityId();
        }
    }

    @Override
    public void setCategory(CategoryResp categoryResp) {
        // Only stored; the dropdowns stay inert until this is set.
        this.categoryResp = categoryResp;
    }

    @Override
    public void setSearchResult(MeituanListResp resp) {
        // A non-empty page hides the empty and location-failure views, then replaces the items,
        // end flag and cursor.
        if (resp != null && resp.getList() != null && resp.getList().size() >= 1) {
            llEmpty.setVisibility(View.GONE);
            llFailLocation.setVisibility(View.GONE);
            MiddleBannerResp middleBannerResp = (MiddleBannerResp) aCache.getAsObject("save_banner_data");
            // Banners come from the cache when present; otherwise a banner load is started and
            // this result shows without them.
            if (middleBannerResp != null) {
                List<MiddleDetialResp> searchResult = middleBannerResp.getSearchResult();
                adapter.setBannerList(searchResult);
            }else{
                ZoneJumpUtils.loadBannerData(context);
            }
            adapter.setItemList(resp.getList());
            adapter.setEnd(resp.isEnd());
            wp = resp.getWp();
            adapter.notifyDataSetChanged();
        } else {
            // Null or empty result shows the empty view; the adapter keeps its previous items.
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMoreSearchResult(MeituanListResp resp) {
        // Appends the next page and moves the cursor on for the following loadMore.
        adapter.appendItems(resp.getList());
        adapter.setEnd(resp.isEnd());
        wp = resp.getWp();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPageDetail(PageDetailResp resp) {
        if (resp != null) {
            // Opens the detail page with the returned link and share text plus the ids stored by
            // getPageDetail.
            UIHelper.openMeituanDetail(context,resp.getLink(),resp.getShareText(),clickId,clickShopId);
        }
    }

    public static MeituanSearchResultFragment getInstance(String searchKey, String originKey) {
        // Keys are set directly on the new instance rather than through an arguments bundle.
        MeituanSearchResultFragment fragment = new MeituanSearchResultFragment();
        fragment.searchkey = searchKey;
        fragment.originKey = originKey;
        return fragment;
    }

    private void initView() {
        setSortViewDef();
        ivTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            EventBus.getDefault().post(new RefreshEvent());
        });
        adapter = new MeituanListAdapter(context);
        // The adapter calls back when the end of the list is reached, which requests the next
        // page.
        adapter.setOnLoadMoreListener(() -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rechecks the back-to-top button on every scroll step.
                checkBackTop();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBackTop();
    }

    private void checkBackTop() {
        // Example: an offset of 1200 against a span width of 1080 shows the button; 0 hides it.
        ivTop.setVisibility((recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 重置sort样式
     *
     * @param type 排序栏类型
     */
    private void resetSortView(int type) {
        // forceHide false makes a tap toggle: it opens the dropdown or closes it if already open.
        resetSortView(type, false);
    }

    private void setSortViewDef() {
        // Baseline look, all three unselected with gray down arrows, applied before one is
        // highlighted.
        llSortCategory.setSelected(false);
        llSortShop.setSelected(false);
        llSortType.setSelected(false);
        tvSortCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(context, R.drawable.arrow_gray_down),
                null);
        tvSortShop.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(context, R.drawable.arrow_gray_down),
                null);
        tvSortType.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(context, R.drawable.arrow_gray_down),
                null);
    }

    /**
     * 重置sort样式
     *
     * @param type
     * 1 类目
     * 2 商圈
     * 3 排序方式
     * @param forceHide 强制收起筛选面板
     */
    private void resetSortView(int type, boolean forceHide) {

        // cid and fid are the current first- and second-level ids handed to the panel for
        // highlighting.
        if (cityId > 0 && categoryResp != null) {
            List<CategoryItemEntity> items = new ArrayList<>();
            int cid = 0, fid = 0;
            setSortViewDef();
            // Category views are the defaults, so type 0 or an unknown type keeps an empty item
            // list and setFilterView shows nothing.
            TextView tv = tvSortCategory;
            LinearLayout linerLayout = llSortCategory;
            switch (type) {
                case 0:
                    break;
                case 1:
                    items = categoryResp.getCategoryList();
                    linerLayout = llSortCategory;
                    tv = tvSortCategory;
                    cid = cat1Cid;
                    fid = cat2Cid;
                    break;
                case 2:
                    items = categoryResp.getDistrictList();
                    linerLayout = llSortShop;
                    tv = tvSortShop;
                    cid = shop1Cid;
                    fid = shop2Cid;
                    break;
                case 3:
                    items = new ArrayList<>();
                    // Sort options are copied into a new list.
                    for (CategoryItemEntity categoryItemEntity : sortItems) {
                        items.add(categoryItemEntity);
                    }
                    linerLayout = llSortType;
                    tv = tvSortType;
                    // Sort has a single level, so the same id serves as both values.
                    cid = filterCid;
                    fid = filterCid;
                    break;
            }
            // Second tap on the open dropdown, or forceHide, closes the panel with every arrow
            // gray; otherwise the chosen label turns red with an up arrow and the panel fills.
            // Tapping category twice opens and then closes it.
            if ((flFilter.getVisibility() == View.VISIBLE && currentSortType == type) || forceHide) {
                flFilter.setVisibility(View.GONE);
            } else {
                linerLayout.setSelected(true);
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.arrow_red_up),
                        null);
                setFilterView(items, type, cid, fid);
                // Recorded even when setFilterView returned early for an empty list.
                currentSortType = type;
            }
        }
    }


    private void setFilterView(List<CategoryItemEntity> items, int type, int cid, int fid) {
        // An empty or null list leaves the panel hidden.
        if (items == null || items.size() == 0) {
            return;
        }
        flFilter.setVisibility(View.VISIBLE);


        // The right-hand list adapter is created once and reused for every dropdown.
        if (cateItemAdapter == null) {
            cateItemAdapter = new MeituanCateItemAdapter(context);
            catRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            catRecyclerView.setAdapter(cateItemAdapter);
        }

        // Sort is single level: the tab column is hidden, the list takes the full-width background
        // and gets -1 as parent id.
        if (type == 3) {
            flTab.setVisibility(View.GONE);
            flRecy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pop_bottom_radius));
            cateItemAdapter.setData(items, -1, fid, type);
            cateItemAdapter.notifyDataSetChanged();
            return;
        } else {
            // Two-level dropdowns rebuild the tab column each time they open.
            flTab.setVisibility(View.VISIBLE);
            tabLayout.removeAllTabs();
            flRecy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pop_bottom_right_radius));
        }
        for (CategoryItemEntity item : items) {
            QTabView tabView = new QTabView(context)
                    .setTitle(new ITabView.TabTitle.Builder()
                            .setContent(item.getName())
                            .setTextSize(12)
                            .build());
            // The tab matching the current first-level id starts checked.
            if (cid > 0 && item.getCid() == cid) {
                tabView.setChecked(true);
            }
            tabLayout.addTab(tabView);
        }

        // Old listeners are dropped so only this items list is handled.
        tabLayout.removeAllTabSelectedListener();
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int c1Position) {
                // A tab with children fills the right-hand list; a childless tab is itself the
                // choice, so its id is applied with the second level cleared, the panel closes and
                // a search runs.
                int cid = items.get(c1Position).getCid();
                List<CategoryItemEntity> subItems = items.get(c1Position).getList();
                if ((subItems != null && subItems.size() > 0)) {

                    cateItemAdapter.setData(subItems, cid, fid, type);
                    cateItemAdapter.notifyDataSetChanged();
                } else {
                    flFilter.setVisibility(View.GONE);
                    resetSortView(type, true);
                    if (type == 1) {
                        cat1Cid = cid;
                        cat2Cid = -1;
                        tvSortCategory.setText(items.get(c1Position).getName());
                    } else {
                        tvSortShop.setText(items.get(c1Position).getName());
                        shop1Cid = cid;
                        shop2Cid = -1;
                    }
                    getSearchData();
                }
            }

            @Override
            public void onTabUnselected(TabView tabView, int selectPosition) {
                AppLog.logFatal("unselect", "" + selectPosition);
                // Leaving a childless tab applies it the same way as selecting one.
                int cid = items.get(selectPosition).getCid();
                List<CategoryItemEntity> subItems = items.get(selectPosition).getList();

                if (!(subItems != null && subItems.size() > 0)) {
                    flFilter.setVisibility(View.GONE);
                    resetSortView(type, true);
                    if (type == 1) {
                        cat1Cid = cid;
                        cat2Cid = -1;
                        tvSortCategory.setText(items.get(selectPosition).getName());
                    } else {
                        tvSortShop.setText(items.get(selectPosition).getName());
                        shop1Cid = cid;
                        shop2Cid = -1;
                    }
                    getSearchData();
                }
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {
            }
        });

        // Reselects the tab of the current first-level id.
        if (cid > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCid() == cid) {
                    tabLayout.setTabSelected(i);
                    tabLayout.getTabAt(i).setChecked(true);
                }
            }
        } else {
            // With nothing chosen, the first tab's children are shown and that tab is selected; if
            // it has none, the list is emptied.
            List<CategoryItemEntity> subItems = items.get(0).getList();
            if (subItems != null && subItems.size() > 0) {
                cateItemAdapter.setData(subItems, 0, fid, type);
                tabLayout.setTabSelected(0);
            } else {
                cateItemAdapter.setData(null, 0, fid, type);
            }
            cateItemAdapter.notifyDataSetChanged();
        }
    }


    private void checkPermission() {
        // Needs an activity; isLocChecked is set before asking so the check is not repeated.
        if (getActivity() != null) {
            isLocChecked = true;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Asks for fine and coarse location; a grant leads to getLocation, a denial or
                // never-ask-again shows the failure state.
                PermissionManager.requestPermissionsStrict(getActivity(), new PermissionManager.PermissionListener() {
                    @Override
                    public void onGranted(String permission) {
                        getLocation();
                    }

                    @Override
                    public void onDenied(String permission) {
                        getLocationFail();
                    }

                    @Override
                    public void onNeverAskAgain(String permission) {
                        getLocationFail();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                getLocation();
            }
        }
    }

    /**
     * The last known position names the city (by the platform geocoder); getCityId then matches it
     * in the city list, whichever of the two comes last.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Takes the first cached last-known fix among enabled providers; no new fix is requested,
        // so no fix means failure.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        Iterator<String> providers = locationManager.getProviders(true).iterator();
        while (location == null && providers.hasNext()) {
            location = locationManager.getLastKnownLocation(providers.next());
        }
        List<Address> addresses = null;
        if (location != null) {
            try {
                // Reverse geocoding asks for one address; an IOException is logged and the address
                // list stays null, so the failure path runs.
                addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                AppLog.logFatal("location", e.getMessage());
            }
        }
        if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getLocality())) {
            getLocationFail();
            return;
        }
        // Coordinates are kept only once a locality was found.
        lat = location.getLatitude();
        lng = location.getLongitude();
        cityName = addresses.get(0).getLocality();
        getCityId();
    }

    private void getCityId() {

        // Returns quietly until both the name and the list exist; the later of the two calls runs
        // the match.
        if (TextUtils.isEmpty(cityName) || cityList == null || cityList.size() < 1) {
            return;
        }
        // replace drops every 市 character, not only the last one, so a locality "X市" matches a
        // list entry "X".
        if (cityName.endsWith("市")) {
            cityName = cityName.replace("市", "");
        }

        // First exact name match wins; it becomes the cached history city with coordinates, so
        // later loads skip location.
        for (CityInfoEntity cityInfoEntity : cityList) {
            if (cityName.equals(cityInfoEntity.getCityName())) {

                llFailLocation.setVisibility(View.GONE);
                cityId = cityInfoEntity.getCityId();
                tvLocation.setText(cityInfoEntity.getCityName());

                CityInfoEntity hisCity = new CityInfoEntity(cityName, cityId);
                hisCity.setLat(lat);
                hisCity.setLng(lng);
                aCache.put("key_his_city", hisCity);

                getCategory(cityId);
                getSearchData();
                return;
            }
        }
        // No name in the list matched the located city.
        getLocationFail();
    }

    public void getLocationFail() {
        // Shows the location-failure panel and puts the failure text in the city label.
        llFailLocation.setVisibility(View.VISIBLE);
        tvLocation.setText("定位失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the view binding, request map, presenter and shared context holder.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (params != null) {
            params.clear();
            params = null;
        }

        if (present!=null){
            present.release();
        }
        AppContextHolder.getInstance(XsjApp.getAppContext()).release();
    }

    @Override
    protected void initReqAction() {
        // Same gated search as the rest of the fragment.
        getSearchData();
    }
    @Subscribe
    public void onRecive(Object object) {
        if (object instanceof MeituanCateEvent) {
            MeituanCateEvent cateEvent = (MeituanCateEvent) object;
            switch (cateEvent.getType()) {
                // The first-level id is always taken; the second-level id and the label change
                // only when a second-level item is present.
                case 1:
                    cat1Cid = cateEvent.getCid1();
                    CategoryItemEntity category = cateEvent.getCid2();
                    if (category != null) {
                        cat2Cid = category.getCid();
                        tvSortCategory.setText(category.getName());
                    }
                    break;
                case 2:
                    shop1Cid = cateEvent.getCid1();
                    CategoryItemEntity shopCategory = cateEvent.getCid2();
                    if (shopCategory != null) {
                        shop2Cid = shopCategory.getCid();
                        tvSortShop.setText(shopCategory.getName());
                    }
                    break;
                case 3:
                    CategoryItemEntity filterCategory = cateEvent.getCid2();
                    if (filterCategory != null) {
                        filterCid = filterCategory.getCid();
                        tvSortType.setText(filterCategory.getName());
                    }
                    break;
            }
            // Closes the panel and resets the arrows before searching with the new filters.
            if (flFilter.getVisibility() == View.VISIBLE) {
                flFilter.setVisibility(View.GONE);
            }
            resetSortView(cateEvent.getType(), true);
            getSearchData();
        }

        if (object instanceof MeituanDetailEvent) {
            MeituanDetailEvent detailEventEvent = (MeituanDetailEvent) object;
            // The shop id is turned into a string for the detail request.
            getPageDetail(detailEventEvent.getId(), detailEventEvent.getShopId() + "", detailEventEvent.getFee());
        }

        if (object instanceof MeituanSelectCityEvent) {
            // A picked city becomes the history city with its coordinates; with no city in the
            // event the old id is kept.
            CityInfoEntity infoEntity = ((MeituanSelectCityEvent) object).getCityInfoEntity();
            if (infoEntity != null) {
                cityId = infoEntity.getCityId();
                tvLocation.setText(infoEntity.getCityName());
                aCache.put("key_his_city", infoEntity);
                lat = infoEntity.getLat();
                lng = infoEntity.getLng();
            }
            llFailLocation.setVisibility(View.GONE);

            // Changing city resets every filter to its default (no category or district, sort 1)
            // and the labels to their default text, then reloads categories and searches.
            flFilter.setVisibility(View.GONE);
            tvSortCategory.setText("美食");
            tvSortType.setText("距离优先");
            tvSortShop.setText("全部商圈");
            setSortViewDef();

            cat1Cid = -1;
            cat2Cid = -1;

            shop1Cid = -1;
            shop2Cid = -1;
            filterCid = 1;
            getCategory(cityId);
            getSearchData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open dropdown so it is not left open on return.
        flFilter.setVisibility(View.GONE);
        resetSortView(currentSortType, true);
    }



    @OnClick({R.id.ll_location, R.id.tv_get_location, R.id.tv_reload, R.id.fl_filter, R.id.tv_sort_category, R.id.tv_sort_shop, R.id.tv_sort_type, R.id.llT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_location:
            case R.id.ll_location:
                // Both location views open the city picker route, whose choice comes back as a
                // city-selection event.
                UIHelper.routeAny(context,"xsj://coupon/meituan/location");
                break;
            case R.id.tv_reload:
                // Clearing the flag lets loadInitData run the location lookup again.
                isLocChecked = false;
                loadInitData();
                break;
            case R.id.fl_filter:
                // Tapping the dimmed area around the panel closes it.
                flFilter.setVisibility(View.GONE);
                resetSortView(currentSortType, true);
                break;
            case R.id.tv_sort_category:
                resetSortView(1);
                break;
            case R.id.tv_sort_shop:
                resetSortView(2);
                break;
            case R.id.tv_sort_type:
                resetSortView(3);
                break;
            case R.id.llT:
            default:
                break;
        }
    }
}

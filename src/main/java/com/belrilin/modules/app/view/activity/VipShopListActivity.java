/*
 * Shows a paged, pull-to-refresh product list below an optional banner image, with two tabs that
 * choose which list the presenter loads. initializeInjector builds a ViewComponent that fills the
 * presenter field. initActView then wires the tabs, the back and search buttons, and the app bar.
 * loadActData starts the first load and installs the refresh handler, the scroll listener and the
 * layout manager. Results come back through showVipShopList, which replaces the adapter and
 * records the end flag and paging cursor, and through showMoreVipShops, which appends a page.
 * tabIndex, endReached and wpCursor are the state these listeners and callbacks share.
 */
package com.belrilin.modules.app.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.VipShopEntity;
import com.belrilin.modules.app.interactor.VipShopView;
import com.belrilin.modules.app.presenter.VipShopPresenter;
import com.belrilin.modules.coupon.view.adapter.WphListAdapter;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

/**
 * 唯品会特卖
 */

public class VipShopListActivity extends MVPBaseActivity implements HasComponent, VipShopView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.sdv_image)
    SimpleDraweeView mSdvImage;
    @BindView(R.id.app_bar_new)
    AppBarLayout appBarNew;
    @BindView(R.id.app_bar_top)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @Inject
    VipShopPresenter presenter;
    /**
     * Created at the end of loadActData; the refresh and scroll listeners read it only after
     * adapter is non-null.
     */
    private LinearLayoutManager layoutManager;
    private WphListAdapter adapter;
    /**
     * Copied from isEnd() of each response; while true, scrolling no longer requests further
     * pages.
     */
    private boolean endReached;
    /**
     * Paging token from the last response's getWp(), sent back with loadMoreVipShop to fetch the
     * page that follows.
     */
    private String wpCursor;
    private ViewComponent viewComponent;
    /**
     * Selected tab, 0 or 1, sent with every load so the presenter knows which list to fetch.
     */
    private int tabIndex = 0;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        // initActView calls presenter.setView without a null check, so the presenter must already
        // be injected here when that runs.
        this.viewComponent.inject(this);
    }


    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1071");
        presenter.setView(this);

        // The initial tab is selected before the selection listener is attached, so this selection
        // does not trigger a load; the first load comes from loadActData instead.
        tabLayout.removeAllTabs();
        tabLayout.addTab(createTabView("高佣返现"));
        tabLayout.addTab(createTabView("爆款推荐"));
        if (tabIndex == 0) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }

        mImgBack.setOnClickListener(view -> finish());

        mLlSearch.setOnClickListener(view -> UIHelper.openHsSearch(this, 5));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabIndex is updated before loading so the request carries the new tab; positions
                // other than 0 and 1 are ignored.
                if (tab != null) {
                    if (tab.getPosition() == 0) {
                        tabIndex = 0;
                        loadVipShops(true);
                    } else if (tab.getPosition() == 1) {
                        tabIndex = 1;
                        loadVipShops(true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        appBarNew.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is allowed only while the app bar sits at offset 0, i.e. fully
            // expanded; any scrolled offset disables it.
            if (verticalOffset != 0) {
                ptrFrameLayout.setEnabled(false);
            } else {
                ptrFrameLayout.setEnabled(true);
            }
        });
    }

    @Override
    protected void initReqAction() {
        loadActData();
    }

    private TabLayout.Tab createTabView(String tabName) {
        // Each tab uses a custom inflated layout whose tv_name text carries the label.
        View tabView = View.inflate(this, R.layout.tab_zy_index_item, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_name);
        textView.setText(tabName);
        return tabLayout.newTab().setCustomView(tabView);
    }


    @Override
    protected void loadActData() {
        // The initial load and tab switches pass first=true, while a pull-to-refresh passes false.
        loadVipShops(true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Before any data arrives (adapter null), a refresh is always allowed. After that,
                // the first item must be visible and its top must equal exactly 7.5dp in pixels,
                // about 15 px at density 2.0; a top of 14 or 16 px refuses the refresh.
                int pxFloat = ScreenUtils.getInstance(VipShopListActivity.this).dpToPxFloat(7.5f);
                if (adapter == null) {
                    return true;
                } else {
                    return layoutManager.findFirstVisibleItemPosition() == 0
                            && layoutManager.getChildCount() > 0
                            && layoutManager.getChildAt(0).getTop() ==
                            pxFloat;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadVipShops(false);
            }

        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!endReached) {
                    if (adapter != null) {
                        // Asks for more once one of the last two items shows. With 20 items the
                        // threshold is 20 - 3 = 17, so a last visible position of 18 or 19
                        // triggers loadMore. Lists of two items or fewer never page.
                        if (adapter.getItemCount() > 2
                                && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadVipShops(boolean first) {
        // The presenter is null-checked here even though injection sets it before initActView.
        if (presenter != null) {
            presenter.loadVipShop(tabIndex, first);
        }
    }

    private void loadMore() {
        if (presenter != null) {
            presenter.loadMoreVipShop(wpCursor, tabIndex);
        }
    }

    /**
     * Hides the whole coordinator, app bar and list together, and shows the empty placeholder with
     * its message.
     */
    private void showEmpty() {
        mCoordinatorLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvText.setText("暂无商品");
    }

    @Override
    public void showVipShopList(VipShopEntity entity) {
        // A null entity returns without touching any view, refreshComplete included.
        if (entity != null) {
            VipShopEntity.BannerBean bannerBean = entity.getBanner();
            // With no banner object, the image keeps whatever visibility it already had.
            if (bannerBean != null) {
                //加载图片
                String newImage = bannerBean.getNewImage();
                if (!TextUtils.isEmpty(newImage)) {
                    double w = bannerBean.getW();
                    double h = bannerBean.getH();
                    // Banner height keeps the image's aspect ratio at full screen width. For
                    // example, w=750 and h=300 give rate 2.5, so a 1080 px screen sets the height
                    // to 432. If w or h is 0, the resize is skipped but the image is still shown.
                    if (w != 0 && h != 0) {
                        double rate = w / h;
                        if (rate != 0 && mSdvImage != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSdvImage.getLayoutParams();
                            params.height = (int) (ScreenUtils.getInstance(this).getScreenWidth() / rate);
                            mSdvImage.setLayoutParams(params);
                        }
                    }
                    mSdvImage.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(mSdvImage, newImage);
                } else {
                    mSdvImage.setVisibility(View.GONE);
                }
            }
            // A non-empty page rebuilds the adapter from scratch, so a refresh or tab switch drops
            // any pages appended earlier and resets the cursor and end flag. A null or empty list
            // shows the empty view and also hides the tabs.
            if (entity.getItems() != null && entity.getItems().size() > 0) {
                tabLayout.setVisibility(View.VISIBLE);
                mCoordinatorLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                adapter = new WphListAdapter(this, null);
                adapter.setItems(entity.getItems());
                adapter.setEnd(entity.isEnd());
                endReached = entity.isEnd();
                wpCursor = entity.getWp();
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                showEmpty();
                tabLayout.setVisibility(View.GONE);
            }

            if (ptrFrameLayout != null) {
                ptrFrameLayout.refreshComplete();
            }
        }
    }

    @Override
    public void showMoreVipShops(VipShopEntity entity) {
        // Ignored until a first page has created the adapter. Otherwise it appends the items, then
        // advances the cursor and end flag for the next loadMore.
        if (entity != null && adapter != null) {
            adapter.appendItems(entity.getItems());
            adapter.setEnd(entity.isEnd());
            endReached = entity.isEnd();
            wpCursor = entity.getWp();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public boolean hasToolbar() {
        // The layout supplies its own back button (iv_back) and search bar in place of a toolbar.
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vipshop_list;
    }
}

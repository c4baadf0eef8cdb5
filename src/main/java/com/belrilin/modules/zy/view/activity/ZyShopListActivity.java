/*
 * Lists brands in a vertical list with pull-to-refresh and scroll preloading, leaving the requests
 * to an injected presenter. initializeInjector fills presenter, initActView registers this
 * activity as its view and sets up the list, and initReqAction starts the first load. The
 * presenter answers through setShopList for a first page and addShopList for later pages; both
 * store the wp cursor and end flag that loadNextPage and the scroll listener read.
 */
package com.belrilin.modules.zy.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.interactor.ZyShopListView;
import com.belrilin.modules.zy.presenter.ZyShopListPresenter;
import com.belrilin.modules.zy.view.adapter.ZyShopListAdapter;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class ZyShopListActivity extends MVPBaseActivity implements ZyShopListView {
    @Inject
    ZyShopListPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    private ZyShopListAdapter adapter;
    private String pageCursor;
    private boolean endReached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_shop_list;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        setPageId("1010");
        setTextTitle("品牌列表");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pulling is allowed before any list has loaded, or only when the first item is
                // visible with its top at the list's top edge, so a pull in mid-list scrolls
                // instead of refreshing.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadActData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Preloads once the last visible position falls within the last two items; with 20
                // items, position 18 is past 17 and triggers it. Nothing is requested after the
                // end flag is set or while there are two items or fewer.
                if (!endReached && null != adapter && adapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    //预加载下一页
                    loadNextPage();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initReqAction() {
        loadActData();
    }

    @Override
    protected void loadActData() {
        super.loadActData();
        // Refresh loads the first page with no cursor.
        presenter.loadFirstPage(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_NAMELIST));
    }

    private void loadNextPage() {
        // Sends the wp cursor stored by the latest setShopList or addShopList.
        presenter.loadNextPage(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_NAMELIST), pageCursor);
    }

    /**
     * Each non-empty first page builds a new adapter, which replaces the old list. A null or empty
     * result changes nothing but ends the refresh.
     */
    @Override
    public void setShopList(FilterListEntity entity) {
        if (null != entity && null != entity.getList() && entity.getList().size() > 0) {
            adapter = new ZyShopListAdapter(getBaseContext());
            adapter.setItems(entity.getList());
            adapter.setEnd(entity.isEnd());
            endReached = entity.isEnd();
            recyclerView.setAdapter(adapter);
            pageCursor = entity.getWp();
            adapter.notifyDataSetChanged();
        }
        // refreshComplete runs in every case so the pull-to-refresh header closes even when
        // nothing new is shown.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void addShopList(FilterListEntity entity) {
        // Relies on the adapter built by an earlier setShopList and appends to it; an empty page
        // leaves the cursor and end flag unchanged.
        if (null != entity && null != entity.getList() && entity.getList().size() > 0) {
            adapter.appendItems(entity.getList());
            adapter.setEnd(entity.isEnd());
            pageCursor = entity.getWp();
            endReached = entity.isEnd();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initializeInjector() {
        // presenter is used from initActView onward, so injection has to complete before that
        // runs.
        super.initializeInjector();
        ViewComponentImpl
                .builder().appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule()).build().inject(this);
    }
}

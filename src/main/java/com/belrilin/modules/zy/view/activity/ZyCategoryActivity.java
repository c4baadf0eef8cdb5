/*
 * Shows a two-pane category browser: a vertical tab strip of categories next to a three-column
 * grid of the selected category's activities, which loads in pages. onCreate connects both
 * injected presenters to this view and requests the categories. showActivityCategories builds the
 * tabs, picks the saved category or else the first one, and loads its first page. A tab switch
 * clears the grid, cancels the pending list request and loads the new category. setActList
 * replaces the grid's items and addActList appends to them; both store the page token that the
 * next loadMoreActivities sends.
 */
package com.belrilin.modules.zy.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.presenter.ActCatListPresenter;
import com.belrilin.modules.zy.presenter.ActCatPresenter;
import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.interactor.ZyActCatListView;
import com.belrilin.modules.zy.interactor.ZyActCatView;
import com.belrilin.modules.zy.view.adapter.ActCatAdapter;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.ui.customtabtablayout.VerticalTabLayout;
import com.lorridor.ui.customtabtablayout.widget.TabView;
import com.lorridor.ui.customtabtablayout.widget.ZyTabView;
import com.lorridor.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

public class ZyCategoryActivity extends MVPBaseActivity implements HasComponent, ZyActCatListView, ZyActCatView {
    @Inject
    ActCatPresenter categoryPresenter;
    @Inject
    ActCatListPresenter actCatListPresenter;
    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ActCatAdapter adapter;
    private ViewComponent viewComponent;
    /**
     * Starts empty, so loadActivities and loadMoreActivities do nothing until a category has been
     * chosen.
     */
    private String categoryId = "";
    private List<ZyActivityCategotyEntity.CategoryItem> categoryList;
    /**
     * Null until the first page arrives. It is sent unchanged with the next load-more request.
     */
    private String pageToken;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The id is only present when a non-empty id was saved. Otherwise categoryId becomes
            // null, which the loaders treat the same as empty.
            categoryId = savedInstanceState.getString("cid");
        }

        // This call relies on both presenters already having been injected by the time
        // super.onCreate returns.
        categoryPresenter.setView(this);
        actCatListPresenter.setView(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ActCatAdapter(this);
        recyclerView.setAdapter(adapter);
        // Scrolling to the end asks for the next page of the current category, using the stored
        // pageToken.
        adapter.setOnLoadMoreListener(this::loadMoreActivities);

        categoryPresenter.loadActCat(ApiUrls.getApiBaseFor(ApiUrls.API_EMPTY_A));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(categoryId)) {
            outState.putString("cid", categoryId);
        }
    }

    @Override
    public void showActivityCategories(ZyActivityCategotyEntity entity) {
        // A null or empty category list leaves the tabs, the grid and categoryId unchanged.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
            return;
        }
        categoryList = entity.getList();
        tabLayout.removeAllTabs();
        for (ZyActivityCategotyEntity.CategoryItem item : entity.getList()) {
            tabLayout.addTab(new ZyTabView(this, item.getTitle(), item.getCount()));
        }
        // The restored category is selected and loaded directly when it is still listed, else the
        // first one; this load does not go through onTabSelected.
        int selected = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            if (TextUtils.equals(categoryList.get(i).getId(), categoryId)) {
                selected = i;
                break;
            }
        }
        // Only an index above 0 is passed to setTabSelected. For example, if the saved id matches
        // item 2, tab 2 is selected and item 2 is loaded.
        if (selected > 0) {
            tabLayout.setTabSelected(selected);
        }
        // Reassigning from the list normalises the id. A saved id that is no longer listed leaves
        // selected at 0, so the first item's id replaces it.
        categoryId = categoryList.get(selected).getId();
        loadActivities();
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The grid is emptied at once so that the previous category's items are not shown
                // while the new page loads.
                recyclerView.scrollToPosition(0);
                adapter.setItems(null);
                adapter.notifyDataSetChanged();

                // The request still in flight is cancelled before the new category's first page is
                // requested.
                actCatListPresenter.cancel();
                // Bounds check: a position beyond the list changes nothing, and the grid stays
                // empty.
                if (categoryList != null && categoryList.size() > position) {
                    categoryId = categoryList.get(position).getId();
                    loadActivities();
                }

            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }

            @Override
            public void onTabUnselected(TabView tab, int position) {

            }
        });
    }

    private void loadActivities() {
        if (!TextUtils.isEmpty(categoryId)) {
            actCatListPresenter.loadActCatList(ApiUrls.getApiBaseFor(ApiUrls.API_EMPTY_B), categoryId);
        }
    }

    private void loadMoreActivities() {
        if (!TextUtils.isEmpty(categoryId)) {
            actCatListPresenter.loadMoreActCatList(ApiUrls.getApiBaseFor(ApiUrls.API_EMPTY_B), categoryId, pageToken);
        }
    }

    @Override
    public void setActList(ActCatListEntity entity) {
        // A null response is ignored. The previous items, token and end flag are kept.
        if (entity != null) {
            adapter.setItems(entity.getList());
            pageToken = entity.getWp();
            // Passes the adapter the flag for whether more pages remain.
            adapter.setEnd(entity.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addActList(ActCatListEntity entity) {
        if (entity != null) {
            // Appends the new page after the items already shown, unlike setActList, which
            // replaces them.
            adapter.appendItems(entity.getList());
            pageToken = entity.getWp();
            adapter.setEnd(entity.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean f8bg() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_category;
    }

    @Override
    protected void initReqAction() {

    }

    @OnClick({R.id.tv_cancel, R.id.et_search_key, R.id.btn_search_back})
    public void onViewClicked(View view) {
        // The back button closes the screen. The cancel text and the search field both open the
        // search page with the argument 4.
        switch (view.getId()) {
            case R.id.btn_search_back:
                finish();
                break;
            case R.id.tv_cancel:
            case R.id.et_search_key:
                UIHelper.openHsSearch(this, 4);
                break;
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is released only if it is non-null, since onDestroy can run whether or
        // not injection filled the fields.
        if (categoryPresenter != null) {
            categoryPresenter.release();
        }
        if (actCatListPresenter != null) {
            actCatListPresenter.dispose();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component from the base class's app, view and API modules. inject then fills
        // both @Inject presenters, and getComponent exposes the same component.
        viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }
}

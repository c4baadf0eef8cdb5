/*
 * Shows activity categories as a vertical tab list next to a pager that holds one ZyActCatFragment
 * per category. onCreate builds an ActCatPresenter2 around an ActCatModel, passes this view to it
 * and asks it to load categories. showCategories, the view callback, rebuilds the tabs and the
 * pager adapter from the categories field, which the adapter and the tab listener both read when
 * they run. currentCategoryId tracks the selected category and is saved across recreation under
 * "cid". initReqAction reloads the categories, and onDestroy disposes the presenter.
 */
package com.belrilin.modules.zy.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.contract.ActCatContract;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.interactor3.ActCatModel;
import com.belrilin.modules.zy.presenter.ActCatPresenter2;
import com.belrilin.modules.zy.view.fragment.ZyActCatFragment;
import com.belrilin.ui.NoScrollViewPager;
import com.lorridor.R;
import com.lorridor.ui.customtabtablayout.VerticalTabLayout;
import com.lorridor.ui.customtabtablayout.widget.TabView;
import com.lorridor.ui.customtabtablayout.widget.ZyTabView;
import com.lorridor.utils.UIHelper;

import java.util.List;

/**
 * 活动分类
 */

public class ZyActCatActivity extends MVPBaseActivity implements HasComponent, ActCatContract.View {

    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Built in initializeInjector; getComponent and getViewComponent return null until that has
     * run.
     */
    private ViewComponent component;
    /**
     * Replaced on each non-empty showCategories; the pager adapter and tab listener read it when
     * called, so they always see the latest list.
     */
    private List<ZyActivityCategotyEntity.CategoryItem> categories;
    /**
     * Created directly in onCreate rather than injected, which is why initReqAction and onDestroy
     * check it for null.
     */
    ActCatContract.Present presenter;

    /**
     * Stays empty until categories arrive or a saved id is restored; it can become null when the
     * bundle has no "cid" key, because Bundle.getString returns null then.
     */
    private String currentCategoryId = "";

    /**
     * Set once the tab-selected listener is registered, so later loads do not register another.
     */
    private boolean tabListenerAdded = false;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "cid" is only written when non-empty, so a restored bundle may lack it.
        if (savedInstanceState != null) {
            currentCategoryId = savedInstanceState.getString("cid");
        }
        // The presenter gets this view so that it can deliver results through showCategories.
        presenter = new ActCatPresenter2(new ActCatModel(), this);
        presenter.loadCategories();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty id is not saved, so the key is simply absent on restore.
        if (!TextUtils.isEmpty(currentCategoryId)) {
            outState.putString("cid", currentCategoryId);
        }
    }

    @Override
    public void showCategories(ZyActivityCategotyEntity ent) {
        // A null or empty response returns early and leaves the existing tabs and pager as they
        // are.
        if (ent == null || ent.getList() == null || ent.getList().size() == 0) {
            return;
        }

        categories = ent.getList();
        // Clearing first keeps a reload from adding a second set of tabs after the old ones.
        tabLayout.removeAllTabs();
        for (ZyActivityCategotyEntity.CategoryItem category : ent.getList()) {
            tabLayout.addTab(new ZyTabView(this, category.getTitle(), category.getCount()));
        }
        // Selects the first category, matching page 0, which a freshly set adapter shows.
        currentCategoryId = categories.get(0).getId();

        // A new adapter is set on each load; it sizes itself from categories and builds each page
        // from a category id.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Reads the field at call time, so pages follow the list from the latest load.
                return ZyActCatFragment.getInstance(categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });

        // Because the listener reads the categories field rather than a captured list, one
        // registration serves every later load.
        if (tabListenerAdded) {
            return;
        }
        tabListenerAdded = true;
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Guards against a position outside the current list; with 3 categories, position
                // 3 returns without changing anything.
                if (categories == null || categories.size() <= position) {
                    return;
                }
                currentCategoryId = categories.get(position).getId();
                // Passing false switches pages without the smooth scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabView tab, int position) {

            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }

    @Override
    protected boolean f8bg() {
        return true;
    }

    @OnClick({R.id.btn_search_back, R.id.et_search_key, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The back button closes the screen; the cancel text and the search field both open the
        // search screen with argument 4.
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
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the app component and the view and API modules, keeps it
        // for getComponent, then injects this activity.
        this.component = ViewComponentImpl.builder().appComponent(getAppComponent())
                .viewModule(getViewModule()).apiModule(getApiModule()).build();
        this.component.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_act_cat;
    }

    public ViewComponent getViewComponent() {
        return this.component;
    }

    /**
     * Reloads the categories; a non-empty result rebuilds the tabs and adapter through
     * showCategories.
     */
    @Override
    protected void initReqAction() {
        if (presenter != null) {
            presenter.loadCategories();
        }
    }
}

/*
 * Shows one pager tab per category loaded from the server, each page a ZyTopListFragment for that
 * category's cid. initActView reads an optional bundle_cid, gives the status bar and toolbar the
 * translate color, attaches itself to the injected CategoryPresenter and asks it to load
 * categories. The presenter answers through setCategoryList, which stores the list that the inner
 * adapter reads, binds the tab strip to the pager and preselects the tab matching the cid.
 * presenter is set only by the inject call in initializeInjector, so that call has to run before
 * initActView.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.belrilin.modules.zy.interactor.ZyCategoryView;
import com.belrilin.modules.zy.presenter.CategoryPresenter;
import com.belrilin.modules.zy.view.fragment.ZyTopListFragment;
import com.velvovan.bean.CategoryBean;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.List;

import javax.inject.Inject;

public class ZyTopListActivity extends MVPBaseActivity implements HasComponent, ZyCategoryView {
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ViewComponent viewComponent;
    /**
     * -1 means no category was requested; it is also the default passed to getIntExtra.
     */
    private int targetCid = -1;
    /**
     * Stays 0, the first tab, when no category matches targetCid.
     */
    private int selectedIndex = 0;
    /**
     * Shared with TopListPagerAdapter; it stays null until the first non-empty list arrives.
     */
    private List<CategoryBean> categories;
    @Inject
    CategoryPresenter presenter;

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("销量榜单");
        setTextTitleColor(ContextCompat.getColor(this, R.color.white));
        if (getIntent() != null) {
            targetCid = getIntent().getIntExtra("bundle_cid", -1);
        }
        if (statusBar != null) {
            statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.translate));
        }

        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.translate));
        }

        // The view is attached before the request is sent, so the presenter has a view to report
        // the result to.
        presenter.setView(this);
        initReqAction();
    }

    @Override
    protected void initReqAction() {
        presenter.loadCategories(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CATEGORY_LISTS));
    }

    @Override
    public void setCategoryList(ZyCategoryBeanListEntity models) {
        // A null entity, a null list or an empty list returns early, which leaves the pager
        // without an adapter and categories unchanged.
        if (models == null || models.getList() == null || models.getList().size() < 1) {
            return;
        }
        categories = models.getList();
        // A new adapter is built on every non-empty response, and it reads the field categories,
        // so it sees the list just stored.
        viewPager.setAdapter(new TopListPagerAdapter(getSupportFragmentManager()));
        tl1.setViewPager(viewPager);
        // Preselect the tab whose category matches the requested cid
        if (targetCid != -1) {
            // A linear search takes the first category whose cid equals targetCid. For example,
            // cids [3, 7, 9] with targetCid 7 give selectedIndex 1. With no match, selectedIndex
            // keeps its earlier value.
            for (int i = 0; i < categories.size(); i++) {
                if (targetCid == categories.get(i).getCid()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        tl1.onPageSelected(selectedIndex);
        tl1.setCurrentTab(selectedIndex);
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the ViewComponent from the app component, view module and API module the base
        // class supplies. It keeps the component for getComponent, then injects this activity,
        // which sets presenter.
        this.viewComponent = ViewComponentImpl.builder().appComponent(this.getAppComponent()).viewModule(this.getViewModule()).apiModule(getApiModule()).build();
        this.viewComponent.inject(this);
    }

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.WHITE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_top_list;
    }

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    class TopListPagerAdapter extends FragmentPagerAdapter {


        public TopListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment gets its category cid as a string. FragmentPagerAdapter calls
            // getItem only when no fragment exists yet for that position.
            return ZyTopListFragment.getInstance(String.valueOf(categories.get(position).getCid()));
        }

        @Override
        public int getCount() {
            // Gives zero pages while categories is still null.
            return categories != null ? categories.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title while categories is null.
            return categories != null ? categories.get(position).getTitle() : "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids calling release when injection never set the presenter.
        if (presenter != null) {
            presenter.release();
        }
    }
}

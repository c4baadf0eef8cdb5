/*
 * Shows coupon lists in tabs, one page per category that the presenter returns. After injection,
 * initActView connects the presenter to this view and asks for categories. The presenter answers
 * through setCategoryAndBanners, which stores the entity and builds a pager adapter over it, then
 * links the sliding tab layout to the pager. Each page is a fragment made from one category id and
 * the shared banner list. The presenter's subscriptions are released in onDestroy.
 */
package com.belrilin.modules.app.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.interactor.SuningCouponView;
import com.belrilin.modules.app.presenter.SuningCouponPresent;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.view.fragment.SuningCouponFragment;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.ScrollIndicator.base.TabSelectedListener;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class SuningCouponActivity extends MVPBaseActivity implements HasComponent, SuningCouponView, TabSelectedListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @Inject
    SuningCouponPresent presenter;
    private CategoryPagerAdapter pagerAdapter;
    private ViewComponent viewComponent;
    private SuningCategoryEntity category;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suning_coupon_list;
    }

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the app component and the base activity's modules and
        // injects this activity; presenter stays null until inject runs, and initActView
        // dereferences it.
        viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return this.viewComponent;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1072");
        presenter.setView(this);

        ivBack.setOnClickListener(v -> finish());
        llSearch.setOnClickListener(v -> UIHelper.openHsSearch(getApplicationContext(), 6));

        // The reply arrives through setCategoryAndBanners, which rebuilds the tabs each time it is
        // called.
        presenter.loadCategory(true);
    }

    @Override
    protected void initReqAction() {
        // Sends the same request as initActView, with the same rebuild of the tabs on reply.
        presenter.loadCategory(true);
    }

    /**
     * Only category results are used by this activity; the list, share and coupon-link callbacks
     * of the view interface do nothing here.
     */
    @Override
    public void setDataView(SuningListEntity entity) {

    }

    @Override
    public void setMoreDataView(SuningListEntity entity) {

    }

    @Override
    public void setCategoryAndBanners(SuningCategoryEntity categoryEntity) {
        this.category = categoryEntity;
        setupTabs();
    }

    @Override
    public void setShareInfo(ZoneShareEntity entity) {

    }

    @Override
    public void onItemSelected(int position) {
        // Keeps the pager in step when a tab is chosen through the tab listener.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void setCouponLink(SuningCouponLinkEntity entity) {

    }

    private void setupTabs() {
        // A null entity or null category list leaves things as they are, so any earlier tabs stay
        // on screen.
        if (category != null && category.getCategories() != null) {
            // A new adapter replaces the old one on every call. setViewPager reads the page titles
            // from it, then tab 0 is selected and its page-selected event fired so the tab styling
            // matches position 0.
            pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
            tabLayout.onPageSelected(0);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the category list is non-null
            // here; category is read at call time, and every page receives the same banner list.
            return SuningCouponFragment.getInstance(category.getCategories().get(position).getId(), category.getBanners());
        }

        @Override
        public int getCount() {
            // Zero pages when there is no entity or category list, so the pager shows nothing
            // rather than failing.
            return category != null && category.getCategories() != null ? category.getCategories().size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null entry in the list gets an empty title instead of throwing.
            return category != null && category.getCategories() != null && category.getCategories().get(position) != null ? category.getCategories().get(position).getName() : "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy before injection has filled presenter.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }
}

/*
 * Shows life coupon categories as swipeable tabs. After injection fills in the presenter, onCreate
 * attaches this activity as the presenter's view and asks it for categories. The presenter answers
 * through setCategory, which builds one pager page per category and links the sliding tab strip to
 * the pager. Each page is a child fragment given that category's subcategories, and onDestroy
 * releases the presenter.
 */
package com.belrilin.modules.coupon.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.LifeCategoryEntity;
import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.belrilin.modules.coupon.interactor.LifeCategoryView;
import com.belrilin.modules.coupon.presenter.LifeCategoryPresenter;
import com.belrilin.modules.coupon.view.fragment.LifeCouponChildFragment;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.List;

import javax.inject.Inject;

public class LifeCouponActivity extends MVPBaseActivity implements HasComponent, LifeCategoryView {

    @BindView(R.id.parent_tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Inject
    LifeCategoryPresenter presenter;

    /**
     * Built in initializeInjector and returned by getComponent, so code that looks up the
     * component through HasComponent gets this one; it is null until injection has run.
     */
    private ViewComponent viewComponent;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("生活优惠券");
        // The view must be attached before loading, because the result comes back through
        // setCategory.
        presenter.setLifeCategoryView(this);
        presenter.loadLifeCategories();
    }

    @Override
    protected void initReqAction() {
        // Repeats the category request whenever the base class asks for one.
        presenter.loadLifeCategories();
    }

    @Override
    protected void loadActData() {
        super.loadActData();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Assembles a component from the app component plus this activity's view and API modules;
        // inject then fills the presenter field, which onCreate dereferences.
        viewComponent = ViewComponentImpl.builder().appComponent(getAppComponent()).viewModule(getViewModule()).apiModule(getApiModule()).build();
        viewComponent.inject(this);
    }

    public ViewComponent getActivityComponent() {
        return viewComponent;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.hs_activity_life_coupon;
    }

    @Override
    public void setCategory(LifeCategoryResp resp) {
        // The adapter keeps resp.getList() as given; if it is null the adapter reports zero pages.
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), resp.getList()));
        tabLayout.setViewPager(viewPager);
        // Setting the adapter does not report a page selection, so tab 0 is selected and
        // onPageSelected(0) is called directly to bring the tab strip in line with the first page.
        tabLayout.setCurrentTab(0);
        tabLayout.onPageSelected(0);
    }

    /**
     * Holds the category list it was given rather than reading a field of the activity, so each
     * setCategory call gets its own list.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {

        private List<LifeCategoryEntity> categories;

        public CategoryPagerAdapter(FragmentManager fm, List<LifeCategoryEntity> categories) {
            super(fm);
            this.categories = categories;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategoryName();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already in
            // the fragment manager, so each category's fragment is created once and then reused.
            return LifeCouponChildFragment.getInstance(categories.get(position).getChildCategorys());
        }

        @Override
        public int getCount() {
            return categories != null ? categories.size() : 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection filled the presenter.
        if (presenter != null) {
            presenter.release();
        }
    }
}

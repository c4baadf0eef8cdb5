/*
 * Activity with three tabs, each a page built by AccountEntryFragment for an index counted from 1.
 * The TabLayout mirrors the ViewPager and takes its labels from tabTitles. The injector builds a
 * ViewComponent and keeps it, so getComponent can hand the same instance to callers through
 * HasComponent. ButterKnife fills tabLayout and viewPager from the layout given by getLayoutResId,
 * so they must be bound before initActView uses them.
 */
package com.belrilin.modules.app.view.activity.nrw;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.view.fragment.nrw.AccountEntryFragment;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

/**
 * 入账明细
 */

public class AccountEntryActivity extends MVPBaseActivity implements HasComponent {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ViewComponent component;
    /**
     * Indexed by page position in getPageTitle; its length must stay equal to the fixed count of 3
     * returned by getCount.
     */
    private String[] tabTitles = new String[]{"入帐中", "已入账", "已退还"};

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("入账明细");
        AccountPagerAdapter adapter = new AccountPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        ScreenUtils.getInstance(getBaseContext()).adjustTabLayout(tabLayout);
        // Runs after the adapter is set, so the tabs are built from the pager adapter's count and
        // each tab takes its title from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component is stored in a field before injecting, so getViewComponent later returns
        // this same instance rather than building a new one.
        component = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nrw_activity_account_entity;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    class AccountPagerAdapter extends FragmentPagerAdapter {

        private AccountPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are numbered from 1: position 0 asks for index 1 and position 2 asks for index
            // 3.
            return AccountEntryFragment.getInstance(position+1);
        }

        @Override
        public int getCount() {
            // Fixed count; it must match tabTitles, or getPageTitle will index past the end of the
            // array.
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    public ViewComponent getViewComponent() {
        return component;
    }
}

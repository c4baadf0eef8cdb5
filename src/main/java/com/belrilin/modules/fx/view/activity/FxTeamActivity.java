/*
 * Shows the team screen: three tabs (direct invites, other, group leader) in a ViewPager fed by
 * FxTeamPagerAdapter and driven by a SlidingTabLayout. The layout supplies its own back and search
 * icons in place of the toolbar, and the search icon routes to the team search screen.
 * initializeInjector builds a ViewComponent and keeps it, so it is returned through
 * HasComponent.getComponent. The activity itself makes no data request.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.view.adapter.FxTeamPagerAdapter;
import com.lorridor.R;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class FxTeamActivity extends MVPBaseActivity implements HasComponent {
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.iv_order_search)
    ImageView mImgSearch;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;


    private FxTeamPagerAdapter pagerAdapter;
    private List<String> titles;


    /**
     * Returns the component built in initializeInjector; it is null if called before injection.
     */
    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1043");
        // The title order sets the page order in the adapter.
        titles = new ArrayList<>();
        titles.add(getString(R.string.straight_to_invite));
        titles.add(getString(R.string.other));
        titles.add(getString(R.string.regimental_commander));

        // setViewPager on the SlidingTabLayout reads the pager's adapter, so the adapter must be
        // set first, as it is here.
        pagerAdapter = new FxTeamPagerAdapter(getSupportFragmentManager(), titles, 0);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        mTabLayout.setViewPager(mViewPager);

        // The first tab is marked current, and onPageSelected(0) is called directly so the strip's
        // selected styling matches page 0 without waiting for a page change event.
        mTabLayout.setCurrentTab(0);
        mTabLayout.onPageSelected(0);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_team;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }


    /**
     * One handler serves both icons by id. Back closes the screen; search logs a tracking event,
     * then routes to the team search URI.
     */
    @OnClick({R.id.iv_back, R.id.iv_order_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_order_search:
                EventTracker.logEvent(this, "click_app_teammemberlist_searchmember", new NameValuePair[0]);
                UIHelper.routeAny(getBaseContext(), "xsj://fx_team_new_search");
                break;
        }
    }

    /**
     * Set in initializeInjector and kept for getViewComponent.
     */
    private ViewComponent component;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The built component is kept in a field, not just used once, so getComponent can hand the
        // same instance out later.
        component = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    public ViewComponent getViewComponent() {
        return component;
    }

}

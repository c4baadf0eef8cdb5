/*
 * Shows limited-time categories as tabs over a view pager. initActView styles the status bar,
 * wires the back icon, logs a browse event and asks the injected presenter for categories. The
 * presenter replies through setCategory, which builds one custom tab and one list page per
 * category and picks the starting position. The tab and pager listeners then keep each other and
 * selectedIndex in step, and the adapter reads the same tabItems list the tabs were built from.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.entity.LimitTabItemEntity;
import com.belrilin.modules.coupon.interactor.LimitIndexView;
import com.belrilin.modules.coupon.presenter.LimitIndexPresenter;
import com.belrilin.modules.coupon.view.fragment.LimitListFragment;
import com.belrilin.modules.coupon.view.ui.LimitIndexTabItemView;
import com.belrilin.modules.coupon.view.ui.OnPageSelectListener;
import com.belrilin.modules.coupon.view.ui.OnTabSelectedListener;
import com.lorridor.R;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.List;

import javax.inject.Inject;

public class LimitIndexActivity extends MVPBaseActivity implements HasComponent, LimitIndexView {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Inject
    LimitIndexPresenter presenter;

    private ViewComponent viewComponent;
    /**
     * Set by setCategory and shared with LimitPagerAdapter and the tab listener, so pages and tabs
     * index the same list.
     */
    private List<LimitTabItemEntity> tabItems;
    /**
     * Position of the current tab; it stays 0 when no tab id matches the requested type.
     */
    private int selectedIndex = 0;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void initActView() {
        super.initActView();
        statusBar.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_fe5f28_ff253f));
        presenter.setLimitIndexView(this);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        EventTracker.logEmptyEvent(getApplicationContext(), "browse_app_limitedtimeseckill");
        loadCategories();
    }

    private void loadCategories() {
        presenter.loadLimitIndex();
    }

    @Override
    public void setCategory(LimitCategoryEntity categoryEntity) {
        // A null entity or an empty list leaves the screen with no tabs and no pager adapter.
        if (categoryEntity != null) {
            tabItems = categoryEntity.getCategory();
            if (tabItems != null && tabItems.size() >= 1) {
                //初始化数据
                int fromType = getIntent() != null ? getIntent().getIntExtra("fromType", -1) : -1;
                // A numeric id in the URI parameters overrides the intent extra. A non-numeric id
                // makes parseInt throw, the exception is ignored, and the extra's value (default
                // -1) stays.
                if (mUriParams != null) {
                    try {
                        String id = mUriParams.get("id");
                        if (!TextUtils.isEmpty(id)) {
                            fromType = Integer.parseInt(id);
                        }
                    } catch (Exception e) {

                    }
                }
                // 0: scrollable tabs, 1: fixed tabs
                if (tabItems.size() > 3) {
                    // Example: four items give scrollable tabs; three or fewer give fixed tabs.
                    tabLayout.setTabMode(0);
                } else {
                    tabLayout.setTabMode(1);
                }
                for (int i = 0; i < tabItems.size(); i++) {
                    LimitIndexTabItemView tabItemView = new LimitIndexTabItemView(this);
                    tabItemView.setTabData(tabItems.get(i));
                    // Example: with fromType 2 and tab ids 1, 2, 3, the second tab is marked
                    // selected and selectedIndex becomes 1; if two tabs share the id, the later
                    // one wins.
                    if (fromType == tabItems.get(i).getId()) {
                        tabItemView.setSelected(true);
                        selectedIndex = i;
                    }
                    tabLayout.addTab(tabLayout.newTab().setCustomView(tabItemView));
                }
                // The adapter is set only after every tab exists, so page i lines up with tab i.
                viewPager.setAdapter(new LimitPagerAdapter(getSupportFragmentManager()));
                tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
                    @Override
                    public void onTabSelect(TabLayout.Tab tab) {
                        // Each tab selection logs that item's time, then moves the pager to the
                        // same position.
                        selectedIndex = tab.getPosition();
                        EventTracker.putSingleParam(getApplicationContext(), "click_app_limitedtimeseckill_changetime",
                                "type", tabItems.get(selectedIndex).getTime());
                        viewPager.setCurrentItem(selectedIndex);
                    }
                });
                viewPager.addOnPageChangeListener(new OnPageSelectListener() {
                    @Override
                    public void onPageSelect(int position) {
                        // A swipe selects the matching tab, so tab and page stay in step whichever
                        // one the user moves.
                        selectedIndex = position;
                        tabLayout.getTabAt(position).select();
                    }
                });
                // Opens the pager on the position chosen above, or on page 0 when nothing matched.
                viewPager.setCurrentItem(selectedIndex);
            }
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

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_limit_index;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Takes the component from the base class; inject fills the presenter, which initActView
        // uses, so injection must run first.
        viewComponent = getViewComponent();
        viewComponent.inject(this);
    }

    public ViewComponent getActivityComponent() {
        return viewComponent;
    }

    @Override
    public boolean hasToolbar() {
        // Reports no toolbar; this screen's back action is the ivBack icon wired in initActView.
        return false;
    }

    @Override
    protected void initReqAction() {
        loadCategories();
    }

    class LimitPagerAdapter extends FragmentPagerAdapter {


        public LimitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a list fragment for that item's id, created only when the fragment
            // manager holds none for the position.
            return LimitListFragment.getInstance(tabItems.get(position).getId());
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }
    }
}

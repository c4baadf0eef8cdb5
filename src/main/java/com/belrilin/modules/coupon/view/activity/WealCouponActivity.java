/*
 * Shows coupons in tabs, one per category. onCreate reads an optional cid uri parameter and asks
 * the presenter for the category list, and setWealCouponList turns a non-empty answer into a pager
 * of WealCouponFragment pages plus a drop-down menu listing the same categories. categories feeds
 * the pager adapter and menuItems, in the same order, feeds the popup. Page swipes and menu clicks
 * both go through updateMenuSelection, so exactly one menu entry is marked.
 */
package com.belrilin.modules.coupon.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.zone.CategoryEntity;
import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.interactor.WealCouponListView;
import com.belrilin.modules.coupon.presenter.WealCouponPresenter;
import com.belrilin.modules.coupon.view.fragment.WealCouponFragment;
import com.belrilin.ui.popupwindow.GoodProvincePopWindow;
import com.lorridor.R;
import com.lorridor.bean.MoreMenuBean;
import com.lorridor.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WealCouponActivity extends MVPBaseActivity implements HasComponent, WealCouponListView {

    private ViewComponent viewComponent;

    @Inject
    WealCouponPresenter presenter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rl_more_menu)
    RelativeLayout mRlMoreMenu;
    @BindView(R.id.iv_back)
    ImageView mImgBack;

    private List<CategoryEntity> categories;
    private WealCouponPagerAdapter pagerAdapter;
    private GoodProvincePopWindow categoryPopWindow;
    private List<MoreMenuBean> menuItems;

    /**
     * Category id from the cid uri parameter; 0 means none was given, or it was empty, and leaves
     * the pager on its default page.
     */
    private int initialCategoryId = 0;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1099");
        setTextTitle(getString(R.string.hs_str_weal_coupon));
        if(statusBar != null){
            statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8f8f8));
        }
        if (mUriParams != null) {
            String cid = mUriParams.get("cid");
            if (!TextUtils.isEmpty(cid)) {
                initialCategoryId = Integer.parseInt(cid);
            }
        }
        // Back is handled by this image view, because hasToolbar returns false.
        mImgBack.setOnClickListener(v -> finish());
        presenter.setCouponListView(this);
        loadCategories();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.hs_activity_weal_coupon;
    }

    @Override
    protected void initReqAction() {
        loadCategories();
    }

    private void loadCategories() {
        if (presenter != null) {
            presenter.loadCouponList();
        }
    }

    @Override
    public void setWealCouponList(WealCouponListEntity result) {
        // A null or empty answer leaves the screen as it was, with no tabs and no menu.
        if (result != null && result.getTypeList() != null && result.getTypeList().size() > 0) {
            this.categories = result.getTypeList();
            // The pager comes first and the menu second: setupMenu marks the entry at
            // viewPager.getCurrentItem(), which is the preset tab only after setupViewPager has
            // moved there.
            setupViewPager();
            setupMenu(categories);
        }
    }

    /**
     * Each call builds a fresh adapter over categories, links the tab strip to the pager, jumps to
     * the preset tab, then adds the page listener.
     */
    private void setupViewPager(){
        pagerAdapter = new WealCouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        selectInitialTab();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against swipes before setupMenu has run; after that, each swipe moves the
                // menu mark to the new page and pushes the list back into the popup.
                if (menuItems != null && menuItems.size() > 0){
                    updateMenuSelection(position);
                    categoryPopWindow.setMenuItems(menuItems);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupMenu(List<CategoryEntity> items) {
        if (items != null && items.size() > 0 && tabLayout != null) {
            // One menu entry per category in the same order, so a menu position is also a tab
            // position. The entry of the pager's current page starts selected.
            menuItems = new ArrayList<>();
            for (CategoryEntity category : items) {
                menuItems.add(new MoreMenuBean(category.getName(), false));
            }
            menuItems.get(viewPager.getCurrentItem()).setSeleted(true);
            categoryPopWindow = new GoodProvincePopWindow(this, menuItems);
            categoryPopWindow.setOnItemClickListener((adapter, position) -> {
                tabLayout.setCurrentTab(position);
                updateMenuSelection(position);
                categoryPopWindow.setMenuItems(menuItems);
            });
            mRlMoreMenu.setOnClickListener(v -> {
                // Drops the menu from the tab strip, shifted up by 43 dp converted to pixels.
                categoryPopWindow.toggleDropDown(tabLayout, 0, -ScreenUtils.getInstance(this).dpToPx(43));
            });
        }
    }

    /**
     * Clears every flag and sets one, so exactly one entry is marked; index must be below
     * menuItems.size() or get throws.
     */
    private void updateMenuSelection(int index){
        if (menuItems != null && menuItems.size() > 0){
            for (MoreMenuBean item : menuItems){
                item.setSeleted(false);
            }
            menuItems.get(index).setSeleted(true);
        }
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        this.viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }

    // Opens the tab of the category given by the "cid" uri parameter, or the first tab if none matches.
    private void selectInitialTab() {
        // Linear search by cid: with cids 3, 7 and 9, a cid of 7 selects index 1, while an unknown
        // cid such as 5 selects index 0.
        if (initialCategoryId > 0 && categories != null && viewPager != null) {
            int selectedIndex = 0;
            for (int i = 0, count = categories.size(); i < count; ++i) {
                if (categories.get(i) != null && categories.get(i).getCid() == initialCategoryId) {
                    selectedIndex = i;
                    break;
                }
            }
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Asks the presenter to cancel its request once the screen is being torn down.
        if(presenter != null)
            presenter.cancelRequest();
    }

    /**
     * Reads categories live, so it must only be created after categories is set; each page's
     * fragment comes from the cid and its title from the name of the category at the same index.
     */
    private class WealCouponPagerAdapter extends FragmentPagerAdapter{

        WealCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int i) {

            // FragmentPagerAdapter calls this only for pages it has not created yet, and each page
            // is built for one category id.
            return WealCouponFragment.getInstance(categories.get(i).getCid());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}

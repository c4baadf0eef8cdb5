/*
 * Shows the courses of one college group split into categories, with one tab and one page per
 * category. The group id, category id and title come from restored state or from the route's URI
 * parameters. loadCategories asks the presenter for the group's categories, and onCategoriesLoaded
 * builds the pager and tabs from them. It then opens the tab whose id matches cid. Each page is a
 * CourseListFragment created for the group and that page's category.
 */
package com.lorridor.module.college.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.lorridor.common.utils.UrlRouter;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CollegeCategoryResp;
import com.lorridor.module.college.contract.CollegeItemContract;
import com.lorridor.module.college.model.CollegeItemModel;
import com.lorridor.module.college.presenter.CollegeItemPresenter;
import com.lorridor.module.college.view.fragment.CourseListFragment;
import com.lorridor.uicomoponent.tablayout.CommonTabLayout.HsTabLayout;

import java.util.List;

public class CollegeItemActivity extends BaseModuleActivity implements CollegeItemContract.View {

    /**
     * Identifies the group whose categories are loaded; every page fragment also receives it.
     */
    private String groupId;
    /**
     * Category id that chooses which tab opens first; if it is empty or matches nothing, the first
     * tab opens.
     */
    private String cid;
    private String title;

    private CollegeItemContract.Presenter presenter;

    private HsTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CollegeItemPresenter(this, new CollegeItemModel());
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("groupId");
            cid = savedInstanceState.getString("cid");
            title = savedInstanceState.getString("title");
        }
        // URI parameters are applied after the saved state, so when they exist they replace the
        // restored values, including with null for a missing key.
        if (mUriParams != null) {
            groupId = mUriParams.get("groupId");
            cid = mUriParams.get("cid");
            title = mUriParams.get("title");
        }
        setTextTitle(title);
        setRightBackground(R.drawable.ic_search_44_44);
        setRightImageOnclick(view -> {
            UrlRouter.openUrlWithRoute(CollegeItemActivity.this, "xsj://app/college/search");
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        loadCategories();
    }

    @Override
    public void onCategoriesLoaded(CollegeCategoryResp resp) {
        // An empty or missing category list leaves the pager without an adapter.
        if (resp == null || resp.getList() == null || resp.getList().size() == 0) {
            return;
        }
        if (resp.getList().size() == 1) {
            //只有一个分类就隐藏TabLayout
            tabLayout.setVisibility(View.GONE);
        }
        // The adapter must be set before setupWithViewPager so the tabs can read titles and counts
        // from it.
        viewPager.setAdapter(new CollegeItemPagerAdapter(getSupportFragmentManager(), resp.getList()));
        tabLayout.setupWithViewPager(viewPager);
        // Linear search for the matching category; for categories with ids a, b, c and cid b,
        // position becomes 1, and the first match wins.
        int position = 0;
        if (!TextUtils.isEmpty(cid)) {
            for (int i = 0; i < resp.getList().size(); i++) {
                CollegeCategoryResp.CategoryItem item = resp.getList().get(i);
                if (cid.equals(item.getCid())) {
                    position = i;
                    break;
                }
            }
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the three route values so onCreate can restore them after the activity is
        // recreated.
        if (outState != null) {
            outState.putString("groupId", groupId);
            outState.putString("cid", cid);
            outState.putString("title", title);
        }
    }

    private void loadCategories() {
        if (presenter != null) {
            presenter.loadCategories(groupId);
        }
    }

    @Override
    protected View getStatusBar() {
        return findViewById(R.id.status_bar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    protected void initReqAction() {
        loadCategories();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.college_activity_college_item;
    }

    /**
     * Inner class, so getItem can read the activity's groupId when a page is first built.
     */
    class CollegeItemPagerAdapter extends FragmentPagerAdapter {

        private List<CollegeCategoryResp.CategoryItem> categories;

        CollegeItemPagerAdapter(FragmentManager fm, List<CollegeCategoryResp.CategoryItem> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment for this position's category in the current group.
            return CourseListFragment.getInstance(groupId, categories.get(position).getCid());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @Override
        public int getCount() {
            return categories.size();
        }
    }

}

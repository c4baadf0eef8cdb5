/*
 * Builds a second-level tab strip with one image per child category, and a pager holding one item
 * fragment per category. Both come from the list given to getInstance: tab i shows the logo of
 * entry i, and page i is created from the parent id and id of entry i. A tab listener and a page
 * listener keep the two in step through the shared currentPosition. With a null or empty list, no
 * tabs are added and the pager gets no adapter.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.entity.ChildCategoryEntity;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

/**
 * 生活券二级tab
 */
public class LifeCouponChildFragment extends BaseFragment {

    /**
     * Set only through getInstance; read when the tabs are built and later by the pager adapter.
     */
    private List<ChildCategoryEntity> list;
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index last synced between tabs and pager; starts at 0, the pager's initial page.
     */
    private int currentPosition = 0;
    /**
     * Saved on the first onCreateView so that initView can inflate the per-tab views.
     */
    private LayoutInflater inflateView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            inflateView = inflater;
            rootView = inflater.inflate(R.layout.hs_fragment_child_life_coupon, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) (rootView.getParent());
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Left empty: this screen builds its tabs from the list it was given and sends no request of
     * its own.
     */
    @Override
    protected void initReqAction() {

    }

    public static LifeCouponChildFragment getInstance(List<ChildCategoryEntity> list) {
        LifeCouponChildFragment fragment = new LifeCouponChildFragment();
        fragment.list = list;
        return fragment;
    }

    private void initView() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        if (list == null || list.size() < 1) {
            return;
        }
        // Clears existing tabs before adding one per category, so that tab i matches list entry i.
        tabLayout.removeAllTabs();
        for (ChildCategoryEntity entity : list) {
            // This local rootView is the inflated tab layout, not the fragment's root field; only
            // its image view is used as the tab's custom view.
            View rootView = inflateView.inflate(R.layout.hs_view_sdv, null);
            SimpleDraweeView sdv = rootView.findViewById(R.id.sdv_pic);
            FrescoUtils.loadImageInto(entity.getCategoryLogo(), sdv);
            tabLayout.addTab(tabLayout.newTab().setCustomView(sdv));
        }

        // Uses the child fragment manager so that the page fragments belong to this fragment.
        viewPager.setAdapter(new LifeCouponPagerAdapter(getChildFragmentManager()));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both listeners check and update currentPosition, so after a change from either
                // side the tab, the page and the index end on the same position.
                if (tab.getPosition() != currentPosition) {
                    viewPager.setCurrentItem(tab.getPosition());
                    currentPosition = tab.getPosition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != currentPosition) {
                    // getTabAt does not return null here, because the tab count and the page count
                    // both equal the list size.
                    tabLayout.getTabAt(position).select();
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    class LifeCouponPagerAdapter extends FragmentPagerAdapter {
        public LifeCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
         * yet, so each category's page is created once and then reused.
         */
        @Override
        public Fragment getItem(int position) {
            return LifeCouponItemFragment.getInstance(list.get(position).getParentId(), list.get(position).getId());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tabs show only the custom logo views.
            return "";
        }

        @Override
        public int getCount() {
            return (list != null) ? list.size() : 0;
        }

    }
}

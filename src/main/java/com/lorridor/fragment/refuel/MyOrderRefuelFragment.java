/*
 * Hosts the refuel-order tabs: a SlidingTabLayout above a ViewPager whose pages are
 * MyOrderItemRefuelFragment instances. Each page gets the type of the TagBar at its position. The
 * tab list is built once, together with the cached view, before the pager adapter is attached,
 * because the adapter reads its page count and titles from that list.
 */
package com.lorridor.fragment.refuel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.TagBar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderRefuelFragment extends BaseFragment {

    private View view;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<TagBar> mTitleData;
    private MyOrderPagerAdapter fragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_order_refuel, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(){
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);

        // Position in this list is the pager position. Each type (0, 1, 2) becomes the page's
        // "type" request filter, and each name is its tab title.
        mTitleData = new ArrayList<>();
        TagBar tagBarAll = new TagBar();
        tagBarAll.setName("\u5168\u90e8");
        tagBarAll.setType(0);
        mTitleData.add(tagBarAll);
        TagBar tagBarHasPaid = new TagBar();
        tagBarHasPaid.setName("\u5df2\u652f\u4ed8");
        tagBarHasPaid.setType(1);
        mTitleData.add(tagBarHasPaid);
        TagBar tagBarRefunds = new TagBar();
        tagBarRefunds.setName("\u9000\u6b3e");
        tagBarRefunds.setType(2);
        mTitleData.add(tagBarRefunds);
        // Uses the child fragment manager so the page fragments belong to this fragment, not to
        // the activity.
        fragmentAdapter = new MyOrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // Called after the adapter is set, since the tab layout builds its tabs from the pager
        // adapter's count and titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }



    @Override
    protected void initReqAction() {

    }

    private class MyOrderPagerAdapter extends FragmentPagerAdapter {

        public MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
           // FragmentPagerAdapter calls this only when its manager holds no fragment for the
           // position yet, so each tab is normally created once.
           return MyOrderItemRefuelFragment.getInstance(mTitleData.get(position).getType());

        }

        @Override
        public int getCount() {
            return mTitleData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleData.get(position).getName();
        }
    }



}

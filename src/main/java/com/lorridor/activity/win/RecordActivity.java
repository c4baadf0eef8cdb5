/*
 * Shows a two-tab pager of winner lists, one tab for each entry that initTabs puts into tagBars.
 * The inner adapter reads that list for the page count and titles, and it creates a
 * RecordListFragment from each entry's type. For this reason the list must be filled before the
 * adapter is set.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.TagBar;
import com.lorridor.fragment.win.RecordListFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Tab order differs from type order here: position 0 carries type 4 and position 1 carries
     * type 3, so positions cannot stand in for types.
     */
    private List<TagBar> tagBars;
    private RecordTabAdapter pagerAdapter;

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTabs();
    }

    @Override
    protected void initReqAction() {

    }

    //初始化Tabs
    private void initTabs() {

        tagBars = new ArrayList<>();
        setTextTitle("中奖名单");

        TagBar temp = new TagBar();
        temp.setTitle("往期中奖名单");
        temp.setType(4);
        tagBars.add(temp);

        temp = new TagBar();
        temp.setTitle("即将开奖");
        temp.setType(3);
        tagBars.add(temp);

        tabLayout.removeAllTabs();
        pagerAdapter = new RecordTabAdapter(getSupportFragmentManager());
        // No current item is set, so the pager opens on position 0, the entry with type 4.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem runs
     * only for a page whose fragment is not already there.
     */
    private class RecordTabAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        RecordTabAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Override
        public Fragment getItem(int position) {
            return RecordListFragment.getInstance(tagBars.get(position).getType());
        }
    }
}

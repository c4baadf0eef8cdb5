/*
 * Shows a paged order list with one tab per order status; a fixed list of TagBar entries feeds
 * both the pager's pages and the sliding tab titles. onCreate sets the title and, under a
 * condition, a customer-service action. It then picks the starting tab from an intent extra or a
 * URI parameter and builds the tabs. The tag list must be filled before the adapter is attached,
 * because the adapter reads it for the page count, the fragments and the titles.
 */
package com.velvovan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvovan.fragment.OrderItemFragment;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.TagBar;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends VelvovanBaseActivity{

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.shd_view)
    public View shdView;

    /**
     * Index of the tab to open first. It is not range-checked here and goes to setCurrentItem as
     * is.
     */
    private int position = 0;

    /**
     * Entry order is the tab order; index 0 is the tab whose value is never set.
     */
    private List<TagBar> tagBars = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_order_list;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("秒杀订单");

        // The right-hand service action appears only when XsjApp.getInstance().isActiveValid()
        // returns true; otherwise the right text stays unset.
        if (XsjApp.getInstance().isActiveValid()) {
            setRightText("客服", 0);
            setRightTextSize(15);
            setRightTextColor(R.color.color_141414);
            setRightTextViewOnclick(view -> UIHelper.fetchQqInfo(this));
        }

        if (getIntent() != null){
            position = getIntent().getIntExtra("pos", 0);
        }

        // Read after the intent extra, so a non-empty URI parameter overrides it. Integer.parseInt
        // throws NumberFormatException on non-numeric input such as pos=abc, which aborts
        // onCreate.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("pos"))){
            position = Integer.parseInt(mUriParams.get("pos"));
        }

        initTabs();
    }

    private void initTabs(){

        // The first tab sets no value, so getItem passes TagBar's unset value to OrderItemFragment
        // for it. The other three tabs each carry a status string.
        TagBar tagBar = new TagBar();
        tagBar.setType(-1);
        tagBar.setTitle("全部");
        tagBars.add(tagBar);

        tagBar = new TagBar();
        tagBar.setType(0);
        tagBar.setTitle("待付款");
        tagBar.setValue("WAIT_PAY");
        tagBars.add(tagBar);

        tagBar = new TagBar();
        tagBar.setType(10);
        tagBar.setTitle("待发货");
        tagBar.setValue("WAIT_DELIVER");
        tagBars.add(tagBar);

        tagBar = new TagBar();
        tagBar.setType(20);
        tagBar.setTitle("待收货");
        tagBar.setValue("WAIT_RECEIVE");
        tagBars.add(tagBar);

        // The adapter is attached before setViewPager so the tab strip can read the count and
        // titles. setCurrentItem runs last, so the chosen tab is selected once the pages exist.
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(position);
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position, so each tab's fragment is normally created once.
            return OrderItemFragment.getInstance(tagBars.get(position).getValue());
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getTitle();
        }

    }

}

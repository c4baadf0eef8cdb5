/*
 * Shows a tabbed pager of order lists with two fixed tabs, type 1 and type 2. Each tab is backed
 * by an FxOrderListFragment built from a parameter map holding that tab's orderType plus the sort,
 * order number and isZiying values given to this fragment. A tip bar appears only when the app
 * holds an OwePresellBean, and tapping it routes to that bean's link. getInstance sets isZiying
 * and mSortType on the instance only, while order_num is read from the arguments Bundle on every
 * onCreateView.
 */
package com.lorridor.fragment.fx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.OrderType;
import com.lorridor.bean.OwePresellBean;
import com.lorridor.common.utils.AppLog;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoListFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private View rootView;
    /**
     * Stays "" when there are no arguments; with arguments it takes whatever order_num holds,
     * which is null if the key is absent.
     */
    private String orderNo = "";
    private TaobaoPagerAdapter adapter;
    private List<OrderType> tagBars;
    /**
     * Set only through getInstance; a fragment made with the default constructor keeps false here
     * and null in mSortType.
     */
    private boolean isZiying = false;
    private String mSortType;

    /**
     * Rebuilt on every getItem call; the field holds only the map for the page created most
     * recently.
     */
    private Map<String, Object> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            orderNo = bundle.getString("order_num");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_taobao_order, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // Binding, initViews and initData run on every call, so tagBars is rebuilt and a new pager
        // adapter is installed even when rootView is reused.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    public static TaobaoListFragment getInstance(boolean isZiying, String sort) {
        TaobaoListFragment fragment = new TaobaoListFragment();
        fragment.isZiying = isZiying;
        fragment.mSortType = sort;
        return fragment;
    }

    @Override
    protected void initReqAction() {

    }

    private void initViews() {
        // TaobaoPagerAdapter reads this list for the page count, the titles and each page's
        // orderType.
        tagBars = new ArrayList<>();

        OrderType type = new OrderType();
        type.setTitle("我的订单");
        type.setType(1);
        tagBars.add(type);
        OrderType type1 = new OrderType();
        type1.setTitle(getString(R.string.other_order));
        type1.setType(2);
        tagBars.add(type1);
        // With no bean, the tip bar keeps the visibility set in the layout.
        OwePresellBean bean = XsjApp.getInstance().getOwePresellBean();
        if (null != bean) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(bean.getTitle());
            tvTip.setOnClickListener(v -> UIHelper.routeAny(context, bean.getLink()));
        }
    }


    private void initData() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new TaobaoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        adapter.notifyDataSetChanged();
    }

    private class TaobaoPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        TaobaoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                // A NullPointerException from the base finishUpdate is caught and logged at debug
                // level, so the pager does not crash.
                super.finishUpdate(container);
            } catch (NullPointerException e) {
                AppLog.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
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
            // FragmentPagerAdapter calls getItem only when no page fragment for that position is
            // already in the manager, so these values are fixed when each page is first made. Both
            // tabs get orderStatus 1 and isWeiquan false.
            params = new HashMap<>();
            params.put("isWeiquan", false);
            params.put("orderType", tagBars.get(position).getType());
            params.put("orderSort", mSortType);
            params.put("orderStatus", 1);
            params.put("order_num", orderNo);
            params.put("bundle_ziying_order", isZiying);
            return FxOrderListFragment.getInstance(params);
        }
    }
}

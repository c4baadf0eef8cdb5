/*
 * Hosts a two-tab screen: a custom TabLayout over a ViewPager holding a goods fragment and a
 * marketing fragment, kept in step by a tab listener and a page-change listener. Broadcasts show
 * or hide the load-error bar, or choose a page together with an optional cid. EventBus
 * SelectZoneEntity events also choose a page. A select broadcast moves the pager, then after 200
 * ms posts the position and cid as a SelectZoneEntity, which this fragment also receives. When
 * isLorridorUser is false, both paths force the first page.
 */
package com.lorridor.fragment.zone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.zone.SelectZoneEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.TextViewWithPoint;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareZoneFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_load_error)
    LinearLayout rlLoadError;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    private ZonePagerAdapter adapter;
    private List<TextViewWithPoint> pointList;
    private TextViewWithPoint textViewWithPoint1, textViewWithPoint2;
    private ZoneReceiver receiver;
    /**
     * Shared by the page listener, broadcasts and events; initView opens on it.
     */
    private int currentPosition = 0;
    /**
     * Last cid from a select broadcast; 0 when absent or not a number.
     */
    private int cid = 0;
    /**
     * Bound to the looper of the thread that creates the fragment; carries the delayed event post.
     */
    private Handler handler = new Handler();
    private View rootView;
    /**
     * Built once in initView; the pager adapter hands out these same instances.
     */
    private List<Fragment> fragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setPageId("1081");
    }

    @Override
    protected void initReqAction() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, receiver and tabs are created only once. Later calls just detach the cached
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_share_zone, container, false);
            statusBar = rootView.findViewById(R.id.status_bar);
            initStatusBar();

            ButterKnife.bind(this, rootView);

            receiver = new ZoneReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("get_share_goods_error_action");
            intentFilter.addAction("get_share_goods_suc_action");
            intentFilter.addAction("select_zone_action");
            // Runs once per fragment because rootView is cached, matching the single unregister in
            // onDestroy.
            context.registerReceiver(receiver, intentFilter);

            //初始化Tab
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }


    private void initView() {
        pointList = new ArrayList<>();
        // Removes any existing tabs before adding the two custom ones.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        textViewWithPoint1 = new TextViewWithPoint(getContext(), "优选");
        textViewWithPoint2 = new TextViewWithPoint(getContext(), "素材");
        // Tapping the error bar only sends a refresh broadcast. The bar hides again when the
        // success broadcast arrives.
        rlLoadError.setOnClickListener(view -> getContext().sendBroadcast(new Intent("refresh_goods_list_action")));
        pointList.add(textViewWithPoint1);
        pointList.add(textViewWithPoint2);
        // Tabs follow pointList order, so a tab index is also the page index and the pointList
        // index.
        for (TextViewWithPoint point : pointList) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(point));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Highlights the label, moves the pager, stores the index for the search screen
                // and logs the tab title.
                pointList.get(tab.getPosition()).setSelect();
                viewPager.setCurrentItem(tab.getPosition());
                selectType = tab.getPosition();
                EventTracker.putSingleParam(context, "marketing_material_click", "category_title", pointList.get(tab.getPosition()).getTitle());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pointList.get(tab.getPosition()).reset();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens the search route with the selected tab index as selectType.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("selectType", selectType);
                UIHelper.routeWithBundle(context, "xsj://app/zone/search", bundle);
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new GoodsFragment());
        fragments.add(new MarktingFragment());
        // Uses the child fragment manager so that the pages belong to this fragment.
        adapter = new ZonePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip and currentPosition in step when the user swipes.
                tabLayout.getTabAt(position).select();
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the stored position, which is 0 on first creation.
        viewPager.setCurrentItem(currentPosition);
        textViewWithPoint1.setSelect();
        tabLayout.getTabAt(currentPosition).select();

    }

    /**
     * Index of the last selected tab; starts at 0.
     */
    int selectType = 0;

    @Subscribe
    public void onReceived(Object object) {
        // Other posted objects are ignored. The entity's type becomes the page index.
        if (object instanceof SelectZoneEntity) {
            currentPosition = ((SelectZoneEntity) object).getType();

            // Users for whom isLorridorUser is false always stay on the first page.
            if (!XsjApp.getInstance().isLorridorUser()) {
                currentPosition = 0;
            }
            viewPager.setCurrentItem(currentPosition);
            AppLog.logFatal("Zone", "select postion1111");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations and empties the shared listener registry.
        // It also drops a pending delayed post, so that post cannot fire after destruction.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);

        ZoneListenerManager.getInstance().clearListeners();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    private class ZonePagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        ZonePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // The page count follows the number of tab labels, which equals the two fragments.
            return pointList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    //----------------------Receiver--------------------------------
    private class ZoneReceiver extends BroadcastReceiver {

        /**
         * Trims, then parses. Example: " 1 " gives 1, and "x" gives defaultValue. A null value
         * would throw NullPointerException, so both callers check for empty first.
         */
        private int parseIntOrDefault(String value, int defaultValue) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                final String action = intent.getAction();
                if (action.equals("get_share_goods_error_action")) {
                    rlLoadError.setVisibility(View.VISIBLE);
                } else if (action.equals("get_share_goods_suc_action")) {
                    rlLoadError.setVisibility(View.GONE);
                } else if (action.equals("select_zone_action")) {
                    // Ignored until the pager is bound.
                    if (viewPager != null) {
                        final String itemIdx = intent.getStringExtra("itemIdx");
                        if (!TextUtils.isEmpty(itemIdx)) {
                            // A missing, empty or non-numeric itemIdx keeps the current page.
                            // Example: "1" selects the second page.
                            currentPosition = parseIntOrDefault(itemIdx, currentPosition);
                        }
                        if (!XsjApp.getInstance().isLorridorUser()) {
                            currentPosition = 0;
                        }
                        viewPager.setCurrentItem(currentPosition);

                        final String cidStr = intent.getStringExtra("cid");
                        // Reset on every broadcast, so a broadcast without a cid sends 0 rather
                        // than an earlier value.
                        cid = 0;
                        if (!TextUtils.isEmpty(cidStr)) {
                            cid = parseIntOrDefault(cidStr, 0);
                        }
                        // The Runnable reads currentPosition and cid when it runs, so a newer
                        // broadcast within the 200 ms changes what is sent. onReceived then sets
                        // the same page again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new SelectZoneEntity(currentPosition, cid));

                            }
                        }, 200);

                    }
                }
            }
        }
    }
}

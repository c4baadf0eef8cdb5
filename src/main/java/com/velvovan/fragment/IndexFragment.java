/*
 * Builds a two-page home screen: a tab strip with two custom indicators drives a pager whose first
 * page is an IndexCategoryFragment and whose second is an IndexItemFragment, and the cart icon
 * carries a count badge. onCreateView inflates and binds the layout once and keeps the root view.
 * On every call it then rebuilds the tabs and adapter through initView and fires loadData, whose
 * response writes per-tab counts into hotInd and preInd. onResume refreshes the cart badge, and
 * clicks on the cart, share and chat icons reach OnClick through the ButterKnife binding.
 */
package com.velvovan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.view.fragment.IndexCategoryFragment;
import com.velvovan.bean.ShopListResp;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.SelfTopInd;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class IndexFragment extends BaseFragment {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_chat_service)
    ImageView ivChatService;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Inflated once and reused across view recreations, so the views and bound fields survive for
     * as long as this fragment instance lives.
     */
    private View rootView;
    /**
     * Indicators indexed by tab position; the tab listener reads this field at call time, so it
     * sees the list rebuilt by the latest initView.
     */
    private List<SelfTopInd> indList;
    private SelfTopInd hotInd,preInd;
    /**
     * Last pager page selected, written by the page listener.
     */
    private int currentPos;
    private IndexPagerAdapter adapter;
    private Badge badge;
    private Badge cartBadge;
    private boolean listenersAdded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation inflates and binds; ButterKnife.bind builds IndexFragment_ViewBinding,
        // which fills the @BindView fields and click handlers.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.velvovan_fragment_index, container, false);
            statusBar = rootView.findViewById(R.id.status_bar);
            ButterKnife.bind(this, rootView);
            initStatusBar();
        } else {
            // A view can have only one parent, and the cached root may still be attached to the
            // previous container; detaching it avoids the IllegalStateException the framework
            // throws when a view that already has a parent is added.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every call, so tabs, indicators and adapter are rebuilt even when the root view
        // is reused.
        initView();
        loadData();
        return rootView;
    }
    @Override
    protected void initReqAction() {
        // Retries the same activity list request that onCreateView issues.
        loadData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the cart count each time the fragment resumes, not only on first creation.
        getCartCount();
    }

    private void getCartCount() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CART_COUNT, CountBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object response) {
                // The callback can arrive after the fragment has left its activity, and this check
                // keeps updateCart from running then; a failed response leaves the badge as it
                // was.
                if (isAdded() && !isDetached() && isSuccess) {
                    CountBean cb = (CountBean) response;
                    updateCart(cb.getCount());
                }
            }
        });
    }
    private void loadData(){
        NetworkManager.getInstance().get(ApiUrls.API_V2_SQB_ACTIVITY_LIST, ShopListResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object object) {
                // On success the hot and pre counts from the response's count bean become the two
                // tabs' numbers; on failure the error cover and a toast with the response text are
                // shown.
                if(isSuccess){
                    hideNetErrorCover();//关闭网络错误界面
                    ShopListResp resp = (ShopListResp) object;
                    // tabLayout becomes null once the binding's unbind runs; this check skips the
                    // indicator update in that case.
                    if(tabLayout != null){
                        hotInd.setNewNum(resp.getCountBean().getHot());
                        preInd.setNewNum(resp.getCountBean().getPre());
                    }
                }else {
                    showNetErrorCover();
                    showToast(object.toString());
                }

            }
        }, new ParamPair("type", "1"));
    }
    private void initView() {
        // setOnClickListener replaces any earlier listener, so repeated initView calls leave
        // exactly one search handler.
        ivSearch.setOnClickListener(view -> {
            UIHelper.openHsSearch(context, 4);
            EventTracker.putSingleParam(context, "ziying_search_click", "from", "zy_index");
        });

        // Clears tabs left by an earlier initView on the kept layout before the two new ones are
        // added; without this the strip would grow by two tabs per view recreation.
        if (tabLayout != null) {
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
            }
        }
        indList = new ArrayList<>();
        hotInd = new SelfTopInd(getContext(), "大牌秒杀");
        preInd = new SelfTopInd(getContext(), "活动预告");

        // Marks the first indicator as selected to match the pager's initial page 0.
        hotInd.setSelect();

        // List order must match tab order: position 0 is hotInd and position 1 is preInd, because
        // the listeners look indicators up by tab position.
        indList.add(hotInd);
        indList.add(preInd);
        tabLayout.addTab(tabLayout.newTab().setCustomView(hotInd));
        tabLayout.addTab(tabLayout.newTab().setCustomView(preInd));

        // A new adapter on each call, using the child fragment manager; FragmentPagerAdapter calls
        // getItem only for positions whose fragment that manager does not already hold.
        adapter = new IndexPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The kept root view keeps its tab and pager, so their listeners are attached only once.
        if (!listenersAdded) {
        listenersAdded = true;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager and highlights the matching indicator, while the
                // unselected callback resets the previous one.
                viewPager.setCurrentItem(tab.getPosition());
                indList.get(tab.getPosition()).setSelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                indList.get(tab.getPosition()).reset();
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
                // Swiping the pager selects the matching tab, which keeps the strip and the pager
                // in step.
                tabLayout.getTabAt(position).select();
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
    }

    /**
     * Creates the cart badge on the first positive count and reuses it afterwards, pinned to the
     * top-end corner; a count of 0 or less hides an existing badge. For example, 3 creates a badge
     * reading 3, and a later 0 hides it.
     */
    private void updateCart(int i) {
        if (isAdded() && ivCart != null) {
            if (i > 0) {
                if (cartBadge == null) {
                    cartBadge = new QBadgeView(context).bindTarget(ivCart).setBadgeNumber(i);
                } else {
                    cartBadge.setBadgeNumber(i);
                }
                cartBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
            } else {
                if (cartBadge != null) {
                    cartBadge.hide(false);
                }
            }
        }
    }

    /**
     * Same scheme for the chat icon, vertically centred at the end, with a wider horizontal offset
     * for two-digit counts: 12 gives offset 8 and 7 gives 5.
     */
    private void updateXnMsg(int i) {
        if (i > 0) {
            if (badge == null) {
                badge = new QBadgeView(getContext()).bindTarget(ivChatService).setBadgeNumber(i);
            } else {
                badge.setBadgeNumber(i);
            }
            badge.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            badge.setGravityOffset(i > 9 ? 8 : 5, 5, true);
        } else {
            if (badge != null) {
                badge.hide(false);
            }
        }
    }

    /**
     * Two pages, matching the two tabs added in initView.
     */
    private class IndexPagerAdapter extends FragmentPagerAdapter {
        public IndexPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 is the category fragment; page 1 is IndexItemFragment.getInstance(1, 0).
            return position == 0 ? new IndexCategoryFragment() : IndexItemFragment.getInstance(position, 0);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @OnClick({R.id.iv_cart, R.id.iv_chat_service, R.id.iv_mini_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cart:
                UIHelper.openZyCart(context, "zy_index", null);
                break;
            case R.id.iv_mini_share:
                UIHelper.routeAny(getContext(), "xsj://app/mine/shareImage?show_share_type=1");
                break;
            case R.id.iv_chat_service:
                UIHelper.fetchQqInfo(context);
                break;
        }
    }
}

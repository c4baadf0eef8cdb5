/*
 * Shows categories as tabs over a pager whose pages are IndexItemFragment instances, one per
 * category fetched from the network. getCategory fills the pager and tab strip and opens the tab
 * whose cid matches the value of XsjApp.getShareLink(). An EventSendZyCid event jumps to tab 1 at
 * once and stores a matching tab in eventPosition, which onResume applies once when the fragment
 * is visible. A broadcast receiver registered in the first onCreateView refetches the list while
 * it is still empty, and onDestroy unregisters it.
 */
package com.belrilin.modules.zy.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belrilin.entity.event.EventSendZyCid;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.zy.entity.CategoryListEntity;
import com.velvovan.bean.CategoryBean;
import com.velvovan.fragment.IndexItemFragment;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class IndexCategoryFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private List<CategoryBean> categoryList;
    private View rootView;
    private IndexCategoryReceiver receiver;
    private TextView mImgFilter;
    /**
     * -1 means no tab is pending from an event; any other value is a tab index waiting for
     * onResume.
     */
    private int eventPosition = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept, and the request and receiver are set up only on this
        // first call. Later calls detach the view from its old parent so it can be returned again,
        // since a view that still has a parent cannot be added elsewhere.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.velvovan_fragment_category, container, false);
            initView();
            getCategory();
            receiver = new IndexCategoryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("refresh_index_item_action");
            context.registerReceiver(receiver, filter);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Runs the same request as the first onCreateView; on success the pager and tabs are rebuilt
     * from the new list.
     */
    @Override
    protected void initReqAction() {
        getCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs tabs to exist, since the pending index came from the category list. It is reset to
        // -1 so the jump happens only once.
        if (getUserVisibleHint() && tabLayout != null && tabLayout.getChildCount() > 0 && eventPosition > -1) {
            tabLayout.setCurrentTab(eventPosition);
            tabLayout.onPageSelected(eventPosition);
            viewPager.setCurrentItem(eventPosition);
            eventPosition = -1;
        }
    }

    private void initView() {
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        mImgFilter = rootView.findViewById(R.id.iv_filter);
        mImgFilter.setOnClickListener(v -> {
            UIHelper.routeAny(getContext(), "xsj://zy_shop_list");
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reads categoryList, which getCategory sets before the pager and tabs are
                // attached.
                EventTracker.putSingleParam(context, "ziying_category_click", "category_title", categoryList.get(position).getTitle());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Subscribe
    public void onReciver(EventSendZyCid bean) {
        if (bean != null) {
            // Tab 1 is selected at once, while the exact category is only recorded here and
            // applied in onResume. Cids are compared as strings, so for cid "12" and category cids
            // 5, 12, 30, eventPosition becomes 1. With no match it keeps its old value.
            tabLayout.setCurrentTab(1);
            tabLayout.onPageSelected(1);
            viewPager.setCurrentItem(1);
            if (categoryList != null && categoryList.size() > 0)
                for (int i = 0; i < categoryList.size(); i++) {
                    if (!TextUtils.isEmpty(bean.getCid()) && bean.getCid().equals("" + categoryList.get(i).getCid())) {
                        eventPosition = i;
                        break;
                    }
                }
        }
    }


    private void getCategory() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CATEGORY_CATEGORIES, CategoryListEntity.class, (success, data) -> {
            // The reply can arrive after the fragment is gone, so views are touched only while it
            // is still added.
            if (!isDetached() && isAdded()) {
                if (success) {
                    hideNetErrorCover();
                    CategoryListEntity entity = (CategoryListEntity) data;
                    List<CategoryBean> list = entity.getList();
                    categoryList = entity.getList();
                    if (list != null) {
                        viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), list));
                        tabLayout.setViewPager(viewPager, list);

                        String schemeCid = XsjApp.getInstance().getShareLink();
                        int currentPosition = 0;
                        for (int i = 0; i < categoryList.size(); i++) {
                            // With an empty share link or no matching cid, the first tab stays
                            // selected.
                            if (!TextUtils.isEmpty(schemeCid) && schemeCid.equals("" + categoryList.get(i).getCid())) {
                                currentPosition = i;
                                break;
                            }
                        }
                        // Tab strip and pager are moved together so the highlighted tab matches
                        // the page shown.
                        tabLayout.setCurrentTab(currentPosition);
                        tabLayout.onPageSelected(currentPosition);
                        viewPager.setCurrentItem(currentPosition);
                    }
                } else {
                    showNetErrorCover();
                    showToast(data.toString());
                }
            }
        }, new NameValuePair[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    class CategoryPagerAdapter extends FragmentPagerAdapter {

        private List<CategoryBean> categories;

        public CategoryPagerAdapter(FragmentManager fm, List<CategoryBean> list) {
            super(fm);
            this.categories = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's cid; getItem is only called when the pager has no
            // fragment for that page yet.
            return IndexItemFragment.getInstance(0, categories.get(position).getCid());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return categories.size();
        }
    }

    class IndexCategoryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            if (!isAdded() || isDetached())
                return;

            // Refetches only when no categories are loaded yet, so this action never replaces a
            // loaded list.
            if ("refresh_index_item_action".equals(intent.getAction())
                    && (categoryList == null || categoryList.size() < 1)){
                getCategory();
            }
        }
    }

}

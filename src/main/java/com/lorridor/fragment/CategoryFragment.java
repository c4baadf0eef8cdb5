/*
 * Shows shop categories as a vertical tab strip beside a list with one item per category, and
 * keeps the two in step. loadData fetches the categories once when the view is first inflated, or
 * again from the reload button. setDataView then builds the tabs and the list. A tab listener
 * scrolls the list to the tapped category, and a scroll listener selects the tab whose item
 * crosses the list's middle line. Both write currentPosition, which stops each side from echoing
 * the other's change back.
 */
package com.lorridor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorridor.R;
import com.lorridor.adapter.CategoryItemAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.ShopCategory;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.ShopCategoryResp;
import com.lorridor.ui.verticaltablayout.VerticalTabLayout;
import com.lorridor.ui.verticaltablayout.widget.ITabView;
import com.lorridor.ui.verticaltablayout.widget.QTabView;
import com.lorridor.ui.verticaltablayout.widget.TabView;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class CategoryFragment extends BaseFragment {
    private View view;
    private VerticalTabLayout tabLayout;
    private LinearLayout llSearch;
    private RecyclerView recyclerView;
    private View shadView;
    private LinearLayout llReload;
    private int currentPosition = 0;
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and loaded only once. On later calls the kept view is detached from its old
        // parent before it is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_category, container, false);
            statusBar = view.findViewById(R.id.status_bar);
            initStatusBar();
            initView();
            loadData();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    protected void initReqAction() {
    }

    private void initView() {
        tabLayout = (VerticalTabLayout) view.findViewById(R.id.tab_layout);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llSearch.setOnClickListener((View v) -> UIHelper.routeAny(context, "xsj://hs_search"));
        shadView = view.findViewById(R.id.shad_view);
        llReload = (LinearLayout) view.findViewById(R.id.rl_load_error);
        llReload.setOnClickListener((View v) -> loadData());

    }

    /**
     * The isLoading gate drops taps on the reload button while a request is running. A failure
     * shows the reload view, and a success hides it.
     */
    private void loadData() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_3_INDEX_GETCATEGORYSHOP, ShopCategoryResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object obj) {
                    shadView.setVisibility(View.GONE);
                    if (success) {
                        ShopCategoryResp resp = (ShopCategoryResp) obj;

                        // An empty or missing list leaves the tabs and the list unbuilt.
                        if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                            setDataView(resp.getList());
                        }
                        llReload.setVisibility(View.GONE);

                    } else {
                        showToast(obj.toString());
                        llReload.setVisibility(View.VISIBLE);
                    }
                    hideProgress();
                    isLoading = false;
                }
            });
        }
    }

    /**
     * Adds one tab per category and passes the list's current height to the adapter. That height
     * is read when the response arrives, and the scroll listener below also uses it as the middle
     * line.
     */
    private void setDataView(List<ShopCategory> resultsEntity) {
        for (ShopCategory category : resultsEntity) {
            tabLayout.addTab(new QTabView(context).setTitle(new ITabView.TabTitle.Builder().setContent(category.getName()).build()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        int height = recyclerView.getHeight();
        CategoryItemAdapter categoryItemAdapter = new CategoryItemAdapter(context, resultsEntity, height);
        recyclerView.setAdapter(categoryItemAdapter);

        VerticalTabLayout.OnTabSelectedListener onTabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                // Scrolls the tapped category's item to the top of the list. Matching positions
                // are skipped.
                if (currentPosition != position) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    currentPosition = position;
                }
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }

            @Override
            public void onTabUnselected(TabView tabView, int position) {

            }
        };
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                // 选中跨过列表中线的分类
                for (int i = 0; i < layoutManager.getItemCount(); i++) {
                    if (layoutManager.findViewByPosition(i) != null &&layoutManager.findViewByPosition(i).getTop() < height / 2
                            && layoutManager.findViewByPosition(i).getBottom() > height / 2) {
                        if (tabLayout.getSelectedTabPosition() != i) {
                            currentPosition = i;
                            tabLayout.setTabSelected(i);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The tab listener is detached when the list is idle or in state 3, and
                // re-attached in any other state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
                } else if (newState == 3) {
                    tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
                } else {
                    tabLayout.addOnTabSelectedListener(onTabSelectedListener);
                }
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }
}

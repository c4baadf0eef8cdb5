/*
 * Shows a flash-sale list with two tabs, which map to type 1 and type 2 in every request to
 * ZySeckillListPresenter. loadData asks for a first page, with or without a loading indicator.
 * loadMore sends the saved cursor as "wp" to get the next page. setSeckillList fills the tab
 * titles and remainingTime from the current and next entries and builds a new adapter for each
 * non-empty first page; addSeckillList appends to it. Pull-to-refresh, scroll paging and the
 * back-to-top button all read layoutManager, which is created in loadActData.
 */
package com.belrilin.modules.zy.view.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.belrilin.modules.zy.interactor.ZySeckillListView;
import com.belrilin.modules.zy.presenter.ZySeckillListPresenter;
import com.velvovan.adapter.SeckillListAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 秒杀列表
 **/
public class ZySeckillListActivity extends MVPBaseActivity implements HasComponent, ZySeckillListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;

    @Inject
    ZySeckillListPresenter presenter;

    private ViewComponent component;
    /**
     * The countdown for the selected tab, taken from the current entry (type 1) or the next entry
     * (type 2) of the latest first page, and passed to each new adapter.
     */
    long remainingTime;
    /**
     * 1 for the first tab and 2 for the second; sent as the "type" request parameter.
     */
    private int type = 1;
    private boolean end;
    /**
     * The "wp" value from the last response; loadMore sends it back, and it is null before any
     * page has loaded.
     */
    private String pageCursor;
    private SeckillListAdapter adapter;
    /**
     * Created in loadActData; the refresh check and the scroll paging both dereference it.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public Object getComponent() {
        // Returns the component built in initializeInjector; it is null if called before
        // injection.
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        component = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    public ViewComponent getViewComponent() {
        return this.component;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);

        // Exactly two empty tabs are made, at positions 0 and 1; setSeckillList later fills in
        // their titles.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        ivTop.setOnClickListener(v -> mRecyclerView.scrollToPosition(0));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to type 1 and every other position to type 2.
                if (tab.getPosition() == 0) {
                    type = 1;
                } else {
                    type = 2;
                }
                if (adapter != null) {
                    // Clears the old tab's items at once so they are not shown while the new type
                    // loads.
                    adapter.setItems(null);
                    adapter.notifyDataSetChanged();
                }
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateBackToTopVisibility() {
        // computeVerticalScrollOffset gives how far the list has scrolled; the button appears only
        // after that passes the app's getSpanWidth value, and it hides again when the list comes
        // back.
        int childCount = mRecyclerView.computeVerticalScrollOffset();
        if (childCount > XsjApp.getInstance().getSpanWidth()) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadActData() {
        // Loads the first page with the loading indicator, then installs the refresh handler and
        // the scroll listener.
        loadData(true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed when there is no adapter yet, or when item 0 is first on
                // screen with its top at exactly 0, meaning the list is scrolled fully to the top.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull reloads the first page without the loading indicator; setSeckillList ends
                // the refresh animation when the page has items.
                loadData(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateBackToTopVisibility();
                // Paging needs more than two items and the last visible position past count minus
                // 3. With 20 items, positions 18 and 19 trigger loadMore.
                if (!end && adapter != null && adapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadData(boolean showLoading) {
        if (presenter != null) {
            // A new map each time holds only type, with no cursor, so the server returns the first
            // page.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            presenter.loadList(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_FLASHSALE_LIST), map, showLoading);
        }
    }

    private void loadMore() {
        if (presenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // Adds the cursor saved from the last response to ask for the page after it.
            map.put("wp", pageCursor);
            presenter.loadListSilently(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_FLASHSALE_LIST), map);
        }
    }

    @Override
    protected void initReqAction() {
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter.refreshHeader();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_list;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected Drawable setStaturBarColor() {
        // The status bar gets a gradient drawable instead of a plain color.
        return getResources().getDrawable(R.drawable.gradient_ff712b);
    }

    @Override
    public void setSeckillList(FlashSaleListEntity value) {
        if (value != null) {
            // The titles and remainingTime change only when both current and next are present;
            // otherwise the previous countdown stays.
            if (value.getCurrent() != null && value.getNext() != null) {
                if (tabLayout != null && !TextUtils.isEmpty(value.getCurrent().getTitle())) {
                    tabLayout.getTabAt(0).setText(value.getCurrent().getTitle());
                }
                if (tabLayout != null && !TextUtils.isEmpty(value.getNext().getTitle())) {
                    tabLayout.getTabAt(1).setText(value.getNext().getTitle());
                }
                if (type == 1) {
                    remainingTime = value.getCurrent().getRemainingTime();
                } else {
                    remainingTime = value.getNext().getRemainingTime();
                }
            }
            // A non-empty list swaps in a new adapter, so the first page or a refresh fully
            // replaces the items, the end flag and the cursor.
            if (value.getList() != null && value.getList().size() > 0) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                // The adapter is built with the type now selected, so it matches the tab that
                // requested the data.
                adapter = new SeckillListAdapter(this, type);
                adapter.setServerTime(remainingTime);
                adapter.setItems(value.getList());
                adapter.setEnd(value.isEnd());
                end = value.isEnd();
                pageCursor = value.getWp();
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            } else {
                // A null or empty list shows the empty state instead; end and pageCursor keep
                // their earlier values.
                showEmpty();
            }
        }
    }


    @Override
    public void addSeckillList(FlashSaleListEntity value) {
        // Appends only if a first page has already created an adapter; a page that arrives before
        // that is ignored.
        if (value != null && adapter != null) {
            adapter.addItems(value.getList());
            adapter.setEnd(value.isEnd());
            end = value.isEnd();
            pageCursor = value.getWp();
            adapter.notifyDataSetChanged();
        }
    }


    private void showEmpty() {
        // Hiding the refresh frame also hides the list it contains.
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvText.setText("暂无商品");
    }

}

/*
 * Shows a pull-to-refresh, cursor-paged list of coupon items under a banner built from cached
 * banner data. initializeInjector builds the view component and injects the presenter, and
 * initActView attaches this activity as the presenter's view. loadActData then reads the cache,
 * requests the first page and wires up the refresh and scroll listeners. Answers come back through
 * setHotItems, which rebuilds the adapter, and setMoreHotItems, which appends to it. Both store
 * end and nextCursor, the shared state that decides whether a scroll near the bottom asks for
 * more, and from where.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.interactor.SuperHotView;
import com.belrilin.modules.coupon.presenter.SuperHotPresenter;
import com.belrilin.modules.coupon.view.adapter.SuperHotAdapter;
import com.lorridor.R;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.ZoneJumpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

public class SuperHotActivity extends MVPBaseActivity implements HasComponent,SuperHotView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;

    private SuperHotAdapter adapter;
    /**
     * Set from the last response's isEnd(); once true, scrolling stops calling loadNextPage until
     * a new first page says otherwise.
     */
    private boolean end;
    /**
     * The wp value of the latest response, passed back to loadMoreCoupons to fetch the page after
     * it.
     */
    private String nextCursor;

    @Inject
    SuperHotPresenter presenter;

    private LinearLayoutManager layoutManager;

    private ViewComponent viewComponent;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Banner goods from the cache, read only once in loadActData; it stays null for this screen if
     * the cache was empty then, and its presence changes the refresh threshold.
     */
    private List<MiddleDetialResp> superGoods;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // The component must exist before inject(this); until that call the presenter is null,
        // which the load helpers check for.
        this.viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return this.viewComponent;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        setPageId("1070");
        setTextTitle("超级爆款");
    }

    @Override
    protected void initReqAction() {
        if(presenter != null){
            presenter.loadHotCoupons();
        }
    }

    @Override
    protected void loadActData() {
       // On a cache miss loadBannerData is started, but superGoods is never assigned again
       // afterwards, so this screen keeps a null banner list.
       MiddleBannerResp obb =  (MiddleBannerResp) CacheManager.getInstance(this).get("save_banner_data");
       if(obb != null){
           superGoods = obb.getSuperGoods();
       }else {
           ZoneJumpUtils.loadBannerData(getApplicationContext());
       }
        loadFirstPage();
        ptrFrameLayout.setPtrHandler(new PtrHandler(){

            // Refresh is only allowed while the list is scrolled to its very top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Required top offset of the first child: 0 when banner goods exist, otherwise the
                // pixel value of 8 dp, for example 24 px on a screen with 3 px per dp.
                int topBottom = 0;

                if (superGoods != null && superGoods.size() > 0) {
                    topBottom = 0;
                } else {
                   topBottom = ScreenUtils.getInstance(SuperHotActivity.this).dpToPx(8);
                }

                // With no adapter yet, refresh is always allowed; otherwise position 0 must be
                // visible with its top exactly at that offset, so a list scrolled by even one
                // pixel refuses the pull. layoutManager is read only at pull time, after it is
                // assigned below.
                return adapter == null
                        || ( layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == topBottom );

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadFirstPage();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (end == false && adapter != null) {

                    // Triggers within the last two positions: with 20 items, itemCount - 3 is 17,
                    // so a last visible position of 18 or 19 loads more. An adapter holding two or
                    // fewer items never pages.
                    if (adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Assigned after the listeners are registered; they read it only inside their callbacks,
        // not while being set up.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadFirstPage() {

        if(presenter!=null){
            presenter.loadHotCoupons();
        }

    }
    private void loadNextPage() {
        if(presenter != null){
            presenter.loadMoreCoupons(nextCursor);
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_super_hot;
    }

    /**
     * Nothing here shows the list again; only a later non-empty setHotItems switches it back.
     */
    private void showEmptyView(){
        mRecyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvText.setText("暂无商品");

    }


    /**
     * A null response changes nothing but ending the pull-to-refresh. An empty item list swaps the
     * list for the empty view.
     * Otherwise the adapter is rebuilt from scratch, so any earlier appended pages are dropped.
     */
    @Override
    public void setHotItems(CouponItemResp resp) {

        if(resp != null ){
            if(resp.getCouponItems() != null && resp.getCouponItems().size()>0){
                mRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);

                adapter = new SuperHotAdapter(this,superGoods);
                adapter.setShowBanner(true);
                adapter.setItems(resp.getCouponItems());
                adapter.setEnd(resp.isEnd());
                adapter.setChannel("2");
                end = resp.isEnd();
                nextCursor = resp.getWp();
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The flag lives in the base activity, so the browse event fires once, on the
                // first non-empty first page, not on later refreshes.
                if (!isFirstPageLoadingFinish()){
                    EventTracker.logEvent(this,"browse_app_superragelist", new NameValuePair[0]);
                }
                setFirstPageLoadingFinish(true);
            }else {
               showEmptyView();
            }
        }
        // Ends the pull-to-refresh animation, whatever the answer held.
        ptrFrameLayout.refreshComplete();

    }

    @Override
    public void setMoreHotItems(CouponItemResp resp) {
        // Ignored until a first page has built the adapter. A null answer leaves end and
        // nextCursor unchanged, so the next scroll near the bottom repeats the same request.
        // Unlike setHotItems, this does not touch the refresh indicator.
        if(resp != null&&adapter!=null){
            adapter.appendItems(resp.getCouponItems());
            adapter.setEnd(resp.isEnd());
            end = resp.isEnd();
            nextCursor = resp.getWp();
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a pageable list of items for an id/childId pair, loading pages through an injected
 * presenter that reports back through the view callbacks. onCreate reads the arguments and injects
 * the presenter. onCreateView inflates the layout once and asks for the first page while no
 * adapter exists. Pull-to-refresh reloads the first page, and scrolling near the bottom asks for
 * the next page using the cursor wp from the last response. setDataView replaces the adapter,
 * setMoreData appends to it, and both update isEnd, which stops further paging.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.presenter.LifeCouponItemsPresenter;
import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.interactor.LifeCouponItemsView;
import com.belrilin.modules.coupon.view.adapter.LifeCouponItemAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class LifeCouponItemFragment extends BaseFragment implements LifeCouponItemsView {

    @Inject
    LifeCouponItemsPresenter present;

    private String id;
    private String childId;
    private View rootView;
    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;

    private LifeCouponItemAdapter adapter;
    private boolean isLoading;
    private boolean isEnd;
    private String wp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            childId = getArguments().getString("childId");
        }
        // Without a ViewComponent, present stays uninjected and is never given this view, so
        // loadData later does nothing.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives view recreation, and a view can have only one parent, so a reused root
        // is detached from its old container before it is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hs_fragment_item_life_coupon, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // No adapter means no first page has arrived yet, so the load is repeated; once a page has
        // been shown, recreating the view does not fetch again.
        if (adapter == null) {
            loadData();
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    /**
     * The ids go both onto the instance and into the arguments, so onCreate can read them back
     * when the system recreates the fragment from its arguments.
     */
    public static LifeCouponItemFragment getInstance(String id, String childId) {
        LifeCouponItemFragment fragment = new LifeCouponItemFragment();
        fragment.id = id;
        fragment.childId = childId;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("childId", childId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed when nothing is loaded yet, or when the list sits at its very
                // top: position 0 is the first visible item and its top edge is at 0. Otherwise
                // the pull gesture scrolls the list.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts once the last visible position is within the final two items. For
                // example, with 10 items and the last visible position at 8, 8 > 7 calls loadMore.
                // At most two items, or isEnd, stops it.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findFirstVisibleItemPosition() >= 0 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    private void loadData() {
        if ((getComponent(ViewComponent.class) != null) && (present != null)) {
            present.loadFirstPage(id, childId);
        }
    }

    @Override
    public void setDataView(CouponItemResp data) {
        // A new adapter is built for every first page, so a refresh drops all appended pages and
        // takes the cursor from this response.
        ptrFrameLayout.refreshComplete();
        adapter = new LifeCouponItemAdapter(getContext());
        adapter.setEntities(data.getList());
        adapter.setEnd(data.isEnd());
        wp = data.getWp();
        isEnd = data.isEnd();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMoreData(CouponItemResp data) {
        ptrFrameLayout.refreshComplete();
        // A further page that arrives before any first page has nothing to append to and is
        // dropped.
        if (adapter != null) {
            adapter.appendEntities(data.getList());
            wp = data.getWp();
            isEnd = data.isEnd();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Ending the refresh here keeps the pull header from spinning after a failed load.
        ptrFrameLayout.refreshComplete();
        showToast(msg);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    private void loadMore() {
        // wp is the cursor from the most recent response and is null before the first page
        // arrives.
        present.loadMoreItems(id, childId, wp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.unsubscribe();
        }
    }
}

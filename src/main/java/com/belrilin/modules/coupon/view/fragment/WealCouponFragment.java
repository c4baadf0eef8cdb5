/*
 * Shows a paged list of coupons for one type inside a pull-to-refresh layout. The view is inflated
 * once, and loadData then asks the injected presenter for the first page. The WealCouponView
 * callbacks handle the results: setDataView builds a fresh adapter and keeps the end flag and the
 * wp cursor, and setMoreDataView appends a page. Scrolling near the bottom calls loadMore with
 * that cursor until isEnd is set. Pulling down at the top of the list reloads from the start.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.belrilin.modules.coupon.interactor.WealCouponView;
import com.belrilin.modules.coupon.presenter.WealCouponPresenter;
import com.belrilin.modules.coupon.view.adapter.WealCouponListAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class WealCouponFragment extends BaseFragment implements WealCouponView {

    LinearLayout llEmpty;
    TextView tvText;

    @Inject
    WealCouponPresenter present;
    private View rootView;
    private WealCouponListAdapter adapter;
    private PtrClassicFrameLayout ptrFrameLayout;
    private RecyclerView mRecyclerView;
    /**
     * Taken from the last response; once true, the scroll listener stops asking for more pages.
     */
    private boolean isEnd;
    /**
     * Paging cursor copied from each response and sent back by loadMore.
     */
    private String wp;
    /**
     * Sent to the presenter as a string, so 3 becomes "3".
     */
    private int type = 0;


    /**
     * type is set on the instance and kept in arguments, so a fragment the system recreates keeps
     * it.
     */
    public static WealCouponFragment getInstance(int type) {
        WealCouponFragment fragement = new WealCouponFragment();
        fragement.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragement.setArguments(args);
        return fragement;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument takes priority over the field, so a fragment the system rebuilds, whose
            // field is back to 0, still gets the type passed to getInstance.
            type = getArguments().getInt("type", type);
        }
        // Injection and presenter wiring happen only when the host supplies a ViewComponent;
        // otherwise present stays null.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setCouponView(this);
        }
        // The inflated root is kept, so initView and the first load run once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hs_fragment_weal_coupon, container, false);
            initView();
            loadData();
        } else {
            // A reused root may still be attached to the previous container, and a view can have
            // only one parent, so it is detached before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        ptrFrameLayout = rootView.findViewById(R.id.ptr_frame_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        llEmpty = rootView.findViewById(R.id.ll_empty);
        tvText = rootView.findViewById(R.id.tv_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // && binds tighter than ||, so a refresh is allowed before any adapter exists, or
                // when item 0 is the first visible item and its top edge sits at the top of the
                // list.
                return adapter == null || layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // More is loaded once the last visible position is within the final two items.
                // With 20 items, position 18 gives 18 > 17 and calls loadMore, while position 17
                // does not.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findFirstVisibleItemPosition() >= 0) {
                    if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadMore();
                    }
                }
            }

        });
        mRecyclerView.setLayoutManager(layoutManager);

    }


    private void loadData() {
        present.loadCoupons(type + "");
    }

    private void loadMore() {
        present.loadMoreCouponList(wp, type + "");
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Override
    public void setDataView(WealCouponListResp resp) {
        // A null response leaves the views unchanged, but the refresh animation below is still
        // ended.
        if (resp != null) {
            if (resp.getList() != null && resp.getList().size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                // Each first-page result gets a new adapter, which drops any pages appended before
                // it.
                adapter = new WealCouponListAdapter(context);
                adapter.setCouponItems(resp.getList());
                adapter.setBanners(resp.getBannerList());
                adapter.setEnd(resp.isEnd());
                isEnd = resp.isEnd();
                wp = resp.getWp();
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                setEmptyView();
            }
        }
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setMoreDataView(WealCouponListResp resp) {
        // A page is ignored if it arrives before a first page has created the adapter.
        if (resp != null && adapter != null) {
            adapter.appendCouponItems(resp.getList());
            adapter.setEnd(resp.isEnd());
            isEnd = resp.isEnd();
            wp = resp.getWp();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            // Cancels the presenter's pending request once the fragment is destroyed.
            present.cancelRequest();
        }
    }

    private void setEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvText.setText("暂无数据");
    }
}

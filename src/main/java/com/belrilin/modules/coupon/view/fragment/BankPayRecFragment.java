/*
 * Shows a paged list of records for the card overview passed in through getInstance, which is
 * handed to every adapter built here. The flow is the same as in its sibling list fragment. The
 * presenter is injected in onCreate and the first load starts from initView. Pull-to-refresh and
 * near-bottom paging are the triggers, refresh results replace the list in setDataView, and
 * further pages are appended in setMoreDataView. The paging value and end flag live in the
 * base-class fields wp and isEnd.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.belrilin.modules.coupon.interactor.BanPayRecView;
import com.belrilin.modules.coupon.presenter.BankPayRecPresenter;
import com.belrilin.modules.coupon.view.adapter.BankPayRecAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class BankPayRecFragment extends BaseListFragment implements BanPayRecView {

    private BankPayRecAdapter adapter;
    /**
     * Set only by getInstance and passed to each new adapter; the presenter requests do not use
     * it.
     */
    private BankCardOverviewEntity bankCardOverviewEntity;
    @Inject
    BankPayRecPresenter present;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the presenter is ready when initView triggers the first
        // load.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
    }

    /**
     * The entity is kept in a plain field, so the fragment has it only when created through this
     * method.
     */
    public static BankPayRecFragment getInstance(BankCardOverviewEntity bankCardOverviewEntity) {
        BankPayRecFragment fragment = new BankPayRecFragment();
        fragment.bankCardOverviewEntity = bankCardOverviewEntity;
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        tvEmpty.setText("没有打款记录");
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Refresh is allowed while no adapter exists; otherwise only when the first row
                // sits fully at the top.
                return adapter == null || (llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0 && llm.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 15 rows, reaching position 13 (above 12) requests the page after wp; once
                // isEnd is true, scrolling requests nothing.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2
                        && llm.findLastVisibleItemPosition() > (llm.getItemCount() - 3)) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts the first request as soon as the views exist; initReqAction below issues the same
        // refresh.
        loadData();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (present != null) {
            present.refresh();
        }
    }

    private void loadMore() {
        if (present != null) {
            present.loadMore(wp);
        }
    }

    @Override
    public void setDataView(BankPayRecListEntity entity) {
        // Closes the pull header on every outcome, including an empty result.
        ptrFrameLayout.refreshComplete();
        if (entity == null || entity.getList() == null || entity.getList().size() < 1) {
            llempty.setVisibility(View.VISIBLE);
            return;
        }
        llempty.setVisibility(View.GONE);
        // A new adapter for each refresh means a pull-to-refresh drops earlier pages; the overview
        // entity is handed to it each time.
        adapter = new BankPayRecAdapter(context, bankCardOverviewEntity);
        adapter.setRecords(entity.getList());
        isEnd = entity.isEnd();
        wp = entity.getWp();
        adapter.setEnd(isEnd);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMoreDataView(BankPayRecListEntity entity) {
        if (entity != null) {
            // Uses the adapter from the last non-empty refresh; the scroll listener calls loadMore
            // only after an adapter exists.
            adapter.appendRecords(entity.getList());
            isEnd = entity.isEnd();
            wp = entity.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.release();
        }
    }


}

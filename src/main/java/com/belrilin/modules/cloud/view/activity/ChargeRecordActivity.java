/*
 * Shows a paged list of billing records, with pull-to-refresh and loading more as the user
 * scrolls. The presenter returns results through two callbacks: showBillList replaces the first
 * page and showMoreBillList appends later pages. Each response stores an end flag and a cursor,
 * and the scroll listener reads them to ask for the next page. The presenter gets this view before
 * the first load, because the results are written into the adapter and views that initActView sets
 * up.
 */
package com.belrilin.modules.cloud.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.cloud.interactor.CloudRecordView;
import com.belrilin.modules.cloud.presenter.CloudRecordPresenter;
import com.belrilin.modules.cloud.view.adapter.CloudRecordListAdapter;
import com.lorridor.R;
import com.lorridor.network.bean.cloud.BillResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class ChargeRecordActivity extends MVPBaseActivity implements CloudRecordView {

    @Inject
    CloudRecordPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CloudRecordListAdapter adapter;

    /**
     * Copied from the last response. Once it is true, the scroll listener stops asking for more
     * pages.
     */
    private boolean isEnd;
    /**
     * The value of getWp from the last response, passed to loadRecords to fetch the page after it.
     * It is null until the first response arrives.
     */
    private String cursor;

    @Override
    protected int getLayoutResId() {
        return R.layout.cloud_activity_charge_record;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("消费记录");
        presenter.setView(this);

        llEmpty.setVisibility(View.GONE);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadFirstPage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Because && binds tighter than ||, refresh is allowed when the adapter does not
                // exist yet. Otherwise the list must be at its very top: first visible position 0,
                // at least one child, and that child's top edge at 0.
                return adapter == null || layoutManager.findFirstVisibleItemPosition() == 0 &&
                        layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last visible position is within the final two
                // items. For example, with 10 items, seeing position 8 or 9 triggers it. Lists of
                // two items or fewer never trigger it.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    presenter.loadRecords(cursor);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CloudRecordListAdapter(getBaseContext());
        recyclerView.setAdapter(adapter);

        // Runs only after the adapter exists, because showBillList writes into it.
        presenter.loadFirstPage();
    }

    @Override
    protected void initReqAction() {
        presenter.loadFirstPage();
    }

    @Override
    public void showBillList(BillResp resp) {
        // A null response changes nothing, so the refresh indicator is not completed.
        if (resp != null) {
            if (resp.getList() != null && resp.getList().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                adapter.setRecords(resp.getList());
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
            isEnd = resp.isEnd();
            cursor = resp.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
            // Only first-page results end the pull-to-refresh animation.
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void showMoreBillList(BillResp resp) {
        // Appends to the existing records instead of replacing them.
        adapter.addRecords(resp.getList());
        isEnd = resp.isEnd();
        cursor = resp.getWp();
        adapter.setEnd(isEnd);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work after the base teardown.
        presenter.dispose();
    }
}

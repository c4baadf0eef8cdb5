/*
 * Shows a list of wallet records under a balance in a pull-to-refresh RecyclerView and acts as the
 * view for CloudWalletPresenter. onCreateView injects the presenter and inflates the layout once,
 * keeping rootView for later calls; initView wires the refresh handler and the scroll listener and
 * asks for the first page. The presenter answers through setRecordList, which creates the adapter
 * on first data and replaces its contents, and through setMoreRecordList, which appends.
 * paginationKey and isEnd carry paging state from each response to the next load-more request.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.cloud.interactor.CloudWalletView;
import com.belrilin.modules.cloud.presenter.CloudWalletPresenter;
import com.belrilin.modules.cloud.view.adapter.CloudWalletAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.network.bean.cloud.BillResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class CloudWalletFragment extends BaseFragment implements CloudWalletView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @Inject
    CloudWalletPresenter present;
    private View rootView;
    Unbinder unbinder;

    private CloudWalletAdapter adapter;
    /**
     * Taken from each response's getWp and passed back to loadMoreRecordList; it stays null until
     * the first page arrives.
     */
    private String paginationKey;
    /**
     * Set from each response; once true, the scroll listener stops asking for more records.
     */
    private boolean isEnd;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs on every onCreateView call, even when rootView is reused, so the
        // presenter gets this view again each time.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cloud_fragment_wallet, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Refresh is allowed when no adapter exists yet, meaning nothing has loaded, or
                // when the list is fully at the top: the first item is visible and its top edge is
                // at 0.
                return adapter == null || layoutManager.findFirstVisibleItemPosition() == 0 &&
                        layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0)
                        .getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                present.loadRecordList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items, load more fires once the last visible position passes
                // 17, that is at 18 or 19. An adapter with two items or fewer never triggers it.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    present.loadMoreRecordList(paginationKey);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        present.loadRecordList();
    }

    @Override
    protected void initReqAction() {
        present.loadRecordList();
    }

    @Override
    public void setRecordList(BillResp entity) {
        // Stops the refresh header before the null check, so a null response still ends the pull
        // animation.
        ptrFrameLayout.refreshComplete();
        if (entity != null) {
            // The adapter is created only here, which is why checkCanDoRefresh treats a null
            // adapter as refreshable.
            if (adapter == null) {
                adapter = new CloudWalletAdapter(context);
                recyclerView.setAdapter(adapter);
            }
            adapter.setBalanceText(entity.getBalance());
            adapter.setRecords(entity.getList());
            paginationKey = entity.getWp();
            isEnd = entity.isEnd();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMoreRecordList(BillResp entity) {
        adapter.addRecords(entity.getList());
        paginationKey = entity.getWp();
        isEnd = entity.isEnd();
        adapter.setEnd(isEnd);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

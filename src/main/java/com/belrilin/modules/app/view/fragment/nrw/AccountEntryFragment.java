/*
 * Shows a paged list of account entries for one status value, loaded through an injected
 * presenter. The first load and each pull-to-refresh call loadAccountEntry, whose answer arrives
 * in setAccountEntry and replaces the adapter. Scrolling near the bottom calls addAccountEntry
 * with the cursor wp, and its answer in addAccountEntry appends rows. The loadingMore flag blocks
 * overlapping page requests and is cleared by either callback or by showError. isEnd and wp are
 * refreshed from each non-empty response and decide whether, and from where, the next page is
 * fetched.
 */
package com.belrilin.modules.app.view.fragment.nrw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.belrilin.modules.app.interactor.nrw.AccountEntryView;
import com.belrilin.modules.app.presenter.red.AccountEntryPresenter;
import com.belrilin.modules.app.view.adapter.nrw.AccountEntryAdapter;
import com.belrilin.modules.coupon.view.fragment.BaseListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class AccountEntryFragment extends BaseListFragment implements AccountEntryView {
    /**
     * Sent to the presenter as a string on every load; it is set only through getInstance.
     */
    private int status;
    @Inject
    AccountEntryPresenter present;
    private AccountEntryAdapter adapter;
    private boolean loadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only when a ViewComponent is available. Otherwise present stays null,
        // and loadData and loadMore then do nothing.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.attachView(this);
        }
    }

    public static AccountEntryFragment getInstance(int status) {
        AccountEntryFragment fragment = new AccountEntryFragment();
        fragment.status = status;
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Since && binds tighter than ||, refresh is allowed either before any adapter
                // exists or when the first item is at position 0 with its top edge exactly at the
                // top.
                return adapter == null || llm.findFirstVisibleItemPosition() == 0 &&
                        llm.getChildCount() > 0 &&
                        llm.getChildAt(0).getTop() == 0;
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
                // Loads more only when not at the end, no page is in flight and more than two
                // items exist. It fires once the last visible position is among the final two,
                // e.g. 20 items: position 18 or 19.
                if (!isEnd && !loadingMore && adapter != null && adapter.getItemCount() > 2) {
                    if (llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts the first load while the view is being built, so data is requested before any
        // user action.
        loadData();
    }


    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (present != null) {
            present.loadAccountEntry(String.valueOf(status));
        }
    }


    private void loadMore() {
        if (present != null) {
            // Set before the request so later scroll events don't issue a second page request
            // while this one is in flight.
            loadingMore = true;
            present.addAccountEntry(String.valueOf(status), wp);
        }
    }

    @Override
    public void setAccountEntry(AccountEntryEntity entity) {
        // Stops the pull-to-refresh indicator whether or not data arrived.
        ptrFrameLayout.refreshComplete();
        loadingMore = false;

        // A null or empty result shows the empty view and returns early, leaving the previous
        // adapter, isEnd and wp unchanged.
        if (entity == null || entity.getList() == null || entity.getList().size() < 1) {
            llempty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无明细");
            return;
        }

        llempty.setVisibility(View.GONE);
        // A new adapter is built on every full load, so refreshed data replaces the old rows
        // rather than being appended.
        adapter = new AccountEntryAdapter(context);
        adapter.setItems(entity.getList());
        isEnd = entity.isEnd();
        wp = entity.getWp();
        adapter.setEnd(isEnd);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addAccountEntry(AccountEntryEntity entity) {
        loadingMore = false;
        // The adapter is non-null here because loadMore is only reached from the scroll listener
        // after an adapter exists; a null entity just clears the flag.
        if (entity != null) {
            adapter.addItems(entity.getList());
            isEnd = entity.isEnd();
            wp = entity.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int type, String error) {
        // Clearing the flag lets a later scroll retry the page request after a failure.
        loadingMore = false;
        super.showError(type, error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.unsubscribe();
        }
    }
}

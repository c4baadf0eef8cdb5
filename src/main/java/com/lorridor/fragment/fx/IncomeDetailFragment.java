/*
 * Shows a pull-to-refresh list of income records from API_4_FX_OVERVIEW_INCOMELIST, looking up its
 * views by hand once, when rootView is first inflated. loadData requests with no parameters and
 * replaces the adapter. loadMore starts when scrolling nears the end and appends the next page
 * using the wp from the previous response. Both check the shared isLoading flag, so a new request
 * never starts while one is pending.
 */
package com.lorridor.fragment.fx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.adapter.IncomeDetailAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.IncomeDetailResp;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class IncomeDetailFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PtrClassicFrameLayout ptrFrameLayout;
    private View rootView;
    private IncomeDetailAdapter adapter;
    private LinearLayout llempty;
    private TextView tvEmpty;
    private boolean isEnd;
    private String wp;
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout, wires the views and starts the first load;
        // later calls detach the kept rootView from its old parent and return it with its data
        // intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cash_detail, container, false);
            EmptyFrameLayout emptyLayout = (EmptyFrameLayout) rootView.findViewById(R.id.empty_layout);
            setEmptyLayout(emptyLayout);
            initView();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        llempty = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("没有收入");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Because && binds tighter than ||, this reads as adapter == null || (at top).
                // Refresh is allowed before any load, or when item 0 is visible with its top at y
                // 0; getChildCount() > 0 keeps getChildAt(0) from running on an empty list.
                return adapter == null || layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0;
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
                // Paging starts once the last visible position is within the final two items: with
                // 20 items, a position above 17 means 18 or 19. A list of two or fewer items never
                // pages.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // The first load starts here, so it runs once for each inflated view.
        loadData();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (isLoading) {
            // Ending the refresh here closes a header that was pulled while a load is running,
            // since this call gets no callback that would close it.
            ptrFrameLayout.refreshComplete();
            return;
        }
        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_4_FX_OVERVIEW_INCOMELIST, IncomeDetailResp.class, (success, result) -> {
            // Responses that arrive after the fragment is detached fill no views; the load still ends.
            if (!isDetached()) {
                if (success) {
                    hideNetErrorCover();
                    IncomeDetailResp resp = (IncomeDetailResp) result;
                    // A null or empty list shows the empty view, but if the response object exists
                    // an adapter is still installed below.
                    if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                        llempty.setVisibility(View.GONE);
                    } else {
                        llempty.setVisibility(View.VISIBLE);
                    }
                    if (resp != null) {
                        // Each load creates a new adapter with its footer off, which discards any
                        // pages that loadMore added.
                        adapter = new IncomeDetailAdapter(getContext());
                        adapter.setUseFooter(false);
                        adapter.setBeans(resp.getList());
                        adapter.setEnd(resp.isEnd());
                        isEnd = resp.isEnd();
                        wp = resp.getWp();

                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showNetErrorCover();
                    showToast(result.toString());
                }
            }
            isLoading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        }, new NameValuePair[0]);
    }

    private void loadMore() {
        // Shows no progress and leaves the refresh header alone; its callback resets only
        // isLoading.
        if (isLoading) return;
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_4_FX_OVERVIEW_INCOMELIST, IncomeDetailResp.class, (success, result) -> {
            if (success) {
                IncomeDetailResp resp = (IncomeDetailResp) result;
                // Pages are appended only after loadData has created an adapter; otherwise the
                // response is dropped and wp stays unchanged.
                if (resp != null && null != adapter) {
                    adapter.addBeans(resp.getList());
                    adapter.setEnd(resp.isEnd());
                    isEnd = resp.isEnd();
                    wp = resp.getWp();
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(result.toString());
            }
            isLoading = false;
        }, new NameValuePair[]{new ParamPair("wp", wp)});
    }
}

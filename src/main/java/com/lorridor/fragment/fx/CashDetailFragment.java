/*
 * Shows withdrawal records and summary totals from API_1_FX_FEE_APPLYDETAIL, with pull-to-refresh
 * and paging by a "wp" cursor. The view is inflated and set up only once. initView wires the pull
 * handler and the scroll listener and then starts the first load. loadData(false) shows a progress
 * indicator, while loadData(true), used by pull-to-refresh and onResume, stays silent. Both paths
 * fetch the first page and rebuild the adapter, while loadMore appends a page. isLoading is shared
 * by all loads, so only one request runs at a time.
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
import com.lorridor.adapter.CashDeatilAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.ApplyDetailResp;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class CashDetailFragment extends BaseFragment{
    private View rootView;
    private RecyclerView recyclerView;
    private PtrClassicFrameLayout ptrFrameLayout;
    private CashDeatilAdapter adapter;
    private boolean isEnd;
    private String wp;
    private boolean isLoading;
    private LinearLayout llempty;
    private TextView tvEmpty;
    /**
     * Becomes true on any response that gets past the detach check, whether it succeeded or
     * failed, which enables the reload in onResume.
     */
    private boolean isDataLoad=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only for the first inflation; a reused view is just detached from its old
        // parent, so listeners are never added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cash_detail, container, false);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // once the first load has finished, refresh silently on every return
        if(isDataLoad)
            loadData(true);
    }

    private void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout=(PtrClassicFrameLayout)rootView.findViewById(R.id.ptr_frame_layout);
        llempty=(LinearLayout)rootView.findViewById(R.id.ll_empty);
        tvEmpty=(TextView)rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("没有提现记录");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed with no adapter yet, or when the first item is visible with
                // its top edge exactly at 0.
                return adapter==null||(layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // When a load is already running, the header is closed here, and the
                // loadData(true) call below then returns at once because isLoading is still set.
                if(isLoading)
                    frame.refreshComplete();
                loadData(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts once the last visible position is within the final two items. For
                // example, with 10 items, position 8 or 9 triggers it, and at least three items
                // are required.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2) {
                    if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The first load shows the progress indicator.
        loadData();
    }

    @Override
    protected void initReqAction() {
        // A call made while a load is running returns at once because of the isLoading check.
        loadData();
    }


    private void loadData() {
        loadData(false);
    }
    /**
     * isRefresh only decides whether progress is shown; both paths send no wp, so they always
     * fetch the first page.
     */
    private void loadData(boolean isRefresh) {
        if(isLoading)
            return;
        isLoading=true;
        if(!isRefresh)
            showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_APPLYDETAIL, ApplyDetailResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object responseObj) {
               // The callback only checks for detachment; in that case it resets the flag and both
               // indicators and leaves the list untouched.
               if(isDetached()) {
                   isLoading=false;
                   hideProgress();
                   ptrFrameLayout.refreshComplete();
                   return;
               }
                // Set before the success check, so even a failed first load enables the silent
                // reload in onResume.
                isDataLoad=true;
                if (isSuccess) {
                    hideNetErrorCover();
                    ApplyDetailResp resp = (ApplyDetailResp) responseObj;
                    if (resp != null) {
                        // A new adapter replaces the current one on every successful load,
                        // dropping appended pages, and takes the apply and no-apply totals as its
                        // summary.
                        adapter = new CashDeatilAdapter(getContext());
                        adapter.setSummary(resp.getApplyTotal(), resp.getNoApplyTotal());
                        // The empty notice follows the list contents, but the adapter is still
                        // installed along with its summary values.
                        if(resp.getList()==null || resp.getList().size()<1){
                            llempty.setVisibility(View.VISIBLE);
                        }else{
                            llempty.setVisibility(View.GONE);
                        }
                        adapter.setDetails(resp.getList());
                        isEnd=resp.isEnd();
                        // isEnd and wp are saved for the scroll listener and loadMore.
                        wp=resp.getWp();
                        adapter.setEnd(isEnd);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showNetErrorCover();
                    showToast(responseObj.toString());
                }
                // Cleanup runs after success, failure or a null response alike.
                hideProgress();
                isLoading=false;
                ptrFrameLayout.refreshComplete();
            }
        });
    }

    private void loadMore() {
        if(isLoading)
            return;
        isLoading=true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_APPLYDETAIL, ApplyDetailResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object responseObj) {
                if (isSuccess) {
                    ApplyDetailResp resp = (ApplyDetailResp) responseObj;
                    if (resp != null) {
                        // Each page also refreshes the summary totals, not just the first one.
                        adapter.setSummary(resp.getApplyTotal(), resp.getNoApplyTotal());
                        adapter.appendDetails(resp.getList());
                        isEnd=resp.isEnd();
                        wp=resp.getWp();
                        adapter.setEnd(isEnd);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(responseObj.toString());
                }
                hideProgress();
                isLoading=false;
            }
        },new ParamPair("wp",wp));
    }
}

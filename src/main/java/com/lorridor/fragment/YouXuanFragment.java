/*
 * Shows a pull-to-refresh list filled from API_5_PREFERRED_LIST and pages through it with a "wp"
 * cursor. onCreateView reuses the inflated root view, binds the fields, wires the list and starts
 * a first-page load. A pull gesture calls loadData, and scrolling near the end calls loadMore.
 * Both share isLoading, so at most one request runs at a time. loadData builds a fresh adapter
 * from the first page, while loadMore appends to the current adapter using the wp value saved from
 * the last response. isEnd, taken from each successful response, stops further paging.
 */
package com.lorridor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.YouxuanAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.network.bean.YouxuanResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class YouXuanFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Shared by loadData and loadMore; each request sets it before sending and clears it in every
     * callback path, so overlapping calls are dropped.
     */
    private boolean isLoading=false;
    /**
     * Paging cursor copied from each successful response and sent as the "wp" parameter by
     * loadMore; it stays null until the first success.
     */
    private String wp;
    private LinearLayoutManager llm;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    private YouxuanAdapter adapter;
    private boolean isEnd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept across view recreations; when it is reused it is
        // first removed from its old parent, because a view with a parent cannot be added to
        // another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_youxuan, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        }
        // The tracking event is sent only when a user is logged in and has a non-empty user ID.
        if(XsjApp.getInstance().getUserInfo()!=null&& !TextUtils.isEmpty(XsjApp.getInstance().getUserInfo().getUserId()))
            EventTracker.putSingleParam(getContext(), "share_income_page_click", "user_id", XsjApp.getInstance().getUserInfo().getUserId());
        // Binding runs on every call, including when the cached view is reused, so the annotated
        // fields always point into rootView.
        ButterKnife.bind(this, rootView);
        // Runs on each view creation, so returning to this fragment reloads the first page unless
        // a request is already in flight.
        initView();
        loadData();
        return rootView;
    }

    private void initView() {
        title.setText("一键分享");
        llm=new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is allowed when no adapter exists yet, after an empty or failed first
                // load, or when the list sits exactly at its top: first visible position 0 with
                // that child's top edge at 0.
                return adapter==null||(llm!=null && llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0 && llm.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                if(adapter!=null){
                    // Timers are cancelled because a successful reload replaces this adapter with
                    // a new one.
                    adapter.cancelTimers();
                }
                loadData();
            }
        });
        // initView runs again on every onCreateView against the same RecyclerView, so old
        // listeners are cleared first; otherwise each recreation would add another listener.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible position falls within the final two items and there
                // are more than two. For example, with 20 items (positions 0–19), 19 > 17 triggers
                // a load, while 17 does not.
                if(!isEnd && adapter!=null && adapter.getItemCount()>2 && llm.findLastVisibleItemPosition()>llm.getItemCount()-3){
                    if(adapter!=null){
                        adapter.cancelTimers();
                    }
                    loadMore();
                }
            }
        });
        recyclerView.setLayoutManager(llm);
    }

    @Override
    protected void initReqAction() {

    }

    private void loadData() {
        // An in-flight request will supply the data, so the pull header is closed at once instead
        // of spinning with no callback of its own.
        if(isLoading) {
            ptrClassicFrameLayout.refreshComplete();
            return;
        }
        isLoading=true;
        showProgress();
        // No wp parameter is sent, so this always fetches the first page.
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object responseObj) {
                // Once the fragment is gone or stopped, the views are not touched, but the flag
                // and indicators are still reset so that later loads are not blocked.
                if (!isAdded() || isDetached() || isStop()) {
                    isLoading=false;
                    hideProgress();
                    if(ptrClassicFrameLayout!=null)
                        ptrClassicFrameLayout.refreshComplete();
                    return;
                }

                if (isSuccess) {
                    hideNetErrorCover();
                    YouxuanResp youxuanResp= (YouxuanResp) responseObj;
                    wp=youxuanResp.getWp();
                    isEnd=youxuanResp.isEnd();
                    // With a non-empty list, the old adapter and its items are replaced entirely.
                    // With a null or empty list, only the empty layout is shown and any existing
                    // adapter stays.
                    if(youxuanResp.getList()!=null&&youxuanResp.getList().size()>=1){
                        llEmpty.setVisibility(View.GONE);
                        adapter=new YouxuanAdapter(context,true,false);
                        adapter.setEnd(youxuanResp.isEnd());
                        adapter.setItems(youxuanResp.getList());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    showNetErrorCover();
                    showToast(responseObj.toString());
                }
                // Cleanup runs after both success and failure.
                isLoading=false;
                hideProgress();
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    private void loadMore() {
        // No refresh header or progress indicator is involved here, so a call made during a load
        // is simply ignored.
        if(isLoading)
            return;
        isLoading=true;
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object responseObj) {
                if (!isAdded() || isDetached() || isStop()) {
                    isLoading=false;
                    return;
                }
                if (isSuccess) {
                    YouxuanResp youxuanResp= (YouxuanResp) responseObj;
                    wp=youxuanResp.getWp();
                    isEnd=youxuanResp.isEnd();
                    adapter.setEnd(youxuanResp.isEnd());
                    adapter.appendItems(youxuanResp.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(responseObj.toString());
                }
                // No progress indicator is shown for paging, so only the flag needs resetting.
                isLoading=false;
            }
        },new ParamPair("wp",wp));
    }
}

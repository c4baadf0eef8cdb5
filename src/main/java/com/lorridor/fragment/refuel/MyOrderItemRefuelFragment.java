/*
 * Shows one filtered page of refuel orders in a RecyclerView, with pull-to-refresh and paging as
 * the user scrolls. The list comes from the refuel-order endpoint with "type" as the filter.
 * loadData fetches the first page and builds a fresh adapter; loadMore sends the "wp" cursor from
 * the previous response and appends what comes back. The isLoading flag keeps loadData and
 * loadMore from overlapping, isEnd stops paging, and wp carries the cursor between calls. The root
 * view is inflated once and reused each time the view is recreated, and every onCreateView
 * triggers a first-page load.
 */
package com.lorridor.fragment.refuel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorridor.R;
import com.lorridor.adapter.MyOrderItemRefuleAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.refuel.MyOrderRefuleBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyOrderItemRefuelFragment extends BaseFragment {
    private View rootView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private MyOrderItemRefuleAdapter adapter;
    private LinearLayout mLlEmptyView;
    private PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Set before each request and cleared in its callback; loadData and loadMore both do nothing
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * While true, loadData shows the progress overlay. It starts true so the first load shows
     * progress; after the first pull-to-refresh it stays false, so the pull header alone shows
     * loading.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the last response; once true, onScrolled stops asking for more pages.
     */
    private boolean isEnd;
    /**
     * Paging cursor returned by the server, sent back as "wp" by loadMore.
     */
    private String wp;
    /**
     * Filter value sent as "type" with every request; getInstance sets it and onCreateView
     * re-reads it from the arguments.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment is recreated from arguments alone, the field is back to 0, so the
        // bundle is the lasting source; getInt falls back to the current mType when the key is
        // absent.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        // A cached view still attached to its old parent must be detached before it is returned,
        // because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_order_item_refuel, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every onCreateView, including when the cached view is reused, so returning to
        // this page refetches the first page.
        loadData();
        return rootView;
    }


    private void initView(){
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout = (PtrClassicFrameLayout)rootView.findViewById(R.id.ptr_frame_layout);
        mLlEmptyView = (LinearLayout)rootView.findViewById(R.id.ll_empty);
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Before the first successful load there is no adapter, so a pull is allowed at
                // any scroll position.
                if (adapter == null) {
                    return true;
                }
                // Otherwise a pull is allowed only when the list is scrolled fully to the top. The
                // child-count check keeps getChildAt(0) from returning null on an empty layout.
                return mLayoutManager.findFirstVisibleItemPosition() == 0
                        && mLayoutManager.getChildCount() > 0
                        && mLayoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = false;
                // A pull that starts while a request is running is ended at once instead of
                // starting a second request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                loadData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts when the last visible position is within the final two items. For
                // example, with 10 items the threshold is 10 - 3 = 7, so positions 8 or 9 trigger
                // loadMore.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2) {
                    int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > mLayoutManager.getItemCount() - 3) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void loadData(){
        if(!isLoading){
            isLoading = true;
            if(isRefresh){
                showProgress();
            }
            NetworkManager.getInstance().get(ApiUrls.API_5_FX_ZYORDER_REFUELORDER, MyOrderRefuleBean.class, (success, data) -> {
                // If the fragment is gone, the callback returns before touching any view.
                if(!isFragmentAlive()){
                    return;
                }
                if (success) {
                    final MyOrderRefuleBean list = (MyOrderRefuleBean) data;
                    // A null or empty item list hides the RecyclerView and shows the empty view
                    // instead.
                    if (list != null && list.getItems() != null && list.getItems().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlEmptyView.setVisibility(View.GONE);
                        isEnd = list.isIsEnd();
                        wp = list.getWp();
                        // Each first-page load replaces the adapter, so earlier pages are dropped
                        // rather than merged.
                        adapter = new MyOrderItemRefuleAdapter(context);
                        adapter.setEnd(isEnd);
                        adapter.setItems(list.getItems());
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mLlEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(data.toString());
                }
                // Reached on both success and failure, so the progress overlay, the loading flag
                // and the pull header are always reset here.
                hideProgress();
                isLoading = false;
                ptrFrameLayout.refreshComplete();
            }, new ParamPair("type", mType + ""));
        }
    }

    /**
     * Requests the next page using the stored wp cursor and the same type, then appends the
     * results to the current adapter.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            NetworkManager.getInstance().get(ApiUrls.API_5_FX_ZYORDER_REFUELORDER, MyOrderRefuleBean.class, (success, data) -> {
                if(!isFragmentAlive()){
                    return;
                }
                if (success) {
                    final MyOrderRefuleBean rec = (MyOrderRefuleBean) data;
                    // With no response body or no adapter to append to, it only clears the flag
                    // and leaves isEnd and wp unchanged.
                    if (rec == null || adapter == null) {
                        isLoading = false;
                        return;
                    }
                    adapter.appendItems(rec.getItems());
                    adapter.setEnd(rec.isIsEnd());
                    isEnd = rec.isIsEnd();
                    wp = rec.getWp();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.toString());
                }
                isLoading = false;
            }, new ParamPair("wp", wp), new ParamPair("type", mType + ""));
        }
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Stores the type both on the field, for immediate use, and in the arguments bundle, which
     * onCreateView reads again later.
     */
    public static MyOrderItemRefuelFragment getInstance(int type){
        MyOrderItemRefuelFragment myOrderItemRefuelFragment = new MyOrderItemRefuelFragment();
        myOrderItemRefuelFragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        myOrderItemRefuelFragment.setArguments(args);
        return myOrderItemRefuelFragment;
    }

}

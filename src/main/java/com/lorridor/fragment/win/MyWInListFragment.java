/*
 * Shows one type-filtered list from the treasure endpoint in a RecyclerView, with pull-to-refresh
 * and scroll paging. The first load waits until the activity is created and the fragment is
 * visible in its pager. Three flags track this, and tryLoadData checks them from onCreateView,
 * setUserVisibleHint and onActivityCreated. After that first load, every onResume and every pull
 * reloads the first page. Scrolling near the end fetches the next page with the stored wp cursor.
 * Views are bound through ButterKnife into the annotated fields, and onDestroy unbinds them and
 * cancels the adapter's timers.
 */
package com.lorridor.fragment.win;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorridor.R;
import com.lorridor.adapter.MyWInAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.MyWinResp;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyWInListFragment extends BaseFragment {
    /**
     * Values passed in the "type" argument and sent as the request's "type" parameter;
     * MY_WIN_TYPE_ALL is the default when no argument is given.
     */
    public final static int MY_WIN_TYPE_ALL = 0;
    public final static int MY_WIN_TYPE_WINING = 1;
    public final static int MY_WIN_TYPE_OPENING = 2;
    public final static int MY_WIN_TYPE_OPENED= 3;

    private MyWInAdapter adapter;
    private Unbinder unbinder;
    private int type;

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_win)
    TextView tvWin;

    /**
     * Kept as a field because the refresh check and the scroll listener both query visible
     * positions through it.
     */
    private LinearLayoutManager slm;
    private boolean isEnd;
    private String wp;
    /**
     * isLoading keeps loadData and loadMore from overlapping. isVisibleToUser and
     * isActivityCreated record lifecycle events, and isDataLoad marks that the first load has
     * started. Fields without an initializer start as false.
     */
    private boolean isLoading,
            isVisibleToUser,
            isActivityCreated,
            isDataLoad = false;

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type",MY_WIN_TYPE_ALL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once. Later calls return the cached view, detached
        // from its old parent, and do not trigger a load here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_win, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            tryLoadData();

        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the view exists; tryLoadData's isActivityCreated check
        // holds off loading until onActivityCreated.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }

    /**
     * Loads only when all three conditions hold, and sets isDataLoad so later visibility changes
     * do not load again. For example, an off-screen tab passes onActivityCreated while hidden and
     * loads nothing; swiping to it sets the visible flag and the load starts.
     */
    private void tryLoadData() {
        if (isActivityCreated && isVisibleToUser && !isDataLoad) {
            loadData();
            isDataLoad = true;
        }
    }

    /**
     * The type is passed only through the arguments bundle; onCreate reads it back.
     */
    public static MyWInListFragment getInstance(int type) {
        MyWInListFragment f = new MyWInListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    private void initViews() {
        adapter = new MyWInAdapter(context);
        slm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(slm);
        recyclerView.setAdapter(adapter);
        tvWin.setOnClickListener(v -> {
            // Opens the main screen for this list through UIHelper.
            UIHelper.openWinIndex(getContext());
        });
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only with at least one item and the first item's top edge at
                // 0, so an empty list cannot be pulled. findViewByPosition can return null when
                // position 0 is not laid out.
                if (adapter.getItemCount() >= 1 && slm.findFirstVisibleItemPosition() == 0) {
                    View v = slm.findViewByPosition(0);
                    if (v != null && v.getTop() == 0) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (isLoading) {
                    // A pull during a running request is ended at once rather than queued.
                    frame.refreshComplete();
                    return;
                }
                loadData();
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
                if (isEnd) {
                    return;
                }
                int last = slm.findLastVisibleItemPosition();

                // Triggers when the last visible position is within the final two items. With 20
                // items, for example, the threshold is 17, so positions 18 or 19 call loadMore.
                if (last > adapter.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Unbinding happens here, not in onDestroyView, which matches the cached root view that is
     * reused when the view is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(adapter!=null){
            adapter.cancelTimers();
        }
    }

    @Override
    protected void initReqAction() {

    }

    private void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_MYTREASURE, MyWinResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                // Even when the fragment is no longer usable, the flag, progress and pull header
                // are reset so later requests are not blocked. The header is null-checked because
                // unbind clears that field.
                if(!isAdded() || isDetached() || isStop()){
                    //fragment已销毁
                    isLoading = false;
                    hideProgress();
                    if (ptrClassicFrameLayout != null) {
                        ptrClassicFrameLayout.refreshComplete();
                    }
                    return;
                }
                if (success) {
                    MyWinResp model = (MyWinResp) data;
                    isEnd = model.isEnd();
                    wp = model.getWp();
                    // setItems replaces the whole list, and the empty view is shown when the
                    // returned list is null or empty.
                    adapter.setEnd(model.isEnd());
                    adapter.setItems(model.getList());
                    if(model.getList()!=null&&model.getList().size()>0){
                        llEmpty.setVisibility(View.GONE);
                    }else{
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.toString());
                }
                hideProgress();
                isLoading = false;
                ptrClassicFrameLayout.refreshComplete();
            }
        }, new ParamPair("type", type + ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming only reloads after the first lazy load has happened, so a hidden, never-shown
        // tab does not fetch on resume.
        if(isDataLoad){
            loadData();
        }
    }

    /**
     * Fetches the next page with the stored wp cursor and the same type, then appends it to the
     * adapter.
     */
    private void loadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_MYTREASURE, MyWinResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                // Unlike loadData, this does not touch the pull header, because loadMore never
                // starts a pull.
                if(!isAdded() || isDetached() || isStop()){
                    //fragment已销毁
                    isLoading = false;
                    hideProgress();
                    return;
                }
                if (success) {
                    MyWinResp model = (MyWinResp) data;
                    isEnd = model.isEnd();
                    wp = model.getWp();
                    adapter.setEnd(model.isEnd());
                    adapter.appendItems(model.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.toString());
                }
                hideProgress();
                isLoading = false;
            }
        }, new ParamPair("wp", wp), new ParamPair("type", type + ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

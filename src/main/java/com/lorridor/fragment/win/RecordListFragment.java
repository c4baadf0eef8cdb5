/*
 * Shows a paged list of records from one API endpoint, filtered by the type passed to getInstance.
 * The first page comes from loadData, which builds a new adapter. A pull-to-refresh also calls
 * loadData and re-enables paging. Scrolling near the bottom calls loadMore, which sends back the
 * wp cursor from the previous response and appends the rows. The isLoading flag is shared by both
 * loaders so only one request runs at a time, and isEnd stops paging once the server reports no
 * more pages.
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
import com.lorridor.adapter.RecordAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.WinRecordResp;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RecordListFragment extends BaseFragment {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set while either loadData or loadMore has a request in flight. Both check it first, so pull
     * and scroll events during a request start nothing new.
     */
    private boolean isLoading;
    /**
     * Read from the arguments in onCreate. It is sent as the type parameter on every request and
     * passed to the adapter with each batch of rows.
     */
    private int type;
    /**
     * Paging cursor taken from the latest successful response. loadMore sends it back so the
     * server returns the following page.
     */
    private String wp;
    private LinearLayoutManager slm;

    private Unbinder unbinder;
    private View rootView;
    private RecordAdapter adapter;

    /**
     * True once the server reports the last page or returns an empty list. It stops the scroll
     * listener from calling loadMore until a pull-to-refresh clears it.
     */
    private boolean isEnd;

    private int offsets = 0;

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation. A reused view must first be detached from
        // its old parent, because a view that still has a parent cannot be added to the new
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Bindings are made again on every view creation, since onDestroyView clears them.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        // Data is requested only while no adapter exists, so a recreated view keeps the rows
        // already loaded. After an empty first response the adapter stays null, so the request
        // repeats.
        if (adapter == null) {
            loadData();
        }
        return rootView;
    }

    /**
     * Stores the record type in the arguments, where onCreate reads it back. For example,
     * getInstance(2) sends type=2 on each request.
     */
    public static RecordListFragment getInstance(int type) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        slm = new LinearLayoutManager(getActivity());
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed only when the list has rows, the first row is showing and its
                // top edge sits flush with the list's top, so the gesture does not clash with
                // scrolling back up.
                if (adapter != null && adapter.getItemCount() >= 1 && slm.findFirstVisibleItemPosition() == 0) {
                    View itemView = slm.findViewByPosition(0);
                    return itemView != null && itemView.getTop() == 0;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh during a running request is dropped, so the indicator is closed here.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                offsets = 0;
                // Clearing isEnd re-enables paging. loadData sends no wp, so the list is rebuilt
                // from a fresh response.
                isEnd = false;
                loadData();
            }
        });
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        recyclerView.setLayoutManager(slm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once one of the last two positions is visible. With 20 items
                // the threshold is 17, so seeing position 18 or 19 triggers loadMore.
                if (!isEnd && slm.findLastVisibleItemPosition() > adapter.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
    }

    private void loadData() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GETLOTTERY, WinRecordResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object response) {
                    // If the fragment is gone or stopped, the response is dropped, but the flag,
                    // the progress and the pull indicator are still reset so a later request can
                    // run. The indicator is null-checked because unbinding clears it.
                    if (!isAdded() || isDetached() || isStop()) {
                        isLoading = false;
                        hideProgress();
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                        return;
                    }
                    if (isSuccess) {
                        WinRecordResp resp = (WinRecordResp) response;
                        // A null or empty list shows the empty view, and tapping its text opens
                        // the win index. Earlier rows are removed and paging stops.
                        if (resp.getList() == null || resp.getList().size() <= 0) {
                            isEnd = true;
                            recyclerView.setAdapter(null);
                            llEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setOnClickListener(view -> {
                                UIHelper.openWinIndex(context);
                            });
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            // A new adapter for every first-page response makes a refresh replace
                            // all rows rather than append to them.
                            adapter = new RecordAdapter(context);
                            isEnd = resp.isEnd();
                            // The end flag feeds both the scroll check and the adapter, and wp is
                            // kept for the next loadMore.
                            wp = resp.getWp();
                            adapter.setEnd(isEnd);
                            adapter.setRecords(resp.getList(), type);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On failure the response's text is shown and the current rows stay as
                        // they were.
                        showToast(response.toString());
                    }
                    // The flag is cleared and the pull indicator closed on success and failure
                    // alike, so a failed load does not block later refreshes.
                    hideProgress();
                    isLoading = false;
                    ptrClassicFrameLayout.refreshComplete();
                }
            }, new ParamPair("type", type + ""));
        }
    }

    /**
     * Fetches the page after the one marked by wp, appends it to the existing adapter, and updates
     * isEnd and wp from the response.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GETLOTTERY, WinRecordResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object response) {
                    // The pull indicator is left alone here, since only a refresh opens it.
                    if (!isAdded() || isDetached() || isStop()) {
                        isLoading = false;
                        hideProgress();
                        return;
                    }
                    if (isSuccess) {
                        WinRecordResp resp = (WinRecordResp) response;
                        isEnd = resp.isEnd();
                        wp = resp.getWp();
                        adapter.setEnd(resp.isEnd());
                        adapter.appendRecords(resp.getList(), type);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.toString());
                    }
                    hideProgress();
                    isLoading = false;
                }
            }, new ParamPair("wp", wp), new ParamPair("type", type + ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null.
        unbinder.unbind();
    }
}

/*
 * Shows the negotiation history of one work order in a pull-to-refresh list. The order number
 * comes from the launching intent. setupList wires the layout manager, adapter and refresh
 * handler. loadRefundHistory fetches the whole history in one request, hands it to the adapter and
 * marks the adapter as ended. A single loading flag keeps the first load, pull-to-refresh and
 * initReqAction from sending overlapping requests, and image taps in the adapter come back through
 * onImageClick.
 */
package com.velvovan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velvovan.adapter.RefundListAdapter;
import com.velvovan.bean.ImageBean;
import com.velvovan.bean.RefundHistoryResp;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商历史界面
 */
public class RefundHistoryActivity extends VelvovanBaseActivity implements RefundListAdapter.OnImageItemClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_refund_history;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;

    private boolean initialized;

    private String workOrderNo;

    private RefundListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("协商历史");
        // The list and request are set up only when an intent exists; workOrderNo is null if the
        // "bundle_work_order_no" extra is missing.
        if (getIntent() != null) {
            workOrderNo = getIntent().getStringExtra("bundle_work_order_no");
            setupList();
            loadRefundHistory();
        }
    }

    /**
     * True from the start of a history request until its callback runs; while it is set, further
     * calls to loadRefundHistory return at once.
     */
    private boolean loading;

    @Override
    protected void initReqAction() {
        // Reloads through the same guarded request, so a call while a load is pending is ignored.
        loadRefundHistory();
    }

    private void setupList() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RefundListAdapter(getBaseContext());

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRefundHistory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Before an adapter exists, a pull is always allowed. After that, a pull is
                // allowed only when the list is scrolled fully to the top: item 0 is the first
                // visible row and its top edge sits at 0.
                if (adapter == null) {
                    return true;
                }

                return linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0
                        && linearLayoutManager.getChildCount() > 0
                        && linearLayoutManager.getChildAt(0).getTop() == 0;
            }
        });
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }


    private void loadRefundHistory() {
        if (loading) {
            return;
        }
        loading = true;
        showProgress();

        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_HISTORY, RefundHistoryResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // A callback that arrives after the activity is destroyed touches no views.
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    hideNetErrorCover();
                    RefundHistoryResp refundDetailResp = (RefundHistoryResp) result;

                    // The history has no paging, so the adapter is marked as ended after every
                    // full load.
                    adapter.setItems(refundDetailResp.getHistory());
                    adapter.setEnd(true);
                    adapter.notifyDataSetChanged();

                } else {
                    showNetErrorCover();
                    showToast(result.toString());
                }
                // Both branches clear the flag, hide the progress view and end the pull animation,
                // so a failed load can be retried by pulling again.
                loading = false;
                hideProgress();
                ptrFrameLayout.refreshComplete();
            }
        }, new ParamPair("workOrderNo", workOrderNo));
    }


    @Override
    public void onImageClick(List<ImageBean> imageBeens, int position) {
        // Keeps the order of the beans, so position still points at the tapped image once the list
        // holds the large-image URLs.
        List<String> sharedImages = new ArrayList<>();
        for (ImageBean imageBean : imageBeens) {
            sharedImages.add(imageBean.getBigImage());
        }
        UIHelper.openGalleryList(getBaseContext(), sharedImages, position);
    }
}

/*
 * Shows a paged list of refund and after-sales orders, with pull-to-refresh and more loading on
 * scroll. loadFirstPage replaces the adapter's orders and loadNextPage appends to them, both
 * against the same endpoint. The cursor from each reply is sent as the wp parameter of the next
 * page. The loading flag is shared by both loads and by the pull handler, so only one request runs
 * at a time, and endReached stops further loads from scrolling.
 */
package com.velvovan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velvovan.adapter.RefundOrderAdapter;
import com.velvovan.bean.RefundOrderListResp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RefundActivity extends VelvovanBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.shd_view)
    View shdView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Cursor from the last reply. It is null until the first page arrives and is passed as wp by
     * loadNextPage.
     */
    private String nextCursor;
    /**
     * Set from the reply's isEnd. It blocks scroll-triggered loads and is passed on to the
     * adapter.
     */
    private boolean endReached;
    /**
     * Set before a request and cleared in its callback, but only if the activity is not destroyed.
     * While it is set, further loads are ignored.
     */
    private boolean loading;
    private RefundOrderAdapter refundAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_refund_list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTextTitle("退款/售后列表");
        // The right-side action that calls fetchQqInfo is added only when user info is present.
        if (XsjApp.getInstance().hasUserInfo()) {
            setRightText("客服", 0);
            setRightTextSize(15);
            setRightTextColor(R.color.color_141414);
            setRightTextViewOnclick(view -> UIHelper.fetchQqInfo(RefundActivity.this));
        }
        // The list must be set up before the first load, since the load callback writes to
        // refundAdapter.
        setupList();
        loadFirstPage();
    }

    @Override
    protected void initReqAction() {
        // Goes through the same loading guard, so a call made while a request runs does nothing.
        loadFirstPage();
    }

    private void setupList() {
        refundAdapter = new RefundOrderAdapter(getBaseContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // If a load is already running, the header is closed at once instead of starting a
                // second request.
                if (loading) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    loadFirstPage();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pulling is allowed only when the first row sits at the very top with no offset.
                // An empty list has no child, so pulling is off then while the adapter exists.
                return refundAdapter == null || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when over two items exist and the last visible position is within the
                // final two; with 10 items that means position 8 or 9. onScrolled fires often, so
                // the loading guard in loadNextPage drops repeats.
                if (!endReached && refundAdapter != null && refundAdapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadNextPage();
                }
            }
        });

        recyclerView.setAdapter(refundAdapter);
    }

    private void loadFirstPage() {
        if (!loading) {
            showProgress();
            loading = true;
            // The first page is requested without a wp parameter.
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_LIST, RefundOrderListResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object info) {
                    if (!mIsDestroy) {
                        if (success) {
                            hideNetErrorCover();
                            RefundOrderListResp resp = (RefundOrderListResp) info;
                            // A null reply, or a null or empty list, shows the empty view.
                            if (resp == null || resp.getList() == null || resp.getList().size() <= 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            // setOrders replaces the list, so a refresh drops pages appended
                            // earlier; a null reply passes null.
                            refundAdapter.setOrders(resp == null ? null : resp.getList());
                            // With a null reply, the cursor and end flag keep their earlier
                            // values.
                            if (resp != null) {
                                nextCursor = resp.getWp();
                                endReached = resp.isEnd();
                            }
                            refundAdapter.setEnd(endReached);
                            refundAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the error cover and a toast are shown, and the adapter
                            // keeps its old rows.
                            showNetErrorCover();
                            showToast(info.toString());
                        }
                        loading = false;
                        hideProgress();
                        // Closes the pull header whether or not this load began from a pull.
                        ptrFrameLayout.refreshComplete();
                    }
                }
            });
        }
    }

    private void loadNextPage() {
        if (!loading) {
            showProgress();
            loading = true;
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_LIST, RefundOrderListResp.class,
                    new NetworkCallback() {
                        @Override
                        public void onResponse(boolean success, Object info) {
                            if (!mIsDestroy) {
                                if (success) {
                                    RefundOrderListResp resp = (RefundOrderListResp) info;
                                    // Appends to the rows already shown; the reply's cursor and
                                    // end flag then drive the next scroll-triggered load.
                                    refundAdapter.addOrders(resp.getList());
                                    nextCursor = resp.getWp();
                                    endReached = resp.isEnd();
                                    refundAdapter.setEnd(endReached);
                                    refundAdapter.notifyDataSetChanged();
                                } else {
                                    // A failed page leaves endReached and the cursor unchanged, so
                                    // the next qualifying scroll retries the same page.
                                    showToast(info.toString());
                                }
                                loading = false;
                                hideProgress();
                            }
                        }
                    }, new ParamPair("wp", nextCursor));
        }
    }
}

/*
 * Shows shipping tracking for either an order or a work order. onCreate sets up a vertical list,
 * reads both numbers from the intent and requests tracking. A successful reply fills in the
 * carrier and tracking number, wires the copy button, and installs a new TransAdapter over the
 * tracking entries. A failure shows the error cover, the empty view and a toast.
 */
package com.velvovan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvovan.adapter.TransAdapter;
import com.velvovan.bean.TransResp;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;

public class TransActivity extends VelvovanBaseActivity {

    @BindView(R.id.tv_trans_company)
    TextView tvTransCompany;
    @BindView(R.id.tv_trans_no)
    TextView tvTransNo;
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;

    private String orderNo;
    private String workOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            workOrderNo = getIntent().getStringExtra("bundle_work_order_no");
            // Without an intent, neither number is read and no request is sent; if both extras are
            // empty, initReqAction sends nothing either.
            initReqAction();
        }
    }

    @Override
    protected void initReqAction() {
        // an order number takes precedence over a work order number
        if (!TextUtils.isEmpty(orderNo)) {
            loadTransInfo(orderNo, "orderNo", ApiUrls.API_V1_SQB_ORDER_EXPRESSINFO);
        } else if (!TextUtils.isEmpty(workOrderNo)) {
            loadTransInfo(workOrderNo, "workOrderNo", ApiUrls.API_V1_SQB_AFTERSALES_EXPRESSINFO);
        }
    }

    private void initViews() {
        setTextTitle("订单跟踪");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * apiVersion is the endpoint constant handed to NetworkManager, and orderKey with orderNo
     * becomes the single request parameter; this orderNo parameter shadows the field.
     */
    private void loadTransInfo(String orderNo, String orderKey, int apiVersion) {
        showProgress();
        NetworkManager.getInstance().get(apiVersion, TransResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object result) {
                // A reply arriving after destroy is dropped before any view is touched, and
                // progress is left as it was.
                if (mIsDestroy) {
                    return;
                }
                if (isSuccess) {
                    hideNetErrorCover();
                    TransResp resp = (TransResp) result;
                    // A null body returns early, so progress stays visible and the empty view
                    // keeps whatever visibility it had.
                    if (resp == null || mIsDestroy) {
                        return;
                    }

                    tvTransNo.setText(resp.getExpressNo());
                    tvTransCompany.setText(resp.getExpressCompany());
                    // The listener captures this response, so a later successful reload replaces
                    // it with the newer tracking number.
                    tvCopyOrderNum.setOnClickListener(v -> {
                        copyContents(resp.getExpressNo());
                    });

                    // The list is hidden when entries are null or empty, yet the adapter is still
                    // created and the empty view is still hidden below.
                    if (resp.getTransBean() != null && resp.getTransBean().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    TransAdapter transAdapter = new TransAdapter(getBaseContext(), resp.getTransBean());
                    transAdapter.setUseFooter(false);
                    recyclerView.setAdapter(transAdapter);

                    tvEmptyView.setVisibility(View.GONE);

                } else {
                    showNetErrorCover();
                    tvEmptyView.setVisibility(View.VISIBLE);
                    showToast(result.toString());

                }
                // Reached on both branches, but skipped by the early returns above.
                hideProgress();
            }
        }, new ParamPair(orderKey, orderNo));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_order_trans;
    }
}

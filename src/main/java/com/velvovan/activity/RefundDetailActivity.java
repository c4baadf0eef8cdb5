/*
 * Shows one refund work order, identified by a work order number taken from the launching intent
 * or, when that is missing or empty, from the URI parameters. onCreate registers a broadcast
 * receiver and then requests both the refund detail and a config that supplies the
 * customer-service online time; initReqAction issues the same two requests. Each usable detail
 * response is kept in refundDetail and handed to showRefundDetail, which first hides the
 * status-specific sections through resetViews and then reveals those matching the numeric status,
 * wiring buttons to the cancel dialog and to the re-apply, express input and logistics screens. A
 * cancel request and a "refresh_refund_detail_action" broadcast both lead back to
 * loadRefundDetail, so the screen is redrawn from fresh data; the receiver is unregistered in
 * onDestroy.
 */
package com.velvovan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.OrderGoodsBean;
import com.velvovan.bean.RefundDetailResp;
import com.velvovan.bean.RefundOrderDetailResp;
import com.velvovan.bean.SelfOrderConfigBean;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.AppLog;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.OrderTipDialog;
import com.lorridor.utils.UIHelper;

/**
 * 退款
 */

public class RefundDetailActivity extends VelvovanBaseActivity {

    /**
     * View fields below are assigned by RefundDetailActivity_ViewBinding from the layout named in
     * getLayoutResId and set back to null by its unbind, so code touching them after unbind sees
     * null.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    @BindView(R.id.ll_trans_info)
    LinearLayout llTransInfo;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.tv_back_price)
    TextView tvBackPrice;
    @BindView(R.id.ll_back_money)
    LinearLayout llBackMoney;
    @BindView(R.id.ll_history_info)
    LinearLayout llHistoryInfo;
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.ll_item_base_info)
    RelativeLayout llItemBaseInfo;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;
    @BindView(R.id.et_express_no)
    TextView etExpressNo;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.tv_buy_remark)
    TextView tvBuyRemark;
    /**
     * Shown only when the status is 10; resetViews hides it for every other status.
     */
    @BindView(R.id.tv_warn)
    TextView tvWarrn;
    @BindView(R.id.tv_server_online_time)
    TextView tvServerOnLineTime;
    @BindView(R.id.rl_server)
    RelativeLayout rlServer;
    @BindView(R.id.ll_buy_remark)
    LinearLayout llBuyRemark;
    @BindView(R.id.ll_refund_ann)
    LinearLayout llRefundAnn;
    @BindView(R.id.tv_refund_ann)
    TextView tvRefundAnn;
    /**
     * Key sent with every detail and cancel request and put into each bundle passed to follow-up
     * screens; when it is empty in onCreate, no request is sent from there.
     */
    private String workOrderNo;
    /**
     * Replaced on each showRefundDetail call with the goods of the latest response, so it may be
     * null when the response has no goods.
     */
    private OrderGoodsBean goodsBean;
    /**
     * Last successful detail payload; only replaced when both the response and its getResp() are
     * non-null.
     */
    private RefundOrderDetailResp refundDetail;
    private boolean unusedFlag;
    private String unusedText;
    private int unusedIndex;
    private int unusedCount;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so refresh broadcasts are
     * handled for the activity's whole lifetime.
     */
    private RefundDetailReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new RefundDetailReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_refund_detail_action");
        registerReceiver(receiver, filter);

        setTextTitle("退款/售后详情");
        // The intent extra takes priority; the "workOrderNo" URI parameter is read only when the
        // extra is absent or empty.
        if (getIntent() != null) {
            workOrderNo = getIntent().getStringExtra("bundle_work_order_no");
        }
        if (mUriParams != null && TextUtils.isEmpty(workOrderNo)) {
            workOrderNo = mUriParams.get("workOrderNo");
        }
        // With no number from either source nothing is requested and the screen keeps its initial
        // layout.
        if (!TextUtils.isEmpty(workOrderNo)) {
            loadRefundDetail();
            loadSelfOrderConfig();
        }
    }

    /**
     * Re-issues the same two requests as onCreate but without checking that workOrderNo is
     * non-empty.
     */
    @Override
    protected void initReqAction() {
        loadRefundDetail();
        loadSelfOrderConfig();
    }

    /**
     * Shows progress, sends a GET with workOrderNo and renders the result; on failure it shows the
     * network error cover and a toast with the error data, and progress is hidden on both paths.
     */
    private void loadRefundDetail() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_DETAIL, RefundDetailResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (success) {
                    hideNetErrorCover();
                    RefundDetailResp resp = (RefundDetailResp) data;
                    // A success with a null body or null payload leaves refundDetail, the
                    // displayed values and the empty view exactly as they were.
                    if (resp != null && resp.getResp() != null) {
                        refundDetail = resp.getResp();
                        if (!mIsDestroy) {
                            showRefundDetail(refundDetail);
                        }
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    showNetErrorCover();
                    showToast(data.toString());
                }
                hideProgress();
            }
        }, new ParamPair("workOrderNo", workOrderNo));
    }

    /**
     * Runs without a progress indicator and changes only the online-time text, and only when the
     * config returns a non-empty value, so the layout's default text stays otherwise.
     */
    private void loadSelfOrderConfig() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_INDEX_CONFIG, SelfOrderConfigBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
                if (success) {
                    SelfOrderConfigBean bean = (SelfOrderConfigBean) data;
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getCustomerServiceOnlineTime())) {
                            tvServerOnLineTime.setText(bean.getCustomerServiceOnlineTime());
                        }
                    }
                } else {
                    showToast(data.toString());
                }
            }
        });
    }

    /**
     * Sends the cancel request for workOrderNo and, on success, schedules a reload of the detail
     * so the new status is displayed.
     */
    private void cancelRefund() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_CANCEL, BaseResp.class, new NetworkCallbackWithCode() {
            @Override
            public void onResponseWithCode(boolean success, int code, Object data) {
                if (success) {
                    // The reload is posted to a Handler created on the callback's thread, so it
                    // runs after this callback, including its hideProgress call, has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadRefundDetail();
                        }
                    });
                } else {
                    // Among failures only code 4002 also triggers a reload; every failure shows
                    // the error data as a toast.
                    if (code == 4002) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadRefundDetail();
                            }
                        });
                    }
                    showToast(data.toString());
                }
                hideProgress();
            }
        }, new ParamPair("workOrderNo", workOrderNo));
    }


    /**
     * showRefundDetail runs again on every reload against the same views, so without this reset a
     * section revealed for an earlier status would stay visible after the status changes; buyer
     * remark and refuse reason visibility are set separately in showRefundDetail.
     */
    private void resetViews() {
        llBackMoney.setVisibility(View.GONE);
        tvStatusTime.setVisibility(View.GONE);
        llReason.setVisibility(View.GONE);
        llBom.setVisibility(View.GONE);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        llAddressInfo.setVisibility(View.GONE);
        llTransInfo.setVisibility(View.GONE);
        llInputInfo.setVisibility(View.GONE);
        tvWarrn.setVisibility(View.GONE);
        tvReasonDetail.setVisibility(View.GONE);
    }

    /**
     * Returns without changes for null data or a destroyed activity; otherwise fills the fields
     * common to every status and then reveals the sections for data.getStatus().
     */
    private void showRefundDetail(RefundOrderDetailResp data) {
        if (data == null) {
            return;
        }
        if (mIsDestroy) {
            return;
        }
        resetViews();
        // Click listeners are set again on every call, replacing the previous ones, so they always
        // use the latest response.
        rlServer.setOnClickListener(v -> UIHelper.fetchQqInfo(RefundDetailActivity.this));
        goodsBean = data.getGoodsBean();
        if (!TextUtils.isEmpty(data.getBuyerRemark())) {
            llBuyRemark.setVisibility(View.VISIBLE);
            tvBuyRemark.setText(data.getBuyerRemark());
        } else {
            llBuyRemark.setVisibility(View.GONE);
        }
        if (data.getGoodsBean() != null) {
            FrescoUtils.loadImage(sdvCoverImage, data.getGoodsBean().getImg());
            tvTitle.setText(data.getGoodsBean().getTitle());
            tvSpec.setText(data.getGoodsBean().getSku());
        }
        llHistoryInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_work_order_no", workOrderNo);
            UIHelper.openSqbRefundHistory(getBaseContext(), bundle);
        });
        tvRefundReason.setText(String.format(getString(R.string.tuikuanyuanyin), data.getRefundReason()));
        tvRefundPrice.setText(String.format(getString(R.string.tuikuanjiner), data.getRefundMoney()));
        tvRefundTime.setText(String.format(getString(R.string.shenqinshijian), data.getApplyTime()));
        tvRefundNo.setText(String.format(getString(R.string.tuikuanbianhao), data.getWorkOrderNo()));
        // An empty or null description shows the fixed placeholder text instead of a blank line.
        if (TextUtils.isEmpty(data.getDescription())) {
            tvRefundAnn.setText("无");
        } else {
            tvRefundAnn.setText(data.getDescription());
        }
        tvStatus.setText(data.getNotice());
        // show the sections that belong to the current refund status
        switch (data.getStatus()) {
            // Status 0 shows the bottom bar with only the right button, which opens the cancel
            // confirmation.
            case 0:
                llBom.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.GONE);
                btnRight.setOnClickListener(v -> showCancelDialog());
                break;
            // Status 10 shows the warning, the return address only when the address has both a
            // name and a phone, and the express input entry, which opens the input screen with the
            // work order number and goods.
            case 10:
                tvWarrn.setVisibility(View.VISIBLE);
                if (data.getAddressBean() != null && !TextUtils.isEmpty(data.getAddressBean().getName()) && !TextUtils.isEmpty(data.getAddressBean().getPhone())) {
                    llAddressInfo.setVisibility(View.VISIBLE);
                    tvName.setText("收件人：" + data.getAddressBean().getName());
                    tvPhone.setText(data.getAddressBean().getPhone());
                    tvAddress.setText("退货地址：" + data.getAddressBean().getAddress());
                }
                llInputInfo.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_work_order_no", workOrderNo);
                    bundle.putSerializable("goods", data.getGoodsBean());
                    AppLog.logFatal("goods", String.valueOf(data.getGoodsBean()));
                    UIHelper.openSqbInputExpress(getBaseContext(), bundle);
                });
                llInputInfo.setVisibility(View.VISIBLE);
                break;
            // Status 11 shows the logistics section only when express info is present; tapping it
            // opens the tracking screen for this work order.
            case 11:
                if (data.getExpressBean() != null) {
                    llTransInfo.setVisibility(View.VISIBLE);
                    tvCompany.setText(data.getExpressBean().getExpressCompany());
                    tvCompanyNum.setText(data.getExpressBean().getExpressNo());
                    llTransInfo.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_work_order_no", workOrderNo);
                        UIHelper.openSqbTransInfo(getBaseContext(), bundle);
                    });
                }
                break;
            // Status 20 shows the finish time when non-empty, the refuse reason and reject
            // description when non-empty, and both buttons: left opens the apply-refund screen
            // with the whole response, right opens the cancel confirmation.
            case 20:
                if (TextUtils.isEmpty(data.getFinishTime())) {
                    tvStatusTime.setVisibility(View.GONE);
                } else {
                    tvStatusTime.setVisibility(View.VISIBLE);
                    tvStatusTime.setText(data.getFinishTime());
                }
                llReason.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getRefuseReason())) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText(data.getRefuseReason());
                } else {
                    tvReason.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getRejectDescription())) {
                    tvReasonDetail.setVisibility(View.VISIBLE);
                    tvReasonDetail.setText(data.getRejectDescription());
                } else {
                    tvReasonDetail.setVisibility(View.GONE);
                }
                llBom.setVisibility(View.VISIBLE);
                btnLeft.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("refund", data);
                    UIHelper.openSqbApplyRefund(getBaseContext(), bundle);
                });
                btnRight.setOnClickListener(v -> showCancelDialog());
                break;
            // Status 40 shows the amount prefixed with "¥" and the finish time, which is made
            // visible even when empty.
            case 40:
                llBackMoney.setVisibility(View.VISIBLE);
                tvBackPrice.setText("¥" + data.getRefundMoney());
                tvStatusTime.setVisibility(View.VISIBLE);
                tvStatusTime.setText(data.getFinishTime());
                break;
            // Statuses 50 and 51 share the same handling: the finish time is shown
            // unconditionally.
            case 50:
            case 51:
                tvStatusTime.setVisibility(View.VISIBLE);
                tvStatusTime.setText(data.getFinishTime());
                break;
            // Status 60 mirrors the reason display of status 20 without the bottom bar, except
            // that tvReason is made visible even when the refuse reason is empty.
            case 60:
                if (TextUtils.isEmpty(data.getFinishTime())) {
                    tvStatusTime.setVisibility(View.GONE);
                } else {
                    tvStatusTime.setVisibility(View.VISIBLE);
                    tvStatusTime.setText(data.getFinishTime());
                }
                if (!TextUtils.isEmpty(data.getRejectDescription())) {
                    tvReasonDetail.setVisibility(View.VISIBLE);
                    tvReasonDetail.setText(data.getRejectDescription());
                } else {
                    tvReasonDetail.setVisibility(View.GONE);
                }
                llReason.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText(data.getRefuseReason());

                break;
            // Any other status shows only the common fields, with every section handled by
            // resetViews left hidden.
            default:
                break;
        }
    }

    /**
     * Dialog width is three quarters of the display width and height three quarters of that, with
     * integer division at each step: a width of 1080 gives 1080/4*3 = 810, then 810/4*3 = 202*3 =
     * 606.
     */
    private void showCancelDialog() {
        new OrderTipDialog.Builder(RefundDetailActivity.this, R.style.reportdialog, getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                .setCancelable(true).setTipText("确定撤销").setTipTextColor(getResources().getColor(R.color.text_color_1)).setLeftText("取消")
                .setLeftTextColor(getResources().getColor(R.color.text_color_3)).setOnLeftClickListener(new OrderTipDialog.OnClickLeftCallback() {
            @Override
            public void onClick(OrderTipDialog dialog) {
                dialog.dismiss();
            }
        })
                .setRightText("确定").setRightTextColor(getResources().getColor(R.color.colorPrimary)).setOnRightClickListener(new OrderTipDialog.OnClickRightCallback() {
            @Override
            public void onClick(OrderTipDialog dialog) {
                // cancelRefund is reached only through this confirmation; the left button just
                // dismisses.
                cancelRefund();
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Inner class so it can call loadRefundDetail on the enclosing activity; only the refresh
     * action passes the check and triggers a reload.
     */
    class RefundDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("refresh_refund_detail_action")) {
                loadRefundDetail();
            }
        }
    }

    /**
     * Unregisters the receiver registered in onCreate; the null check covers the case where it was
     * never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Every id bound in RefundDetailActivity_ViewBinding must exist in this layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_refund_detail;
    }
}

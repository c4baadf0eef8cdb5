/*
 * Shows one order's details, loaded by order number from the launching intent or URI parameters,
 * and offers the actions that fit its status. loadOrderDetail fetches the order; bindOrderDetail
 * resets the status views, then a switch on the status code turns on the labels, buttons and
 * timers for that status. Actions (cancel, pay, confirm receipt, after-sale, refund detail) share
 * the submitting flag, so only one runs at a time, and most end in refreshOrder, which posts a
 * message that reloads the order on the main looper. Payment goes through a bottom PopupWindow, a
 * server charge request, Pingpp.createPayment and onActivityResult, which opens the pay result
 * screen.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import com.belrilin.modules.zy.view.adapter.ZYOrderDetailMultiGoodsAdpter;
import com.velvovan.adapter.PayDetailAdapter;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.KeyValueBean;
import com.velvovan.bean.OrderAddressBean;
import com.velvovan.bean.OrderDetailResp;
import com.velvovan.bean.OrderGoodsBean;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.OrderTipDialog;
import com.lorridor.utils.UIHelper;

import java.util.List;

import rx.Subscription;

/**
 * @Description: 懒懒模块 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Order number sent with every request. It comes from the "orderNo" extra or, failing that,
     * the URI params, and startPayment replaces it with the number in the charge response.
     */
    private String orderNo;
    @BindView(R.id.shd_view)
    View shdView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.iv_status_img)
    ImageView ivStatusImg;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_pay_end_time)
    TextView tvPayEndTime;
    @BindView(R.id.tv_server_online_time)
    TextView tvServerOnLineTime;

    @BindView(R.id.rl_order_status)
    RelativeLayout rlOrderStatus;
    @BindView(R.id.iv_trans_logo)
    ImageView ivTransLogo;
    @BindView(R.id.tv_trans_company)
    TextView tvTransCompany;
    @BindView(R.id.tv_trans_order_num)
    TextView tvTransOrderNum;
    @BindView(R.id.rl_trans_info)
    RelativeLayout rlTransInfo;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.good_recycler_view)
    RecyclerView goodsRecycler;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;

    @BindView(R.id.rl_server)
    RelativeLayout rlServer;

    @BindView(R.id.recycler_pay_detail)
    RecyclerView pdRecycler;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_show_detail_trans)
    TextView tvShowDetailTrans;
    @BindView(R.id.tv_buy_remark)
    TextView tvBuyRemark;

    @BindView(R.id.ll_buy_remark)
    LinearLayout llBuyRemark;

    @BindView(R.id.ic_position)
    ImageView icPosition;

    /**
     * Last successfully loaded response; reassigned on every successful load.
     */
    OrderDetailResp orderDetail;
    Unbinder unbinder;
    private Subscription subscription;

    /**
     * Created in onCreate before the first load, because refreshOrder posts to it.
     */
    private RefreshHandler handler;
    /**
     * Ignores what the message holds: any message it receives triggers a full reload.
     */
    private class RefreshHandler extends Handler {
        RefreshHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the orderNo field when the message is handled, so a number replaced by
            // startPayment is used for the reload.
            loadOrderDetail(orderNo);
        }
    }
    /**
     * payCountDown runs only for status 0 and refundCountDown only for status 31. Both are
     * cancelled in onDestroy so their ticks stop touching views after the screen is gone.
     */
    private CountDownTimer payCountDown, refundCountDown;
    /**
     * Taken from the "isShowPop" extra. While true, each successful load opens the pay popup;
     * refreshOrder and a successful charge clear it so later reloads don't reopen it.
     */
    private boolean autoShowPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application's main looper, so handleMessage runs on the UI thread, where the
        // reload and its view updates must happen.
        handler = new RefreshHandler(XsjApp.getAppContext().getMainLooper());
        setStatusBar();
        // Binding must come before initPayPopup, because that method sets a click listener on the
        // bound shdView.
        unbinder = ButterKnife.bind(this);
        setTextTitle("订单详情");
        setTextTitleColor(getResources().getColor(R.color.text_color_1));
        // Builds the popup once; showPayPopup and dismissPayPopup only show and hide this
        // instance.
        initPayPopup();
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            autoShowPop = getIntent().getBooleanExtra("isShowPop", false);
        }
        // Falls back to the URI parameter only when the intent gave no number or an empty one.
        if (mUriParams != null && TextUtils.isEmpty(orderNo)) {
            orderNo = mUriParams.get("orderNo");
        }
        // With no order number, no request is sent and the screen stays unbound.
        if (!TextUtils.isEmpty(orderNo))
            loadOrderDetail(orderNo);
    }

    @Override
    protected void initReqAction() {
        loadOrderDetail(orderNo);
    }
    /**
     * Set so that the first onResume, which follows the load already started in onCreate, doesn't
     * fire a second request.
     */
    private boolean firstResume = true;
    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example on returning from the refund or pay result screens, reload so
        // the status shown is current.
        if (!firstResume) {
            refreshOrder();
        } else {
            firstResume = !firstResume;
        }
    }

    //加载订单详情
    private void loadOrderDetail(String orderNo) {
        // GET with one parameter, orderNo. On success it hides the error cover, binds the
        // response, opens the pay popup if autoShowPop is set and hides bgView; on failure it
        // shows the error cover, the message text and bgView.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_DETAILS, OrderDetailResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                // A reply arriving after destroy is dropped before any view is touched, and
                // hideProgress is skipped on that path.
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    hideNetErrorCover();
                    orderDetail = (OrderDetailResp) object;
                    bindOrderDetail(orderDetail);
                    if (autoShowPop)
                        showPayPopup();
                    bgView.setVisibility(View.GONE);
                } else {
                    showNetErrorCover();
                    showToast(object.toString());
                    bgView.setVisibility(View.VISIBLE);
                }
                hideProgress();
            }
        }, new ParamPair("orderNo", orderNo));
    }

    /**
     * Goods groups from the last bind; each entity's own getList holds the goods in that group.
     */
    List<ZyShopOrderDetailEntity> orderItems;
    //初始化订单内容
    private void bindOrderDetail(OrderDetailResp orderDetail) {
        if (orderDetail == null) {
            return;
        }

        // Listeners are set again on every bind; each call replaces the previous one.
        rlServer.setOnClickListener(v -> UIHelper.fetchQqInfo(this));

        // Without this reset, buttons and rows turned on for an earlier status would stay visible
        // after a status change.
        hideStatusViews();

        //显示留言
        if (!TextUtils.isEmpty(orderDetail.getBuyerRemark())){
            tvBuyRemark.setText(orderDetail.getBuyerRemark());
            llBuyRemark.setVisibility(View.VISIBLE);
        }else {llBuyRemark.setVisibility(View.GONE);}

        //显示状态等
        tvStatus.setText(orderDetail.getStatusName());
        tvOrderNum.setText(formatLabel(R.string.dingdanbianhao, orderDetail.getOrderNo()));
        tvOrderTime.setText(formatLabel(R.string.xiadanshijian, orderDetail.getCreateTime()));
        // Copies the orderNo field, not the number in the response.
        tvCopyOrderNum.setOnClickListener(v -> copyContents(orderNo));

        //物流查询详情
        rlTransInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            UIHelper.openSqbTransInfo(getBaseContext(), bundle);
        });

        showAddress(orderDetail.getAddress());
        tvBuyNum.setText(String.valueOf(orderDetail.getTotalQuantity()));

        // Kept in a field because the single-goods check below and status 10 both read it.
        orderItems = orderDetail.getList();

        // singleGoods is set only when there is exactly one group holding exactly one goods item;
        // otherwise it keeps its earlier value, null on the first bind. Any exception here is
        // ignored.
        try {
            if (orderItems != null && orderItems.size() == 1 && orderItems.get(0).getList() != null && orderItems.get(0).getList().size() == 1) {
                singleGoods = orderItems.get(0).getList().get(0).getGoods();
            }
        } catch (Exception e) {
        }

        // Kept for the "totalPrice" extra passed to the pay result screen.
        totalAmount = orderDetail.getAmount();
        // Stops the previous pay timer before a new one may start, so two timers never write to
        // the same views.
        if (payCountDown != null) {
            payCountDown.cancel();
        }
        //0：待付款，10：待发货，20：待收货，30：交易成功，31：售后中，40：交易取消
        switch (orderDetail.getStatus()) {
            case 0:
                ivStatusImg.setImageResource(R.drawable.velvovan_no_pay_order);
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setText("取消订单");
                btnRight.setText("去支付");
                // Replaces the "实付款" label that hideStatusViews set.
                tvPayText.setText("需付款");
                tvPayCount.setText("¥" + orderDetail.getAmount());
                // showPayPopup reads this value as the price shown in the popup.
                payAmount = orderDetail.getAmount();
                btnRight.setOnClickListener(view -> showPayPopup());
                btnLeft.setOnClickListener(view -> showCancelDialog());
                tvNeedPay.setVisibility(View.VISIBLE);//需付款
                tvPayEndTime.setVisibility(View.VISIBLE);//系统自动取消时间
                tvNeedPay.setText("需付款：¥" + orderDetail.getAmount());
                //倒计时
                if (orderDetail.getLeftPayTime() > 0) {
                    // The remaining time is in seconds and the timer takes milliseconds, ticking
                    // every 100 ms; for example, 900 seconds left gives 900000 ms.
                    payCountDown = new CountDownTimer(orderDetail.getLeftPayTime()*1000, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Whole seconds remain; for example, 65400 ms becomes 65 before
                            // formatting.
                            String time = TimeUtils.formatMinuteSecond(millisUntilFinished / 1000);
                            tvPayEndTime.setText(String.format(getString(R.string.pay_end_time), time));
                            if (payTimeText != null) {
                                // Appends a dot and a digit from 1 to 9: (int)(1 + Math.random() *
                                // 9), so a random value of 0.5 gives (int)5.5 = 5.
                                payTimeText.setText(time + "." + (int)(1 + Math.random() * 9));
                            }
                        }
                        @Override
                        public void onFinish() {
                            // When time runs out, reloads so the server's new status is shown;
                            // this also clears autoShowPop.
                            refreshOrder();
                        }
                    };
                    payCountDown.start();
                }
                break;
            case 10:
                ivStatusImg.setImageResource(R.drawable.ic_daifahuo_logo);
                // For status 10, the bottom bar is shown only for an order of one group holding
                // one goods item.
                if (orderItems != null && orderItems.size() == 1 && orderItems.get(0).getList() != null && orderItems.get(0).getList().size() == 1) {
                    llBom.setVisibility(View.VISIBLE);
                } else {
                    llBom.setVisibility(View.GONE);
                }
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("申请退款");
                btnLeft.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // Refund type 1 is passed to the apply-refund screen together with the order
                    // number.
                    bundle.putInt("bundle_refund_type", 1);
                    bundle.putString("orderNo", orderNo);
                    UIHelper.openSqbApplyRefund(getBaseContext(), bundle);
                });
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                break;
            case 20:
                ivStatusImg.setImageResource(R.drawable.ic_daishouhuo_logo);
                llBom.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("确认收货");
                btnRight.setOnClickListener(view -> showConfirmReceiptDialog());
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("申请售后");
                // singleGoods is passed as it stands, which can be null for orders with several
                // goods.
                btnLeft.setOnClickListener(view -> openAfterSale(singleGoods, orderDetail.getAmount()));
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                rlTransInfo.setVisibility(View.VISIBLE);
                tvTransOrderNum.setVisibility(View.GONE);
                tvShowDetailTrans.setVisibility(View.GONE);
                tvTransCompany.setText(getString(R.string.dingdanruku));
                // Replaces the tracking listener set earlier in this bind with one that does
                // nothing.
                rlTransInfo.setOnClickListener(view -> {

                });
                break;
            case 21:
                ivStatusImg.setImageResource(R.drawable.ic_daishouhuo_logo);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("申请售后");
                btnLeft.setOnClickListener(view -> openAfterSale(singleGoods, orderDetail.getAmount()));
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("确认收货");
                btnRight.setOnClickListener(view -> showConfirmReceiptDialog());
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                rlTransInfo.setVisibility(View.VISIBLE);
                tvTransCompany.setText(orderDetail.getExpress().getExpressName());
                tvTransOrderNum.setText("运单号：" + orderDetail.getExpress().getExpressNo());
                break;
            case 30:
                ivStatusImg.setImageResource(R.drawable.ic_jiaoyihchenggong);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("申请售后");
                btnLeft.setOnClickListener(view -> openAfterSale(singleGoods, orderDetail.getAmount()));
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                tvCompleteTime.setText(formatLabel(R.string.wanchengshijian, orderDetail.getReceivedTime()));
                // The tracking row appears only when there is express data with a non-empty
                // tracking number.
                if (orderDetail.getExpress() != null && !TextUtils.isEmpty(orderDetail.getExpress().getExpressNo())) {
                    rlTransInfo.setVisibility(View.VISIBLE);
                    tvTransCompany.setText(orderDetail.getExpress().getExpressName());
                    tvTransOrderNum.setText(orderDetail.getExpress().getExpressNo());
                }
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                break;
            case 31:
                ivStatusImg.setImageResource(R.drawable.ic_shouhouzhong);
                // Exceptions raised while setting up the refund timer are ignored, and the rest of
                // the case still runs.
                try {
                    //售后状态，倒计时
                    if(refundCountDown != null)
                        refundCountDown.cancel();
                    if (orderDetail.getLeftRefundTime() > 0) {
                        tvLeftTime.setVisibility(View.VISIBLE);
                        // Ticks once a second. Whole seconds go to TimeUtils.createTimeBean, whose
                        // day, hour and minute fields fill the text.
                        refundCountDown = new CountDownTimer(orderDetail.getLeftRefundTime()*1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Stops view updates from ticks that come after destroy.
                                if (mIsDestroy)
                                    return;
                                TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                                tvLeftTime.setText(String.format("还剩%s天%s时%s分", timeBean.getDay(), timeBean.getHour(), timeBean.getMin()));
                            }
                            @Override
                            public void onFinish() {
                                refreshOrder();
                            }
                        };
                        refundCountDown.start();
                    }
                } catch (Exception e) {
                }
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("售后详情");
                btnLeft.setOnClickListener(view -> {
                    // An empty work order number gives a toast instead of opening the refund
                    // detail screen.
                    if (TextUtils.isEmpty(orderDetail.getWorkOrderNo())) {
                        showToast("无售后记录");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_work_order_no", orderDetail.getWorkOrderNo());
                        UIHelper.openSqbRefundDetail(getBaseContext(), bundle);
                    }
                });
                if (orderDetail.getExpress() != null && !TextUtils.isEmpty(orderDetail.getExpress().getExpressNo())) {
                    rlTransInfo.setVisibility(View.VISIBLE);
                    tvTransCompany.setText(orderDetail.getExpress().getExpressName());
                    tvTransOrderNum.setText(orderDetail.getExpress().getExpressNo());
                }
                // For after-sale orders this view shows the refund status name, not a payment
                // deadline.
                if (!TextUtils.isEmpty(orderDetail.getRefundStatusName())) {
                    tvPayEndTime.setVisibility(View.VISIBLE);
                    tvPayEndTime.setText(orderDetail.getRefundStatusName());
                }
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                tvCompleteTime.setText(formatLabel(R.string.wanchengshijian, orderDetail.getReceivedTime()));
                // Writes the express texts even when the number is empty; the row stays hidden
                // unless the earlier check turned it on.
                if (orderDetail.getExpress() != null) {
                    tvTransCompany.setText(orderDetail.getExpress().getExpressName());
                    tvTransOrderNum.setText(orderDetail.getExpress().getExpressNo());
                }
                break;
            // Cancelled order: the bottom bar is hidden and the amount is labelled as still to be
            // paid.
            case 40:
                ivStatusImg.setImageResource(R.drawable.ic_jiaoyiquxiao);
                llBom.setVisibility(View.GONE);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvPayText.setText("需付款");
                tvPayCount.setText("¥" + orderDetail.getAmount());
                tvCompleteTime.setText(formatLabel(R.string.wanchengshijian, orderDetail.getFinishTime()));
                break;
            // Handled like status 31 but without a countdown, tracking info or refund status text.
            case 50:
                ivStatusImg.setImageResource(R.drawable.ic_jiaoyiquxiao);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("售后详情");
                btnLeft.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(orderDetail.getWorkOrderNo())) {
                        showToast("无售后记录");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_work_order_no", orderDetail.getWorkOrderNo());
                        UIHelper.openSqbRefundDetail(getBaseContext(), bundle);
                    }
                });
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                tvCompleteTime.setText(formatLabel(R.string.wanchengshijian, orderDetail.getFinishTime()));
                break;
            // Handled like status 30, with the bottom bar shown and the finish time used in place
            // of the received time.
            case 60:
                ivStatusImg.setImageResource(R.drawable.ic_jiaoyihchenggong);
                llBom.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("申请售后");
                btnLeft.setOnClickListener(view -> openAfterSale(singleGoods, orderDetail.getAmount()));
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvCompleteTime.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                tvCompleteTime.setText(formatLabel(R.string.wanchengshijian, orderDetail.getFinishTime()));

                if (orderDetail.getExpress() != null && !TextUtils.isEmpty(orderDetail.getExpress().getExpressNo())) {
                    rlTransInfo.setVisibility(View.VISIBLE);
                    tvTransCompany.setText(orderDetail.getExpress().getExpressName());
                    tvTransOrderNum.setText(orderDetail.getExpress().getExpressNo());
                }
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(formatLabel(R.string.zhifufangshi, orderDetail.getPayChannel()));
                tvPayTime.setText(formatLabel(R.string.zhifushijian, orderDetail.getPayTime()));
                break;
        }
        // The goods adapter offers comment entry only for statuses 30 and 60.
        boolean showComment = orderDetail.getStatus() == 60 || orderDetail.getStatus() == 30;
        showGoodsAndPayDetail(orderDetail.getList(), orderDetail.getAmount(), orderDetail.getPayDetail(), showComment, orderDetail);
    }

    /**
     * Dialog with only a right button. Its width is 3/4 of the display width and its height is 3/4
     * of that, using integer division: a 1080 px display gives 1080/4*3 = 810 and 810/4*3 = 202*3
     * = 606.
     */
    private void showTipDialog(String content) {
        new OrderTipDialog.Builder(this, R.style.reportdialog,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                .setCancelable(true)
                .setTipText(content)
                .setTipTextColor(getResources().getColor(R.color.text_color_1))
                .hideLeftButton()
                .setRightText("确定")
                .setRightTextColor(getResources().getColor(R.color.colorPrimary))
                .setOnRightClickListener(new OrderTipDialog.OnClickRightCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The only goods item of a single-goods order, passed to the after-sale flow.
     */
    private OrderGoodsBean singleGoods;
    /**
     * Shared by openAfterSale, startPayment, confirmReceipt and cancelOrder, so only one of these
     * requests is in flight at a time. Each callback resets it.
     */
    private boolean submitting;

    /**
     * Asks the server first whether after-sale is allowed. On success it opens the refund choice
     * screen with the goods, order number and amount; on failure it shows the server's message in
     * a tip dialog.
     */
    private void openAfterSale(OrderGoodsBean goods, String amount) {
        if (!submitting) {
            submitting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_CHECK, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object object) {
                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", goods);
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("amount", amount);
                        UIHelper.openSqbRefundChoose(getBaseContext(), bundle);
                    } else {
                        showTipDialog(object.toString());
                    }
                    submitting = false;
                    hideProgress();
                }
            }, new ParamPair("orderNo", orderNo));
        }
    }

    /**
     * @param isWeChat 是否微信支付 true:微信支付,false:支付宝支付
     */
    private void startPayment(boolean isWeChat) {
        // Drops repeated taps while a request is pending.
        if (submitting) {
            return;
        }
        submitting = true;
        showProgress();
        ParamPair[] params = new ParamPair[2];
        // The channel value sent is "wx" or "alipay", chosen from the popup selection.
        params[0] = new ParamPair("payChannel", isWeChat ? "wx" : "alipay");
        params[1] = new ParamPair("orderNo", orderNo);
        submitting = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_PAY_PAYBYORDERNO, ChargeOrderBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                // Returns before submitting is reset, so after destroy the flag stays set.
                if (mIsDestroy)
                    return;
                if (success) {
                    ChargeOrderBean chargeOrderBean = (ChargeOrderBean) object;
                    // waitTime is kept for the pay result screen, and the order number from the
                    // charge response replaces the field.
                    waitTime = chargeOrderBean.getTime();
                    orderNo = chargeOrderBean.getOrderNo();
                    //支付宝、微信支付
                    Pingpp.createPayment(OrderDetailActivity.this, new Gson().toJson(chargeOrderBean.getChargeId()));
                    // Cleared so the reload after returning from payment doesn't open the popup
                    // again.
                    autoShowPop = false;
                    dismissPayPopup();
                } else {
                    showToast(object.toString());
                }
                submitting = false;
                hideProgress();
            }
        }, params);
    }


    /**
     * Asks for confirmation before marking the order received; the left button only closes the
     * dialog.
     */
    private void showConfirmReceiptDialog() {
        new OrderTipDialog.Builder(this, R.style.reportdialog,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                .setCancelable(true)
                .setTipText("请确认是否已经收到货")
                .setTipTextColor(getResources().getColor(R.color.text_color_1))
                .setLeftText("取消")
                .setLeftTextColor(getResources().getColor(R.color.text_color_3))
                .setOnLeftClickListener(new OrderTipDialog.OnClickLeftCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightText("确定")
                .setRightTextColor(getResources().getColor(R.color.colorPrimary))
                .setOnRightClickListener(new OrderTipDialog.OnClickRightCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        // A tap while a request is pending is ignored by the submitting guard
                        // inside confirmReceipt.
                        confirmReceipt();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //确认收货
    private void confirmReceipt() {
        // POSTs the order number. On success it shows a toast and reloads so the new status
        // appears; on failure it shows the server message.
        if (submitting) {
            return;
        }
        submitting = true;
        showProgress();
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        NetworkManager.getInstance().requestAsync(ApiUrls.API_V1_SQB_ORDER_CONFIRMRECEIPT, HttpType.POST, BaseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (success) {
                    showToast("确认收货成功");
                    refreshOrder();
                } else {
                    showToast(object.toString());
                }
                submitting = false;
                hideProgress();
            }
        }, params.toList());
    }

    /**
     * Same sizing as showTipDialog; only the right button cancels the order.
     */
    private void showCancelDialog() {
        new OrderTipDialog.Builder(this, R.style.reportdialog,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                .setCancelable(true)
                .setTipText("确认取消订单")
                .setTipTextColor(getResources().getColor(R.color.text_color_1))
                .setLeftText("取消")
                .setLeftTextColor(getResources().getColor(R.color.text_color_3))
                .setOnLeftClickListener(new OrderTipDialog.OnClickLeftCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightText("确定")
                .setRightTextColor(getResources().getColor(R.color.colorPrimary))
                .setOnRightClickListener(new OrderTipDialog.OnClickRightCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        cancelOrder();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //取消订单
    private void cancelOrder() {
        // POSTs the order number. On success it reloads without a toast, and the reload shows the
        // cancelled status.
        if (submitting) {
            return;
        }
        submitting = true;
        showProgress();
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        NetworkManager.getInstance().requestAsync(ApiUrls.API_V1_SQB_ORDER_CANCEL, HttpType.POST, BaseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (success) {
                    refreshOrder();
                } else {
                    showToast(object.toString());
                }
                submitting = false;
                hideProgress();
            }
        }, params.toList());
    }

    /**
     * Clears autoShowPop and posts an empty message. The reload runs later on the main looper, not
     * inline, so the timer or network callback that called this returns first.
     */
    private void refreshOrder() {
        autoShowPop = false;
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Hides every status view the switch can turn on and restores the default "实付款" label, so each
     * status case starts from the same state.
     */
    private void hideStatusViews() {
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        tvNeedPay.setVisibility(View.GONE);
        tvPayEndTime.setVisibility(View.GONE);
        rlTransInfo.setVisibility(View.GONE);
        tvPayWay.setVisibility(View.GONE);
        tvPayTime.setVisibility(View.GONE);
        tvCompleteTime.setVisibility(View.GONE);
        tvLeftTime.setVisibility(View.GONE);
        tvPayText.setText("实付款");
    }

    /**
     * Uses the string resource as a format pattern and fills it with the given text.
     */
    private String formatLabel(int resId, String content) {
        return String.format(getString(resId), content);
    }

    /**
     * Fills the receiver name, phone and address.
     */
    private void showAddress(OrderAddressBean address) {
        tvName.setText("收货人：" + address.getName());
        tvPhone.setText(address.getPhone());
        tvAddress.setText(address.getDetail());
    }


    /**
     * Builds a new goods adapter on every bind. It also overwrites tvPayCount using the rmb_num
     * pattern, replacing the "¥" text set by statuses 0 and 40.
     */
    private void showGoodsAndPayDetail(List<ZyShopOrderDetailEntity> items, String totalPrice, List<KeyValueBean> payDetail, boolean showComment, OrderDetailResp orderResp) {
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        ZYOrderDetailMultiGoodsAdpter goodsAdapter = new ZYOrderDetailMultiGoodsAdpter(this, items, showComment, orderResp.getOrderNo(), orderResp.getComment());
        goodsRecycler.setAdapter(goodsAdapter);
        tvPayCount.setText(String.format(getString(R.string.rmb_num), totalPrice));

        // Without pay detail rows, the payment detail list keeps whatever adapter it had before.
        if (payDetail != null && payDetail.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
            pdRecycler.setLayoutManager(layoutManager);
            pdRecycler.setAdapter(new PayDetailAdapter(this, payDetail));
        }

    }

    /****************************** 支付弹窗 ******************************/

    private PopupWindow payPopup;
    /**
     * Null until initPayPopup runs; the pay countdown checks for null before writing to it.
     */
    private TextView payTimeText;
    /**
     * Defaults to Alipay; switchPayWay changes it and startPayment and the failure report read it.
     */
    private boolean useWechatPay = false; //是否使用微信支付
    private TextView priceText;

    /**
     * Inflates the pay popup and wires its views once. The selection icons and useWechatPay must
     * be changed together through switchPayWay to stay in step.
     */
    private void initPayPopup() {
        View view = View.inflate(getBaseContext(), R.layout.pop_pay_view, null);
        payTimeText = view.findViewById(R.id.tv_time);
        ImageView close = view.findViewById(R.id.iv_close);
        ImageView checkAli = view.findViewById(R.id.tv_check_ali);
        ImageView checkWechat = view.findViewById(R.id.tv_check_wechat);

        RelativeLayout llAli = view.findViewById(R.id.rl_check_ali);
        RelativeLayout llWx = view.findViewById(R.id.rl_check_wechat);

        LinearLayout pad = view.findViewById(R.id.ll_pay);
        priceText = view.findViewById(R.id.tv_price);

        // At this point in onCreate useWechatPay is still false, so Alipay starts out checked.
        if (useWechatPay) {
            checkAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            checkWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
        } else {
            checkAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            checkWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
        }

        close.setOnClickListener(v -> dismissPayPopup());
        llAli.setOnClickListener(v -> switchPayWay(false, checkWechat, checkAli));
        llWx.setOnClickListener(v -> switchPayWay(true, checkWechat, checkAli));


        // Outside touches don't dismiss the popup; shdView dims the screen behind it and closes
        // the popup when tapped.
        payPopup = new PopupWindow(view);
        payPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        payPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopup.setTouchable(true);
        payPopup.setOutsideTouchable(false);
        payPopup.setAnimationStyle(R.style.BottomDialog_Animation);
        shdView.setOnClickListener(v -> dismissPayPopup());
        // Reads useWechatPay at tap time, so the latest selection is used.
        pad.setOnClickListener(v -> startPayment(useWechatPay));
    }

    private long timeout = 10000;
    /**
     * Server wait time from the charge response, passed on to the pay result screen.
     */
    private int waitTime;
    private String totalAmount = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            String result = data.getExtras().getString("pay_result");
            if (!result.equals("success")) {
                EventTracker.reportZiyingFailure(XsjApp.getAppContext(), "ziying_pay_fail", useWechatPay ? "wechat" : "alipay", data.getExtras().getString("error_msg"));
            }
            if (TextUtils.isEmpty(data.getExtras().getString("error_msg"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("waitTime", waitTime);
                bundle.putString("orderNo", orderNo);
                // The "" + prefix passes the amount as a string.
                bundle.putString("totalPrice", "" + totalAmount);
                UIHelper.openSqbPayResult(getBaseContext(), bundle);
            }
            if (payPopup != null && payPopup.isShowing()) {
                payPopup.dismiss();
            }

        }
    }

    /**
     * Acts only when the selection changes; tapping the row already selected leaves the icons and
     * the flag as they are.
     */
    private void switchPayWay(boolean wx, ImageView checkWechat, ImageView checkAli) {
        if (wx && !useWechatPay) {
            checkWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
            checkAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            useWechatPay = true;
        }
        if (!wx && useWechatPay) {
            checkWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
            checkAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            useWechatPay = false;
        }
    }

    private String payAmount;

    /**
     * Sets the price from payAmount, shows the dim view, then shows the popup at the bottom of the
     * window holding llTop.
     */
    private void showPayPopup() {
        if (payPopup != null) {
            priceText.setText(payAmount);
            shdView.setVisibility(View.VISIBLE);
            payPopup.showAtLocation(llTop, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Hides the dim view together with the popup so neither is left showing without the other.
     */
    private void dismissPayPopup() {
        if (payPopup != null) {
            shdView.setVisibility(View.GONE);
            payPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payCountDown != null) {
            payCountDown.cancel();
            payCountDown = null;
        }
        if (refundCountDown != null) {
            refundCountDown.cancel();
            refundCountDown = null;
        }
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout used for this screen.
        return R.layout.velvovan_activity_order_detail;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        // Back button style used for this screen.
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }
}

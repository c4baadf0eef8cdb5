/*
 * Shows one status-filtered page of orders in a pull-to-refresh list: loadData fetches the first
 * page and replaces the adapter, and loadMore appends further pages using the wp cursor from the
 * previous response. A single isLoading flag is shared by list loads, payment and receipt
 * confirmation, so only one of these requests runs at a time. A pay tap opens a bottom popup where
 * the user picks Alipay or WeChat; dealPay then gets a charge from the server and hands it to
 * Pingpp, whose result comes back in onActivityResult. Confirming receipt posts to the server and
 * then reloads the list through RefreshHandler on the main looper.
 */
package com.velvovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.velvovan.activity.OrderListActivity;
import com.velvovan.adapter.OrderListAdapter;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.OrderListResp;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.OrderTipDialog;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Registered as the adapter's button listener, so item pay, confirm and countdown callbacks all
 * arrive here.
 */
public class OrderItemFragment extends BaseFragment implements OrderListAdapter.OnItemBtnClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.shd_view)
    View shdView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private Unbinder unbind;
    private View rootView;
    private OrderListAdapter adapter;
    private OrderListActivity orderListActivity;
    /**
     * Identifies the order whose pay popup is open; onTimeCountDown updates the popup timer only
     * when the adapter passes this same value.
     */
    private int hashCode;
    /**
     * Timer text in the current popup; it is replaced each time initPopWindow builds a new popup.
     */
    private TextView tvLessTime;
    private String status;
    private CountDownTimer countDownTimer;
    private RefreshHandler mHandler;
    private String orderNo;
    /**
     * Paging cursor from the last response, sent back by loadMore; it becomes null when a response
     * is null.
     */
    private String wp;
    /**
     * True once the server reports no further pages, or a response is null; while true, scrolling
     * never calls loadMore.
     */
    private boolean isEnd;
    /**
     * Each request sets this before sending and clears it in its callback, and every request
     * method returns early while it is set, so a second request started meanwhile is dropped
     * rather than queued.
     */
    private boolean isLoading;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Amount shown in the popup, forwarded as totalPrice after a successful payment.
     */
    private String shouldPayCount;
    /**
     * Time value from the charge response, passed on to the pay-result screen.
     */
    private int waitTime;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be OrderListActivity: the cast throws otherwise, and the popup uses that
        // activity's shdView as its dim backdrop.
        orderListActivity = (OrderListActivity)activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // Bound to the main looper so that the reload posted after a receipt confirmation runs on
        // the UI thread.
        mHandler = new RefreshHandler(XsjApp.getAppContext().getMainLooper());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreation; on reuse it is first detached from its
        // old parent, because Android throws when a view that still has a parent is added again.
        if(null == rootView){
            rootView = inflater.inflate(R.layout.velvovan_fragment_order_list,container,false);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        unbind = ButterKnife.bind(this,rootView);
        // The same RecyclerView may be reused, and initView adds a new scroll listener each time;
        // clearing first keeps duplicate listeners from each triggering loadMore.
        recyclerView.clearOnScrollListeners();
        initView();
        // Every view creation reloads the first page, which also replaces the adapter.
        loadData();
        return rootView;
    }

    /**
     * Base-class request hook; it only reloads the first page.
     */
    @Override
    protected void initReqAction() {
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * onCreate reads status back from the arguments, so the value survives the system recreating
     * the fragment, when the directly set field would start empty.
     */
    public static OrderItemFragment getInstance(String status){
        OrderItemFragment fragment = new OrderItemFragment();
        // Kept in the arguments too; it is sent as the "status" parameter of every list request.
        fragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed before any adapter exists, or when item 0 is first visible and
                // its top edge sits exactly at 0; with item 0 scrolled so its top is at -20 the
                // pull is refused.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0 &&
                        (layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (adapter != null) {
                    adapter.releaseTimers();
                }
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isEnd) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Loads the next page once the last visible position reaches the final two items:
                // with 20 items, position 18 passes the test against 17; further scroll events are
                // then dropped by isLoading.
                if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    if (adapter != null) {
                        adapter.releaseTimers();
                    }
                    loadMore();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }
    private void loadData() {
        // A load already in flight makes this call return without contacting the server.
        if(isLoading){
            return;
        }

        if(adapter != null){
            adapter.releaseTimers();
        }

        List<ParamPair> paramPairs =new ArrayList<>();
        paramPairs.add(new ParamPair("status", status));

        isLoading = true;
        showProgress();
        // Sends only status, without wp, so the server answers with the first page.
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_INDEX, OrderListResp.class, new NetworkCallback(){
            @Override
            public void onResponse(boolean success, Object result) {
                // The view was destroyed before the response arrived (unbind nulls recyclerView),
                // so only the loading state is cleared and no view is touched.
                if(null == recyclerView) {
                    isLoading = false;
                    hideProgress();
                    return;
                }
                if (success) {
                    hideNetErrorCover();
                    OrderListResp itemResp = ((OrderListResp)result);

                    // The empty view appears for a null response, a null list or zero items; the
                    // adapter is still replaced below.
                    if(itemResp == null || itemResp.getList() == null || itemResp.getList().size() <= 0){
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        llEmpty.setVisibility(View.GONE);
                    }

                    // A fresh adapter discards the previous pages; the old adapter's timers were
                    // released before the request.
                    adapter = new OrderListAdapter(getContext());
                    adapter.setOrders(itemResp == null ? null : itemResp.getList());
                    adapter.setOnItenBtnClick(OrderItemFragment.this);
                    recyclerView.setAdapter(adapter);
                    wp = itemResp == null ? null : itemResp.getWp();
                    // A null response counts as the end, so scrolling will not request more.
                    isEnd = itemResp == null || itemResp.isEnd();
                    adapter.setEnd(isEnd);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the existing adapter and items stay as they were, under the error
                    // cover.
                    showNetErrorCover();
                    showToast(result.toString());
                }
                isLoading = false;
                hideProgress();
                // Ends the pull-to-refresh header, whether or not this load began with a pull.
                ptrFrameLayout.refreshComplete();
            }
        }, paramPairs.toArray(new ParamPair[paramPairs.size()]));
    }
    private void loadMore() {

        if(isLoading){
            return;
        }

        // Reached only from the scroll listener after an adapter exists, so the adapter here is
        // non-null.
        adapter.releaseTimers();

        List<ParamPair> paramPairs =new ArrayList<>();
        // The cursor from the previous page selects the next page within the same status.
        paramPairs.add(new ParamPair("wp", wp));
        paramPairs.add(new ParamPair("status", status));

        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_INDEX, OrderListResp.class, new NetworkCallback(){
            @Override
            public void onResponse(boolean success, Object result) {
                if (success) {
                    // A destroyed view is checked only on success; a failure just shows the toast.
                    if(null == recyclerView) {
                        isLoading = false;
                        hideProgress();
                        return;
                    }
                    OrderListResp itemResp = (OrderListResp) result;
                    // Items are appended, while wp and isEnd are replaced by this page's values.
                    adapter.appendOrders(itemResp == null ? null : itemResp.getList());
                    wp = itemResp == null ? null : itemResp.getWp();
                    isEnd = itemResp == null || itemResp.isEnd();
                    adapter.setEnd(isEnd);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(result.toString());
                }
                isLoading = false;
                hideProgress();
            }
        }, paramPairs.toArray(new ParamPair[paramPairs.size()]));
    }

    @Override
    public void onPayClick(final int hashCode,final String orderNo, String shouldPayCount) {
        // 待付款
        this.orderNo = orderNo;
        // A new popup is built for each tap with this order's amount; it must exist before
        // showPop, which shows popupWindow.
        initPopWindow(shouldPayCount);
        OrderItemFragment.this.hashCode = hashCode;
        showPop();
    }
    /**
     * Persists across popups, so the last chosen channel is preselected next time; false means
     * Alipay.
     */
    boolean isCheckWechat = false;
    private PopupWindow popupWindow;
    private void initPopWindow(final String shouldPayCount) {
        View view = View.inflate(getContext(),R.layout.pop_pay_view,null);
        tvLessTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivClose = (ImageView)view.findViewById(R.id.iv_close);
        ImageView tvCheckAli = (ImageView)view.findViewById(R.id.tv_check_ali);
        ImageView tvCheckWechat = (ImageView)view.findViewById(R.id.tv_check_wechat);
        RelativeLayout rlCheckAli = (RelativeLayout)view.findViewById(R.id.rl_check_ali);
        RelativeLayout rlCheckWechat = (RelativeLayout)view.findViewById(R.id.rl_check_wechat);
        LinearLayout llPay = (LinearLayout)view.findViewById(R.id.ll_pay);
        TextView tvPrice = (TextView)view.findViewById(R.id.tv_price);

        OrderItemFragment.this.shouldPayCount = shouldPayCount;

        tvPrice.setText(shouldPayCount);

        if(isCheckWechat){
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_nor);
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
        }else{
            tvCheckAli.setImageResource(R.drawable.ic_check_pay_way_pro);
            tvCheckWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
        }

        // Each option row passes its own channel to dealPayWay along with both icons, so the two
        // icons always swap together.
        ivClose.setOnClickListener(v -> hidePop());
        rlCheckAli.setOnClickListener(v -> dealPayWay(false,tvCheckWechat,tvCheckAli));
        rlCheckWechat.setOnClickListener(v -> dealPayWay(true,tvCheckWechat,tvCheckAli));
        popupWindow = new PopupWindow(view);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        // The popup ignores outside touches, so tapping the activity's dim overlay is the other
        // way to close it.
        orderListActivity.shdView.setOnClickListener(view12 -> hidePop());

        // The lambda reads the isCheckWechat field at click time, so the channel chosen last in
        // the popup is used.
        llPay.setOnClickListener(v -> dealPay(isCheckWechat));
    }

    private void dealPay(boolean isCheckWechat) {
        if(isLoading) {
            return;
        }
        isLoading = true;
        showProgress();
        // Maps the selection to the server's payChannel value.
        String payChannel = isCheckWechat ? "wx":"alipay";
        ParamPair[] params = new ParamPair[]{
                new ParamPair("payChannel", payChannel),
                new ParamPair("orderNo", orderNo),
        };

        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_PAY_PAYBYORDERNO, ChargeOrderBean.class,
                new NetworkCallback(){
                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            ChargeOrderBean chargeOrderBean = (ChargeOrderBean) result;
                            // waitTime and orderNo are overwritten from the charge response and
                            // read later in onActivityResult.
                            waitTime = chargeOrderBean.getTime();
                            orderNo = chargeOrderBean.getOrderNo();

                            // The charge object is serialized to JSON for Pingpp; passing this
                            // fragment routes the payment result to this fragment's
                            // onActivityResult.
                            String charge = new Gson().toJson(chargeOrderBean.getChargeId());
                            Pingpp.createPayment(OrderItemFragment.this,charge);
                        } else {
                            showToast(result.toString());
                        }
                        isLoading = false;
                        hideProgress();
                    }
                },
                params
        );
    }

    @Override
    public void onTimeCountDown(final int hashCode, String showText) {
        // 待付款倒计时
        if(tvLessTime != null && popupWindow!= null && popupWindow.isShowing()){
            // Ticks for orders other than the one whose popup is open are ignored.
            if(OrderItemFragment.this.hashCode == hashCode){
                int random = 1 + (int)( Math.random() * ( 10 - 1 ) );
                tvLessTime.setText(showText + "." + random);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that are not payment requests or carry no data.
        if(data == null || requestCode != Pingpp.REQUEST_CODE_PAYMENT){
            return;
        }

        // A missing or empty error message counts as success, since TextUtils.isEmpty is true for
        // null as well as "".
        String result = data.getExtras().getString("error_msg");

        if(TextUtils.isEmpty(result)){
            // 支付成功
            Bundle bundle = new Bundle();
            bundle.putInt("waitTime", waitTime);
            bundle.putString("orderNo", orderNo);
            bundle.putString("totalPrice", shouldPayCount+"");
            UIHelper.openSqbPayResult(getContext(),bundle);
        }else{
            // 支付失败
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putBoolean("isShowPop", true);
            UIHelper.openSqbOrderDetail(getContext(),bundle);
        }
        // The popup closes in both outcomes, after the next screen has been opened.
        hidePop();
    }


    /**
     * Icons and the flag change only when the selection actually changes; tapping the row that is
     * already chosen does nothing.
     */
    private void dealPayWay(boolean isWechat,ImageView ivWechat,ImageView ivAli) {
        if(isWechat){
            if(!isCheckWechat){
                ivWechat.setImageResource(R.drawable.ic_check_pay_way_pro);
                ivAli.setImageResource(R.drawable.ic_check_pay_way_nor);
                isCheckWechat = true;
            }
        }

        if(!isWechat){
            if(isCheckWechat){
                ivWechat.setImageResource(R.drawable.ic_check_pay_way_nor);
                ivAli.setImageResource(R.drawable.ic_check_pay_way_pro);
                isCheckWechat = false;
            }
        }

    }

    @Override
    public void onConfirmClick(final String orderNo) {
        // Dialog width is three quarters of the screen and height three quarters of that width, in
        // integer steps: a 1080 screen gives 810 by 606.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        new OrderTipDialog.Builder(getContext(),R.style.reportdialog,
                screenWidth/4*3,screenWidth/4*3/4*3)
                .setCancelable(true)
                .setTipText("请确认是否已经收到货").setTipTextColor(getResources().getColor(R.color.text_color_1))
                .setLeftText("取消").setLeftTextColor(getResources().getColor(R.color.text_color_3))
                .setOnLeftClickListener(new OrderTipDialog.OnClickLeftCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightText("确定").setRightTextColor(getResources().getColor(R.color.colorPrimary))
                .setOnRightClickListener(new OrderTipDialog.OnClickRightCallback() {
                    @Override
                    public void onClick(OrderTipDialog dialog) {
                        // The request starts before the dialog closes; confirmGoods itself drops
                        // the call if another request is running.
                        confirmGoods(orderNo);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Posts the order number to the receipt-confirmation endpoint and, on success, triggers a list
     * reload.
     */
    private void confirmGoods(final String orderNo) {
        if(isLoading){
            return;
        }
        isLoading = true;
        showProgress();
        RequestParams param = new RequestParams();
        param.put("orderNo", orderNo);


        NetworkManager.getInstance().requestAsync(ApiUrls.API_V1_SQB_ORDER_CONFIRMRECEIPT, HttpType.POST,
                BaseResp.class, new NetworkCallback() {

                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            showToast("确认收货成功");
                            // A direct loadData call here would be dropped, because isLoading is
                            // cleared only below; the message is instead handled from the main
                            // looper's queue.
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.sendToTarget();
                        } else {
                            showToast(result.toString());
                        }
                        isLoading = false;
                        hideProgress();
                    }
                }, param.toList());
    }

    /**
     * Only message code 1, a list reload, is handled; other codes are ignored.
     */
    private class RefreshHandler extends Handler {

        RefreshHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 刷新列表
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows the dim overlay first, then anchors the popup to the bottom of the window through
     * rlTop.
     */
    private void showPop() {
        orderListActivity.shdView.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(rlTop, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Hides both the overlay and the popup; popupWindow must already have been built by
     * initPopWindow.
     */
    private void hidePop() {
        orderListActivity.shdView.setVisibility(View.GONE);
        popupWindow.dismiss();
    }

    /**
     * Unbinding nulls the bound views, which the null recyclerView checks in the network callbacks
     * detect; rootView itself is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbind) {
            unbind.unbind();
        }
    }

}

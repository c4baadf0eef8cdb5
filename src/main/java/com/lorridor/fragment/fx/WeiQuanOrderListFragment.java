/*
 * Shows a paged list of orders with statusRole "2", fetched from one of two API endpoints chosen
 * when the fragment is built, with totals above the list. loadData requests the first page,
 * replaces the adapter and stores the cursor (wp) and end flag from the response; loadMore sends
 * that cursor and appends the next page. Pull-to-refresh, first visibility and a date-range
 * broadcast all go through loadData; scrolling near the bottom goes through loadMore. The shared
 * isLoading flag makes both methods refuse to start while a request is pending, and each callback
 * clears it.
 */
package com.lorridor.fragment.fx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.FxOrderAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.OwePresellBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.FxOrderList;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class WeiQuanOrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;

    @BindView(R.id.tv_pay_money_tip)
    TextView tvPayMoneyTip;
    @BindView(R.id.tv_pre_price_tip)
    TextView tvPrePriceTip;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private View rootView;

    /**
     * Cursor from the last response's getWp, sent as "wp" by loadMore; null until the first
     * successful load.
     */
    private String pageCursor;
    private String status = "0";
    /**
     * Date range sent with every request; empty until the broadcast receiver fills it.
     */
    private String startTime = "";
    private String endTime = "";
    private String orderNo = "";

    private FxOrderAdapter adapter;

    /**
     * True from the start of a request until its callback runs; loadData, loadMore and the refresh
     * handler all check it.
     */
    private boolean isLoading;
    /**
     * Copied from the last response; while true, scrolling no longer pages.
     */
    private boolean isEnd;

    private OrderTimeScreenReceiver receiver;

    private boolean isZiying = false;
    /**
     * Endpoint id passed to NetworkManager, set only by getInstance from isZiying.
     */
    private int api;


    /**
     * Registers for the date-range action here and unregisters in onDestroy, so the receiver spans
     * the fragment's whole life, not only its view's.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new OrderTimeScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("change_order_screen_weiquan_time_action");
        context.registerReceiver(receiver, filter);
    }

    /**
     * True selects the ZY endpoint, false the other; isZiying also goes to the adapter as
     * setShowDetail.
     */
    public static WeiQuanOrderListFragment getInstance(boolean isZiying) {
        WeiQuanOrderListFragment fragment = new WeiQuanOrderListFragment();
        fragment.isZiying = isZiying;
        if(fragment.isZiying) {
            fragment.api = ApiUrls.API_5_FX_ZYORDER_INDEX;
        }
        else {
            fragment.api = ApiUrls.API_5_FX_ORDER_INDEX;
        }
        return fragment;
    }

    /**
     * Requests data when the page becomes visible and no adapter exists yet; adapter stays null
     * after a null response, so later visibility retries.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter == null) {
                loadData();
            }
        }
    }

    /**
     * onCreateView has usually just started a load, so isLoading makes this call do nothing until
     * that request returns.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter == null) {
            loadData();
        }
    }

    /**
     * Reuses the first inflated rootView; it must leave its old parent first, because Android
     * throws when a view that already has a parent is added again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weiquan_order, container, false);

        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initViews();
        if (adapter == null) {
            loadData();
        }
        return rootView;
    }

    /**
     * Hides the list and shows the empty layout; only a later non-empty response reverses it.
     */
    private void setEmptyView() {
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_order_empty);
    }

    /**
     * The tip row is shown only when the app holds an OwePresellBean, and tapping it routes to
     * that bean's link.
     */
    private void initViews() {
        OwePresellBean owePresellBean = XsjApp.getInstance().getOwePresellBean();
        if (owePresellBean != null) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(owePresellBean.getTitle());
            tvTip.setOnClickListener(v -> UIHelper.routeAny(context, owePresellBean.getLink()));
        }
        tvPayMoneyTip.setText(context.getString(R.string.weiquan_back_amount));
        tvPrePriceTip.setText(context.getString(R.string.weiquan_should_back_amount));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // && binds tighter than ||, so refresh is allowed with no adapter, or when item 0
                // is first visible and its top is exactly 0; with the first row scrolled so its
                // top is -40, pulling is refused.
                return adapter == null || layoutManager.findFirstVisibleItemPosition() == 0 &&
                        (layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A load is already running, so the indicator is closed at once instead of
                // starting a second request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Needs more than 2 items and a page that is not the last, so an empty or short
                // list never pages.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    int viewCount = layoutManager.getItemCount();
                    // Fires when one of the last two positions is visible: with 20 items, last 18
                    // gives 18 > 17 and loads, while last 17 does not.
                    if (last > viewCount - 3) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Totals come only from first-page responses; loadMore never calls this, so appended pages do
     * not change them.
     */
    private void dealNumInfo(FxOrderList data) {
        tvOrderNum.setText("" + data.getOrderItemNum());
        String payMoney = data.getBackAmount();
        String prePrice = data.getShouldBackAmount();
        tvPayMoney.setText(String.format(context.getString(R.string.rmb_num), payMoney));
        tvPrePrice.setText(String.format(context.getString(R.string.rmb_num), prePrice));
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    /**
     * Sends no "wp", so the server returns the first page; any pages loaded before are dropped by
     * the new adapter below.
     */
    private void loadData() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            ParamPair[] params = new ParamPair[]{
                    new ParamPair("statusRole", "2"),
                    new ParamPair("status", status),
                    new ParamPair("startTime", startTime),
                    new ParamPair("endTime", endTime),
                    new ParamPair("orderNo", orderNo)
            };

            NetworkManager.getInstance().get(api, FxOrderList.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object object) {
                    // When the fragment is no longer shown, only the flags and indicator are reset
                    // and no other views are touched; ptrFrameLayout is null-checked since the
                    // view may already be gone.
                    if (!isAdded() || isDetached() || isStop()) {
                        isLoading = false;
                        hideProgress();
                        if(ptrFrameLayout != null) {
                            ptrFrameLayout.refreshComplete();
                        }
                        return;
                    }
                    if (success) {
                        hideNetErrorCover();
                        FxOrderList fxOrderList = (FxOrderList) object;
                        // An empty list shows the empty view but falls through, so an adapter and
                        // the totals are still set; only a null body stops here.
                        if(fxOrderList == null || fxOrderList.getList() == null || fxOrderList.getList().size() <= 0) {
                            setEmptyView();
                            // Returning before the adapter is built keeps adapter null, so the
                            // next visibility or view creation tries again.
                            if (fxOrderList == null) {
                                isLoading = false;
                                hideProgress();
                                ptrFrameLayout.refreshComplete();
                                return;
                            }

                        }
                        else {
                            ptrFrameLayout.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        }

                        // A fresh adapter per load is what makes refresh and a date change restart
                        // from page one.
                        adapter = new FxOrderAdapter(getActivity());
                        if (!TextUtils.isEmpty(orderNo)) {
                            adapter.setHideAmount(true);
                        }
                        adapter.setShowDetail(isZiying);
                        adapter.setOrderList(fxOrderList, true);
                        dealNumInfo(fxOrderList);
                        adapter.setEnd(fxOrderList.isEnd());
                        isEnd = fxOrderList.isEnd();
                        pageCursor = fxOrderList.getWp();
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // On failure the error cover and the response's text are shown, and the
                        // current list is left as it was.
                        showNetErrorCover();
                        showToast(object.toString());
                    }
                    // Reached on every path that did not return early, so the next request can
                    // start.
                    isLoading = false;
                    hideProgress();
                    ptrFrameLayout.refreshComplete();
                }
            }, params);
        }
    }

    /**
     * Same filters as loadData plus the saved cursor; the scroll listener only calls it when
     * adapter is non-null, which appendOrders needs.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            ParamPair[] params = new ParamPair[]{
                    new ParamPair("statusRole", "2"),
                    new ParamPair("status", status),
                    new ParamPair("wp", pageCursor),
                    new ParamPair("startTime", startTime),
                    new ParamPair("endTime", endTime),
                    new ParamPair("orderNo", orderNo)

            };

            NetworkManager.getInstance().get(api,
                    FxOrderList.class, new NetworkCallback() {
                        @Override
                        public void onResponse(boolean success, Object object) {
                            // No refreshComplete here because paging does not use the pull
                            // indicator.
                            if (!isAdded() || isDetached() || isStop()) {
                                isLoading = false;
                                hideProgress();
                                return;
                            }
                            if (success) {
                                FxOrderList order = (FxOrderList) object;
                                if (!TextUtils.isEmpty(orderNo)) {
                                    adapter.setHideAmount(true);
                                }
                                adapter.appendOrders(order);
                                adapter.setEnd(order.isEnd());
                                // The end flag from this page stops further scroll paging.
                                isEnd = order.isEnd();
                                pageCursor = order.getWp();
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(object.toString());
                            }
                            isLoading = false;
                            hideProgress();
                        }
                    }, params);
        }
    }

    /**
     * Only calls super; rootView and adapter are kept, so a later onCreateView reuses the view and
     * skips reloading when an adapter exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Matches the registration in onCreate; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            // cleared so it is never unregistered twice
            receiver = null;
        }
    }

    /**
     * Stores the new range and reloads the first page; getStringExtra gives null for a missing
     * extra, which is then sent as that parameter, and if a load is pending, the new range is kept
     * but that loadData call is ignored.
     */
    private class OrderTimeScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("change_order_screen_weiquan_time_action")) {
                    startTime = intent.getStringExtra("bundle_start_time");
                    endTime = intent.getStringExtra("bundle_end_time");
                    loadData();
                }
            }
        }
    }
}

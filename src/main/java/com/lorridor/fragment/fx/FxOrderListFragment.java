/*
 * Shows a paged list of orders for one tab (all, paid, settled or invalid), fetched from one of
 * two endpoints that getInstance picks from its params map. onCreateView inflates and binds the
 * layout, and initViews sets up the list. resetView then selects the All tab, which sets status
 * and calls loadData. loadData fetches the first page and replaces the adapter, and scrolling near
 * the end calls loadMore, which appends the page named by the wp cursor. A broadcast can change
 * the time range and reload. isLoading keeps at most one request in flight, and reloadPending
 * re-runs loadData for a tab chosen during a request.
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
import butterknife.OnClick;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.FxOrderAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.network.bean.FxOrderList;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Map;

public class FxOrderListFragment extends BaseFragment {

  /**
   * IS_WEIQUAN, ORDER_TYPE and ORDER_SORT are read from params on every request; START_TIME and
   * END_TIME are also used as the request parameter names for the time range.
   */
  public static final String ORDER_TYPE = "orderType";
  public static final String ORDER_SORT = "orderSort";
  public static final String IS_WEIQUAN = "isWeiquan";
  public static final String ORDER_STATUS = "orderStatus";
  public static final String START_TIME = "startTime";
  public static final String END_TIME = "endTime";

  /**
   * Tab types passed to resetView, which maps each to the status string sent as "type": 0 to "0",
   * 1 to "1", 3 to "2", 4 to "3".
   */
  public static final int TYPE_ALL_ORDER = 0;
  public static final int TYPE_PAID_ORDER = 1;
  public static final int TYPE_SETTLED_ORDER = 3;//已结算
  public static final int TYPE_INVALID_ORDER = 4;

  /**
   * The caller's map, stored by getInstance; loadData sends nothing while it is null.
   */
  private Map<String, Object> params;

  private View rootView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_all_order)
  TextView tvAllOrder;
  @BindView(R.id.tv_paid)
  TextView tvPaid;
  @BindView(R.id.tv_settled)
  TextView tvSettled;
  @BindView(R.id.tv_invalid)
  TextView tvInvalid;
  @BindView(R.id.ptr_frame_layout)
  PtrClassicFrameLayout ptrFrameLayout;
  @BindView(R.id.ll_order_status)
  LinearLayout llOrderStatus;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;//空布局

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

  private FxOrderAdapter adapter;

  private boolean isWeiquan = false;
  private boolean isPrepared;
  private boolean isDataLoaded;

  /**
   * True from sending a request until its callback finishes; loadData and loadMore both return
   * without sending while it is set.
   */
  private boolean isLoading;
  /**
   * Set by resetView when a tab changes during a request; both callbacks check it at their end to
   * call loadData once more with the newer status.
   */
  private boolean reloadPending;
  private String status = "0";
  /**
   * Paging cursor from the last response, sent by loadMore to request the next page.
   */
  private String wp;
  /**
   * End flag of the last response; the scroll listener calls loadMore only while it is false.
   */
  private boolean isEnd;
  /**
   * Replaced by the broadcast's extras; getStringExtra returns null for a missing extra, so these
   * can become null.
   */
  private String startTime = "";
  private String endTime = "";
  private String orderNo = "";
  private boolean isZiying = false;
  /**
   * Endpoint id chosen in getInstance and used by both loadData and loadMore.
   */
  private int api;
  OrderTimeScreenReceiver receiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered here and unregistered in onDestroy, so the receiver is active for the whole
    // fragment lifetime, not just while the view exists.
    receiver = new OrderTimeScreenReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("change_order_screen_time_action");

    context.registerReceiver(receiver, filter);
  }

  /**
   * Greys and unbolds all four tabs, highlights the chosen one in red and bold, stores its status
   * and reloads; a type outside the four constants highlights no tab and leaves status unchanged.
   */
  private void resetView(int type) {
    tvAllOrder.setTextColor(getResources().getColor(R.color.color_141414));
    tvPaid.setTextColor(getResources().getColor(R.color.color_141414));
    tvSettled.setTextColor(getResources().getColor(R.color.color_141414));
    tvInvalid.setTextColor(getResources().getColor(R.color.color_141414));

    tvAllOrder.getPaint().setFakeBoldText(false);
    tvPaid.getPaint().setFakeBoldText(false);
    tvSettled.getPaint().setFakeBoldText(false);
    tvInvalid.getPaint().setFakeBoldText(false);

    // Reset before the switch so that leaving the settled tab, the only one that swaps this label,
    // restores the default text.
    tvPrePriceTip.setText(context.getString(R.string.tv_detail_pre));
    switch (type) {
      case TYPE_ALL_ORDER:
        status = "0";
        tvAllOrder.setTextColor(getResources().getColor(R.color.color_FF0000));
        tvAllOrder.getPaint().setFakeBoldText(true);
        break;
      case TYPE_PAID_ORDER:
        status = "1";//已付款，未结算
        tvPaid.setTextColor(getResources().getColor(R.color.color_FF0000));
        tvPaid.getPaint().setFakeBoldText(true);
        break;
      case TYPE_SETTLED_ORDER:
        status = "2";//已结算
        tvSettled.setTextColor(getResources().getColor(R.color.color_FF0000));
        tvSettled.getPaint().setFakeBoldText(true);
        tvPrePriceTip.setText(context.getString(R.string.tv_detail_pre_daozhang));
        break;
      case TYPE_INVALID_ORDER:
        status = "3";//失效订单
        tvInvalid.setTextColor(getResources().getColor(R.color.color_FF0000));
        tvInvalid.getPaint().setFakeBoldText(true);
        break;
    }

    // loadData sends nothing if another load is still running; the tab is then loaded when it ends.
    if (isLoading) {
      reloadPending = true;
    }
    loadData();
  }

  @OnClick({R.id.tv_all_order, R.id.tv_paid, R.id.tv_settled, R.id.tv_invalid})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_all_order:
        resetView(TYPE_ALL_ORDER);
        break;
      case R.id.tv_paid:
        resetView(TYPE_PAID_ORDER);
        break;
      case R.id.tv_settled:
        resetView(TYPE_SETTLED_ORDER);
        break;
      case R.id.tv_invalid:
        resetView(TYPE_INVALID_ORDER);
        break;
    }
  }

  /**
   * Requires params to hold a non-null Boolean under "bundle_ziying_order" and a non-null
   * "order_num"; otherwise unboxing or toString throws. The map is kept by reference and read
   * again on every request.
   */
  public static FxOrderListFragment getInstance(Map<String, Object> params) {
    FxOrderListFragment fragment = new FxOrderListFragment();
    fragment.params = params;
    fragment.isZiying = (Boolean) params.get("bundle_ziying_order");
    Object obj = params.get("order_num");
    // A non-empty order number hides the status tabs in initViews and hides amounts in the
    // adapter.
    fragment.orderNo = obj.toString();
    if (fragment.isZiying) {//自营
      fragment.api = ApiUrls.API_5_FX_ZYORDER_INDEX;
    } else {//分销
      fragment.api = ApiUrls.API_5_FX_ORDER_INDEX;
    }
    return fragment;
  }

  /**
   * 表示fragment的可见状态改变时的回调处理
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Loads on becoming visible if no response has created an adapter yet; if onCreateView already
    // started a request, the isLoading check in loadData stops a second one.
    if (isVisibleToUser) {
      isPrepared = true;
      if (adapter == null) {
        loadData();
      }
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Same guard as in setUserVisibleHint: load only while no adapter exists.
    isDataLoaded = true;
    if (adapter == null) {
      loadData();
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The view is inflated once and reused. On reuse it is first removed from its old parent,
    // because a view can have only one parent and adding it again would throw.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
      EmptyFrameLayout emptyFrameLayout = (EmptyFrameLayout) rootView.findViewById(R.id.empty_layout);
      setEmptyLayout(emptyFrameLayout);
    } else {
      ViewGroup group = (ViewGroup) rootView.getParent();
      if (group != null) {
        group.removeView(rootView);
      }
    }

    // Binds on every call so the fields point at the reused views again after a previous unbind.
    ButterKnife.bind(this, rootView);

    initViews();

    // Only a fragment without data starts on the All tab; a reused view with a loaded adapter
    // keeps its current tab and list.
    if (adapter == null) {
      resetView(TYPE_ALL_ORDER);
    }
    return rootView;
  }

  @Override
  protected void initReqAction() {
    // Delegates to loadData, so it is subject to the same isLoading and null-params checks.
    loadData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (context != null && receiver != null) {
      context.unregisterReceiver(receiver);
    }
  }

  /**
   * Takes the new time range from the broadcast and reloads. If a load is already running,
   * loadData sends nothing and no reloadPending is set, so the new range is used by the next load.
   */
  private class OrderTimeScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null && action.equals("change_order_screen_time_action")) {
        startTime = intent.getStringExtra("bundle_start_time");
        endTime = intent.getStringExtra("bundle_end_time");
        loadData();
      }
    }
  }

  private void initViews() {
    if (!TextUtils.isEmpty(orderNo)) {
      llOrderStatus.setVisibility(View.GONE);
    }

    tvPayMoneyTip.setText(context.getString(R.string.pay_money_num));
    tvPrePriceTip.setText(context.getString(R.string.tv_detail_pre));

    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);

    ptrFrameLayout.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // && binds tighter than ||, so refresh is allowed when there is no adapter, or when item 0
        // is first and its top is at 0. For an empty list the first position is -1, which
        // short-circuits before getChildAt(0).
        return adapter == null || manager.findFirstVisibleItemPosition() == 0
            && manager.getChildAt(0).getTop() == 0;
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
      }
    });

    // initViews runs on every onCreateView for the same RecyclerView, so clearing first stops
    // scroll listeners from stacking.
    recyclerView.clearOnScrollListeners();
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Needs more than 2 items. With 10 items, itemCount - 3 is 7, so a last visible position
        // of 8 or 9 triggers loadMore. Repeated scroll events during a request are absorbed by the
        // isLoading check.
        if(!isEnd && adapter != null && adapter.getItemCount() > 2
            && manager.findLastVisibleItemPosition() > manager.getItemCount() - 3){
          loadMore();
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }
    });
    recyclerView.setLayoutManager(manager);
  }

  /**
   * 设置空布局
   */
  private void setEmptyView() {
    ptrFrameLayout.setVisibility(View.GONE);
    llEmpty.setVisibility(View.VISIBLE);
    // getString needs the fragment to be attached, so the tip text is set only while isAdded is
    // true.
    if (isAdded()) {
      tvText.setText(getString(R.string.no_order_tip));
    }
  }

  private void dealNumInfo(FxOrderList orderList) {
    // The count is an int, turned into text by concatenation; both amounts go through the same
    // rmb_num format string.
    String orderNum = "" + orderList.getOrderItemNum();
    tvOrderNum.setText(orderNum);

    String payAmount = orderList.getPayAmount();
    String preAmount = orderList.getPreAmount();

    tvPayMoney.setText(String.format(context.getString(R.string.rmb_num), payAmount));
    tvPrePrice.setText(String.format(context.getString(R.string.rmb_num), preAmount));
  }

  private void loadData() {
    // When params is null this returns without touching isLoading, so nothing is sent and nothing
    // is queued.
    if (!isLoading && params != null) {
      isLoading = true;
      // Cleared here because this request already uses the current status.
      reloadPending = false;
      showProgress();
      // IS_WEIQUAN must map to a non-null Boolean: true sends "2", false sends "1".
      final String isWeiquan = (Boolean) params.get(IS_WEIQUAN) ? "2" : "1";
      // Concatenation turns an Integer such as 1 into "1"; the same value is later cast to Integer
      // for setStatusType.
      String orderType = "" + params.get(ORDER_TYPE);
      String orderSort = (String) params.get(ORDER_SORT);
      // Unlike loadMore, this request carries no wp cursor.
      ParamPair[] paramPairs = new ParamPair[]{
          new ParamPair("statusRole", isWeiquan),
          new ParamPair("belong", orderType),
          new ParamPair("type", status),
          new ParamPair(START_TIME, startTime),
          new ParamPair(END_TIME, endTime),
          new ParamPair("orderNo", orderNo),
          new ParamPair("source", orderSort),
      };

      NetworkManager.getInstance().get(api, FxOrderList.class,
          new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
              // When the fragment is gone, it only resets the loading flag, progress and refresh
              // indicator, then skips all view updates and any pending reload.
              if (!isAdded() || isDetached() || isStop()) {
                isLoading = false;
                hideProgress();
                if (ptrFrameLayout != null) {
                  ptrFrameLayout.refreshComplete();
                }
                return;
              }

              if (success) {
                hideNetErrorCover();
                FxOrderList orderList = (FxOrderList) data;
                // A null or empty list shows the empty view; otherwise the list is shown.
                if (orderList != null && orderList.getList() != null
                    && orderList.getList().size() > 0) {
                  ptrFrameLayout.setVisibility(View.VISIBLE);
                  llEmpty.setVisibility(View.GONE);
                } else {
                  setEmptyView();
                }

                if (orderList != null) {
                  XsjApp.getInstance().setOwePresellBean(orderList.getPreSellBean());
                  // Each first-page response creates a new adapter, so pages appended by loadMore
                  // are dropped on reload.
                  adapter = new FxOrderAdapter(getActivity());
                  adapter.setOrderList(orderList, false);
                  adapter.setStatusType((Integer) params.get(ORDER_TYPE));
                  dealNumInfo(orderList);
                  if (!TextUtils.isEmpty(orderNo)) {
                    adapter.setHideAmount(true);
                  }
                  adapter.setShowDetail(isZiying);
                  adapter.setEnd(orderList.isEnd());
                  // Kept for the scroll listener and the next loadMore call.
                  isEnd = orderList.isEnd();
                  wp = orderList.getWp();
                  recyclerView.setAdapter(adapter);
                  adapter.notifyDataSetChanged();
                }
              } else {
                showNetErrorCover();
                // On failure, data is shown as the toast text, so it must be non-null.
                showToast(data.toString());
              }
              // isLoading is cleared before the reloadPending check so that the nested loadData
              // call can send its request.
              isLoading = false;
              hideProgress();
              ptrFrameLayout.refreshComplete();
              if (reloadPending) {
                loadData();
              }
            }
          }, paramPairs);
    }
  }

  /**
   * Appends the next page to the existing adapter. It has no null-params check and relies on the
   * scroll listener having seen a non-null adapter.
   */
  private void loadMore() {
    if (!isLoading) {
      isLoading = true;
      showProgress();
      final String isWeiquan = (Boolean) params.get(IS_WEIQUAN) ? "2" :"1";
      String orderType = "" + params.get(ORDER_TYPE);
      String orderSort = (String) params.get(ORDER_SORT);
      ParamPair[] paramPairs = new ParamPair[]{
          new ParamPair("statusRole", isWeiquan),
          new ParamPair("belong", orderType),
          new ParamPair("type", status),
          new ParamPair("wp", wp),
          new ParamPair(START_TIME, startTime),
          new ParamPair(END_TIME, endTime),
          new ParamPair("orderNo", orderNo),
          new ParamPair("source", orderSort),
      };

      NetworkManager.getInstance().get(api, FxOrderList.class,
          new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object data) {
              // No refreshComplete here, because loadMore is never started by a pull refresh.
              if (!isAdded() || isDetached() || isStop()) {
                isLoading = false;
                hideProgress();
                return;
              }
              if (success) {
                FxOrderList orderList = (FxOrderList) data;
                // On success, orderList must be non-null, since it is used without a check.
                adapter.appendOrders(orderList);
                if (!TextUtils.isEmpty(orderNo)) {
                  adapter.setHideAmount(true);
                }
                adapter.setEnd(orderList.isEnd());
                isEnd = orderList.isEnd();
                wp = orderList.getWp();
                adapter.notifyDataSetChanged();
              } else {
                showToast(data.toString());
              }
              isLoading = false;
              hideProgress();
              // A tab chosen while the page was loading is loaded now, which replaces the appended
              // list with the new tab's first page.
              if (reloadPending) {
                loadData();
              }
            }
          }, paramPairs);
    }
  }
}

/*
 * Shows a paged list of cash records under an amount header, and reloads the first page on
 * pull-to-refresh, on resume and after a successful payment. The injected presenter gets this view
 * in initActView. loadData asks it for the first page, which arrives in onBalanceLoaded and
 * replaces the list. Scrolling near the bottom calls loadMore with the cursor from the latest
 * response, and onMoreBalanceLoaded appends that page. Event bus messages ask the presenter for
 * binding or payment data. onPayInfoLoaded routes to another page, and onSignSuccess opens a
 * Pingpp payment whose outcome comes back through onActivityResult.
 */
package com.belrilin.modules.fx.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.entity.event.TopCashEvent;
import com.belrilin.modules.fx.entity.event.TopPayEvent;
import com.belrilin.modules.fx.interactor.TopCashView;
import com.belrilin.modules.fx.presenter.TopCashPresenter;
import com.belrilin.modules.fx.view.adapter.TopCashListAdapter;
import com.velvovan.bean.ChargeOrderBean;
import com.pingplusplus.android.Pingpp;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class FxTopCashActivity extends MVPBaseActivity implements TopCashView {

    @Inject
    TopCashPresenter presenter;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    private TopCashListAdapter adapter;
    /**
     * Paging cursor copied from getWp of the latest first or next page, and passed unchanged to
     * loadCash.
     */
    private String cursor;
    /**
     * Copied from isEnd of each response. While true, the scroll listener requests no further
     * pages; a later response can set it back to false.
     */
    private boolean endReached;
    /**
     * Reused across payment events: each TopPayEvent overwrites the same two keys before the
     * request is sent.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Stays false until the first page arrives, so the first onResume does not repeat the request
     * made in initActView. After that, every resume reloads the first page.
     */
    private boolean dataLoaded;

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        setPageId("1037");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is at its very top: the first visible position
                // is 0, at least one child is laid out, and that child's top edge is at 0. While
                // adapter is still null, any pull is allowed.
                return (adapter == null
                        || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (endReached) {
                    return;
                }

                // Lists of two or fewer items never trigger paging.
                if (adapter == null || adapter.getItemCount() <= 2) {
                    return;
                }

                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Fires when one of the last two items is visible. With 20 items the threshold is
                // 17, so positions 18 and 19 trigger loadMore and 17 does not.
                if (lastVisible > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopCashListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Requests the first page as soon as the list is set up; initReqAction requests it again
        // whenever the base class calls that method.
        loadData();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (presenter != null) {
            presenter.loadTopCash();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataLoaded) {
            loadData();
        }
    }

    private void loadMore() {
        presenter.loadCash(cursor);
    }

    @Override
    public void onBalanceLoaded(TopCashEntity entity) {
        dataLoaded = true;
        // Stops the refresh indicator even when the entity is null; in that case the list and the
        // empty view are left as they were.
        ptrClassicFrameLayout.refreshComplete();
        if (entity != null) {
            emptyView.setVisibility(View.GONE);
            endReached = entity.isEnd();
            cursor = entity.getWp();
            adapter.setEnd(endReached);
            adapter.setOverviewText(entity.getAmount());
            // setItems replaces the list, so a refresh discards pages that loadMore appended
            // earlier.
            adapter.setItems(entity.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreBalanceLoaded(TopCashEntity entity) {
        if (entity != null) {
            endReached = entity.isEnd();
            cursor = entity.getWp();
            adapter.setEnd(endReached);
            // Appends to the current items; the amount header keeps the value set by the first
            // page.
            adapter.appendItems(entity.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPayInfoLoaded(TopBindResp resp) {
        if (resp != null) {
            // A non-empty account string selects the first route; a null or empty one selects the
            // other.
            if (!TextUtils.isEmpty(resp.getAliPayAccount())) {
                UIHelper.routeAny(this, "xsj://fx/topcash/num");
            } else {
                UIHelper.routeAny(this, "xsj://fx/topcash/bindAli");
            }
        }
    }

    @Override
    public void onSignSuccess(ChargeOrderBean entity) {
        if (entity != null) {
            // Serialises the sign object with Gson into the JSON string passed to
            // Pingpp.createPayment; the outcome returns in onActivityResult.
            Pingpp.createPayment(this, new Gson().toJson(entity.getSign()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // A missing intent or missing extras produce no toast at all. Only the exact string
            // success counts as paid; on success the first page is reloaded after 1000 ms.
            if (data != null && data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    showToast("支付成功");
                    new Handler().postDelayed(() -> loadData(), 1000);
                } else {
                    showToast("支付失败");
                }
            }
        }
    }

    @Subscribe
    public void onReceive(Object obj) {
        if (obj instanceof TopCashEvent) {
            reloadCash();
        }
        if (obj instanceof TopPayEvent) {
            TopPayEvent event = (TopPayEvent) obj;
            // The event id is converted to a string; billId and channel are the only two keys ever
            // put in the map.
            requestParams.put("billId", String.valueOf(event.getId()));
            requestParams.put("channel", "alipay");
            requestPayStatus();
        }
    }

    private void requestPayStatus() {
        presenter.loadBindInfo(requestParams);
    }

    private void reloadCash() {
        presenter.loadTopBind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinished = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, and closing is left to scrollToFinishActivity
            // instead of the default handling.
            scrollToFinishActivity();
            isFinished = true;
        } else {
            isFinished = super.onKeyDown(keyCode, event);
        }
        return isFinished;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown where injection never ran.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills presenter, which initActView dereferences without a null check.
        getViewComponent().inject(this);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.WHITE;
    }

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_personal_cash;
    }
}

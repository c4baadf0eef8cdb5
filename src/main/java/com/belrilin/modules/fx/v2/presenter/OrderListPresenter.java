/*
 * Drives an order list screen through two request kinds, a full refresh and an appended page,
 * which share the model and one active flag. A load call is ignored while another request is still
 * in flight. The observer that receives the result decides what the view does: a refresh replaces
 * the list and toggles the loading and error covers, while a load-more only appends the page or
 * reports the error.
 */
package com.belrilin.modules.fx.v2.presenter;

import com.belrilin.modules.fx.v2.contract.OrderListContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.FxOrderList;

import java.util.Map;

public class OrderListPresenter extends BasePresent<OrderListContract.Model, OrderListContract.View> implements OrderListContract.Presenter {

    /**
     * Receives refresh results. On success or error it clears active before updating the view, so
     * the next load call is accepted.
     */
    class RefreshObserver extends BaseObserver {
        @Override
        public void onNext(Object value) {
            handleOrderList((FxOrderList) value);
        }

        public void handleOrderList(FxOrderList fxOrderList) {
            super.onNext(fxOrderList);
            active = false;
            view.hideLoading();
            view.hideNetErrorCover();
            view.setOrderList(fxOrderList);
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            active = false;
            // Showing the cover on a refresh failure leaves the screen with an error state instead
            // of a stale list.
            view.showNetErrorCover();
            view.hideLoading();
            view.showError(code, msg);
        }
    }

    /**
     * Receives load-more results. It never touches the loading indicator or the net error cover,
     * because no loading indicator was shown for this request and the existing list stays visible.
     */
    class LoadMoreObserver extends BaseObserver {
        @Override
        public void onNext(Object value) {
            handleMoreOrderList((FxOrderList) value);
        }

        public void handleMoreOrderList(FxOrderList fxOrderList) {
            super.onNext(fxOrderList);
            active = false;
            view.setMoreOrderList(fxOrderList);
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            active = false;
            view.showError(code, msg);
        }
    }

    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View view) {
        super(model, view);
    }

    @Override
    public void loadOrderList(Map<String, String> map, boolean fx) {
        // Refresh and load-more share this flag, so a refresh requested during a load-more, or the
        // reverse, is dropped rather than queued.
        if (active) {
            return;
        }
        active = true;
        view.showLoading();
        // With fx true, both load methods use the zyorder endpoint; with fx false, both use the
        // plain order index.
        subscribe(fx ? model.fetchMoreOrderList(map) : model.fetchOrderList(map),
                new RefreshObserver());
    }

    @Override
    public void loadMoreOrderList(Map<String, String> map, boolean fx) {
        if (active) {
            return;
        }
        active = true;
        subscribe(fx ? model.fetchMoreOrderList(map) : model.fetchOrderList(map),
                new LoadMoreObserver());
    }
}

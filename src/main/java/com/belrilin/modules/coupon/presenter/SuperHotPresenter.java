/*
 * Loads hot coupon items through the injected CouponItemUseCase and shows them on a SuperHotView.
 * loadHotCoupons makes the first fetch, and loadMoreCoupons fetches with a caller-given hotId.
 * Both share the inherited loading flag, so only one request runs at a time, and each observer
 * clears the flag on reply or error. cancelRequest unsubscribes and also clears the flag.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.interactor.SuperHotView;
import com.belrilin.modules.coupon.usecase.CouponItemUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CouponItemResp;

import javax.inject.Inject;

public class SuperHotPresenter extends Present {

    @Inject
    CouponItemUseCase model;
    private SuperHotView view;

    @Inject
    public SuperHotPresenter() {
    }

    public void setView(SuperHotView view) {
        this.view = view;
    }

    public void loadHotCoupons() {
        if (!loading) {
            loading = true;
            // The first load sends an empty hotId, while loadMoreCoupons passes the caller's hotId
            // through the same call.
            model.getCouponItem(new SuperHotObserver(), "");
        }
    }

    public void loadMoreCoupons(String hotId) {
        if (!loading) {
            loading = true;
            model.getCouponItem(new SuperHotMoreObserver(), hotId);
        }
    }

    public void cancelRequest() {
        if (model != null) {
            model.unsubscribe();
        }
        // Cleared here as well as in the observers, so after a cancel the next load is not
        // refused.
        loading = false;
    }

    class SuperHotObserver extends BaseObserver {
        @Override
        public void onNext(Object o) {
            handleResult((CouponItemResp) o);
        }

        public void handleResult(CouponItemResp result) {
            super.onNext(result);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setHotItems(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.showError(code, errorMsg);
            }
        }
    }

    class SuperHotMoreObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleMoreResult((CouponItemResp) o);
        }

        public void handleMoreResult(CouponItemResp result) {
            super.onNext(result);
            loading = false;
            if (view != null) {
                // The more-observer hides the loading indicator but, unlike the first-page
                // observer, leaves the network error cover alone.
                view.hideLoading();
                view.setMoreHotItems(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, errorMsg);
            }
        }
    }
}

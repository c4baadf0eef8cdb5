/*
 * Drives the weal coupon screens through the injected WealCouponUseCase. loadCoupons and
 * loadMoreCouponList both call getWealCoupons but reach couponView through different observers.
 * The first page sets the data and manages the loading indicator and error cover, while a further
 * page only appends data or, on error, hides the indicator and shows the error. loadCouponList
 * calls getWealCouponList and reports to couponListView.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.belrilin.modules.coupon.interactor.WealCouponListView;
import com.belrilin.modules.coupon.interactor.WealCouponView;
import com.belrilin.modules.coupon.usecase.WealCouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * Serves two views: couponView for the type-based list and its next pages, and couponListView
 * for the plain list. One loading flag covers all three loads, so a load started for either view
 * blocks the others until its reply or error arrives.
 */
public class WealCouponPresenter extends Present {

    @Inject
    WealCouponUseCase model;
    /**
     * Target of loadCoupons and loadMoreCouponList. It may be null, as the observers check, but
     * loadCoupons calls it before any check.
     */
    private WealCouponView couponView;
    /**
     * Target of loadCouponList only. loadCouponList calls showLoading on it without a guard, so
     * setCouponListView must run first.
     */
    private WealCouponListView couponListView;

    @Inject
    public WealCouponPresenter() {
    }

    public void setCouponView(WealCouponView view) {
        this.couponView = view;
    }

    public void setCouponListView(WealCouponListView view) {
        this.couponListView = view;
    }

    public void loadCoupons(String type) {
        if (!loading) {
            // showLoading runs only when no load is in flight, so a refused call shows nothing.
            couponView.showLoading();
            loading = true;
            // The first page sends an empty wp. loadMoreCouponList sends the caller's wp and type
            // through the same call.
            model.getWealCoupons(new WealCouponObserver(), "", type);
        }
    }

    public void loadCouponList() {
        if (!loading) {
            couponListView.showLoading();
            loading = true;
            model.getWealCouponList(new WealCouponListObserver());
        }
    }

    /**
     * There is no showLoading call here, yet the error path of its observer calls hideLoading on
     * couponView.
     */
    public void loadMoreCouponList(String wp, String type) {
        if (!loading) {
            loading = true;
            model.getWealCoupons(new WealCouponListMoreObserver(), wp, type);
        }
    }

    public void shareCoupon(String uniqueId) {
        // shareCoupon and viewCoupon ignore loading. Their observers add no handling to
        // BaseObserver, so nothing from these replies reaches either view.
        model.shareWealCoupon(new BaseObserver<Object>(){} , uniqueId);
    }

    public void viewCoupon(String uniqueId) {
        model.viewWealCoupon(new BaseObserver<Object>(){} , uniqueId);
    }

    public void cancelRequest() {
        // This needs an injected model: unlike the observers' view checks, nothing here checks for
        // null, and the loading flag is left as it is.
        model.unsubscribe();
    }

    class WealCouponObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // Casts to WealCouponListResp, the same reply type that WealCouponListMoreObserver
            // expects from getWealCoupons.
            handleResult((WealCouponListResp) o);
        }

        public void handleResult(WealCouponListResp result) {
            super.onNext(result);
            // Cleared before the view check, so the next load is allowed even if couponView was
            // detached meanwhile.
            loading = false;
            if (couponView != null) {
                couponView.hideNetErrorCover();
                // The data is set before hideLoading here, while the error path hides the
                // indicator before showing the error.
                couponView.setDataView(result);
                couponView.hideLoading();
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (couponView != null) {
                couponView.showNetErrorCover();
                couponView.hideLoading();
                couponView.showError(code, errorMsg);
            }
        }
    }

    class WealCouponListObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // getWealCouponList replies with a WealCouponListEntity, a different type from the
            // getWealCoupons replies.
            handleListResult((WealCouponListEntity) o);
        }

        public void handleListResult(WealCouponListEntity result) {
            super.onNext(result);
            loading = false;
            if (couponListView != null) {
                couponListView.hideNetErrorCover();
                couponListView.setWealCouponList(result);
                couponListView.hideLoading();
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (couponListView != null) {
                couponListView.showNetErrorCover();
                couponListView.hideLoading();
                couponListView.showError(code, errorMsg);
            }
        }
    }

    class WealCouponListMoreObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleMoreResult((WealCouponListResp) o);
        }

        public void handleMoreResult(WealCouponListResp result) {
            super.onNext(result);
            loading = false;
            if (couponView != null) {
                // Only the new page is handed over, and no error cover or loading indicator is
                // touched on success.
                couponView.setMoreDataView(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (couponView != null) {
                couponView.hideLoading();
                couponView.showError(code, errorMsg);
            }
        }
    }
}

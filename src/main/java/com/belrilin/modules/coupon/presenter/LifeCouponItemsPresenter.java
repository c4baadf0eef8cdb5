/*
 * Drives a paged life coupon list: loadFirstPage and loadMoreItems ask the injected
 * LifeCouponUseCase for items and hand it an observer that pushes the CouponItemResp into the
 * view. A shared busy flag lets only one request run at a time, and either observer's result or
 * error callback clears it. setView must be called before loadFirstPage, which calls
 * view.showLoading() without a null check; the observers skip view updates when view is null.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.interactor.LifeCouponItemsView;
import com.belrilin.modules.coupon.usecase.LifeCouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class LifeCouponItemsPresenter extends Present {
    /**
     * True from the moment a request starts until an observer's onNext or showError clears it;
     * load calls made while it is true are ignored.
     */
    private boolean busy;
    @Inject
    LifeCouponUseCase interactor;
    private LifeCouponItemsView view;

    @Inject
    public LifeCouponItemsPresenter() {
    }

    public void setView(LifeCouponItemsView view) {
        this.view = view;
    }

    /**
     * 生活频道优惠券更多列表（分页）
     */
    public void loadFirstPage(String firstCategoryId, String secondCategoryId) {
        if (!busy) {
            busy = true;
            view.showLoading();
            // The first page always sends an empty wp. Only loadMoreItems passes one
            // through.
            interactor.fetchCouponItems(new FirstPageObserver(), firstCategoryId, secondCategoryId, "");
        }
    }

    /**
     * 生活频道优惠券更多列表（分页）
     */
    public void loadMoreItems(String firstCategoryId, String secondCategoryId, String wp) {
        if (!busy) {
            busy = true;
            // Unlike the first page, this shows no loading indicator.
            interactor.fetchCouponItems(new MoreItemsObserver(), firstCategoryId, secondCategoryId, wp);
        }
    }

    public void unsubscribe() {
        if (interactor != null)
            interactor.unsubscribe();
    }

    class FirstPageObserver extends BaseObserver {
        /**
         * The cast throws ClassCastException if the use case emits anything other than a
         * CouponItemResp.
         */
        @Override
        public void onNext(Object item) {
            onFirstPageResult((CouponItemResp) item);
        }

        /**
         * Hides any error cover left by a failed first page before showing the data.
         */
        public void onFirstPageResult(CouponItemResp resp) {
            super.onNext(resp);
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setDataView(resp);
            }
            busy = false;
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            if (view != null) {
                view.hideLoading();
                view.showNetErrorCover();
                view.showError(code, msg);
            }
            busy = false;
        }
    }

    class MoreItemsObserver extends BaseObserver {
        @Override
        public void onNext(Object item) {
            onMoreResult((CouponItemResp) item);
        }

        public void onMoreResult(CouponItemResp resp) {
            super.onNext(resp);
            if (view != null) {
                view.setMoreData(resp);
            }
            busy = false;
        }

        @Override
        public void showError(int code, String msg) {
            // Only reports the error: the loading indicator and error cover are left as they were,
            // unlike the first-page observer.
            super.showError(code, msg);
            if (view != null) {
                view.showError(code, msg);
            }
            busy = false;
        }
    }
}

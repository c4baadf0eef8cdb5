/*
 * Runs a filtered coupon search in pages: searchCoupons fetches the first page with the loading
 * indicator shown, and loadMoreCoupons fetches further pages without it, both through the use
 * case's searchFilter with a params map. The inherited loading flag lets only one of them run at a
 * time, and each observer clears it before touching the view. The use case is field-injected after
 * construction, and the view must be set before searchCoupons, which calls showLoading without a
 * null check.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.interactor.SearchCouponView;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CouponItemResp;

import java.util.Map;

import javax.inject.Inject;

public class SearchCouponPresenter extends Present {
    private SearchCouponView searchCouponView;
    @Inject
    SearchCouponUseCase couponModel;

    @Inject
    public SearchCouponPresenter() {

    }

    public void setSearchCouponView(SearchCouponView searchCouponView) {
        this.searchCouponView = searchCouponView;
    }

    public void searchCoupons(Map<String, String> params) {
        if (!loading) {
            loading = true;
            searchCouponView.showLoading();
            couponModel.searchFilter(new SearchFirstObserver(), params);
        }
    }

    /**
     * There is no separate page argument, so the caller carries paging in params; a call made
     * while the first search is still running is dropped, not queued.
     */
    public void loadMoreCoupons(Map<String, String> params) {
        if (!loading) {
            loading = true;
            couponModel.searchFilter(new SearchMoreObserver(), params);
        }
    }

    public void release() {
        if (couponModel != null) {
            couponModel.unsubscribe();
        }
    }

    class SearchFirstObserver extends BaseObserver<CouponItemResp> {

        @Override
        public void onNext(CouponItemResp t) {
            super.onNext(t);
            loading = false;
            if (searchCouponView != null) {
                searchCouponView.hideNetErrorCover();
                searchCouponView.hideLoading();
                searchCouponView.setSuperSearchResult(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (searchCouponView != null) {
                searchCouponView.showNetErrorCover();
                searchCouponView.hideLoading();
                searchCouponView.showError(code, msg);
            }
        }
    }

    /**
     * Only the first-page observer toggles the error cover; a failed load-more reports the error
     * and leaves the cover as it was.
     */
    class SearchMoreObserver extends BaseObserver<CouponItemResp> {

        @Override
        public void onNext(CouponItemResp t) {
            super.onNext(t);
            loading = false;
            if (searchCouponView != null) {
                searchCouponView.hideLoading();
                searchCouponView.setSuperSearchMoreResult(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (searchCouponView != null) {
                searchCouponView.hideLoading();
                searchCouponView.showError(code, msg);
            }
        }
    }

}

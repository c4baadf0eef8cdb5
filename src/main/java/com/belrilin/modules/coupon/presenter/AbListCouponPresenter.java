/*
 * Drives a paged coupon list: refreshCoupons loads the first page and loadMoreCoupons the next
 * one, both through the injected use case's searchPaged call, each with its own observer that
 * routes the reply back to the view. The inherited loading flag is the state they share: each
 * entry point does nothing while it is set, and every observer callback clears it, so a refresh
 * and a load-more never overlap. setListView must be called before either load method, because
 * both reach the view without a null check. release unsubscribes the use case when the screen is
 * done.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.interactor.AbListView;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CouponItemResp;

import javax.inject.Inject;

public class AbListCouponPresenter extends Present {
    private AbListView listView;
    @Inject
    SearchCouponUseCase couponModel;

    @Inject
    public AbListCouponPresenter() {

    }

    public void setListView(AbListView listView) {
        this.listView = listView;
    }

    public void refreshCoupons(String wp, int keyWordsType, String keyWords) {
        if (!loading) {
            loading = true;
            listView.showLoading();
            couponModel.searchPaged(new AbRefreshObserver(), wp, keyWordsType, keyWords);
        }
    }

    public void loadMoreCoupons(String wp, int keyWordsType, String keyWords) {
        if (!loading) {
            loading = true;
            couponModel.searchPaged(new AbMoreObserver(), wp, keyWordsType, keyWords);
        }
    }

    public void release() {
        if (couponModel != null) {
            couponModel.unsubscribe();
        }
    }

    /**
     * Handles a first-page reply: success hides the error cover before showing the list, and
     * failure shows the cover, unlike AbMoreObserver, which leaves the cover alone and only
     * reports the error.
     */
    class AbRefreshObserver extends BaseObserver<CouponItemResp> {

        @Override
        public void onNext(CouponItemResp t) {
            super.onNext(t);
            loading = false;
            if (listView != null) {
                listView.hideNetErrorCover();
                listView.hideLoading();
                listView.setAbListResult(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (listView != null) {
                listView.showNetErrorCover();
                listView.hideLoading();
                listView.showError(code, msg);
            }
        }
    }

    class AbMoreObserver extends BaseObserver<CouponItemResp> {

        @Override
        public void onNext(CouponItemResp t) {
            super.onNext(t);
            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.setAbListMoreResult(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.showError(code, msg);
            }
        }
    }

}

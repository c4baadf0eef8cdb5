/*
 * Loads pages of bank fee records through BankFeeRecUseCase and hands them to a BanFeeRecView.
 * refresh passes an empty id, and loadMore passes an id the caller supplies. Both share the
 * inherited loading flag, so only one request of either kind runs at a time. Each request gets its
 * own observer: the refresh observer sets the data and toggles the network error cover, while the
 * paging observer appends data and only hides the loading indicator.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;
import com.belrilin.modules.coupon.interactor.BanFeeRecView;
import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class BankFeeRecPresenter extends Present {

    @Inject
    BankFeeRecUseCase useCase;

    private BanFeeRecView view;

    @Inject
    public BankFeeRecPresenter() {

    }

    public void setView(BanFeeRecView view) {
        this.view = view;
    }

    public void refresh() {
        if (!loading) {
            loading = true;

            // The empty id marks this as the starting request, unlike loadMore, which passes the
            // id the caller supplies.
            useCase.getBankFeeRecords(new BankFeeRecRefreshObserver(), "");
        }
    }

    /**
     * A loadMore that arrives during a refresh is ignored, because both methods check the same
     * flag.
     */
    public void loadMore(String id) {
        if (!loading) {
            loading = true;
            useCase.getBankFeeRecords(new BankFeeRecMoreObserver(), id);
        }
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class BankFeeRecRefreshObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleData((BankFeeRecListEntity) data);
        }

        public void handleData(BankFeeRecListEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setDataView(data);
            }
        }

        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.showError(errCode, errMsg);
            }
        }
    }

    class BankFeeRecMoreObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleMoreData((BankFeeRecListEntity) data);
        }

        public void handleMoreData(BankFeeRecListEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setMoreDataView(data);
            }
        }

        /**
         * Unlike the refresh observer, a failed page load never calls showNetErrorCover and only
         * hides loading before reporting the error.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(errCode, errMsg);
            }
        }
    }
}

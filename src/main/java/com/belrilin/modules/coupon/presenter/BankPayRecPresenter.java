/*
 * Fetches bank payment record lists through BankPayRecListUseCase for a BanPayRecView. refresh
 * passes an empty id and loadMore passes the caller's id. Both paths check the inherited loading
 * flag, so a second call of either kind is dropped until the current observer clears the flag on
 * success or error. The refresh observer sets the data view and toggles the network error cover,
 * while the paging observer only appends data or reports the error.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.belrilin.modules.coupon.interactor.BanPayRecView;
import com.belrilin.modules.coupon.usecase.BankPayRecListUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class BankPayRecPresenter extends Present {

    @Inject
    BankPayRecListUseCase useCase;

    private BanPayRecView view;

    @Inject
    public BankPayRecPresenter() {

    }

    public void setView(BanPayRecView view) {
        this.view = view;
    }

    public void refresh() {
        if (!loading) {
            loading = true;

            // The empty id distinguishes the starting request from the id-driven request made by
            // loadMore.
            useCase.execute(new BankPayRecRefreshObserver(), "");
        }
    }

    public void loadMore(String id) {
        if (!loading) {
            loading = true;
            useCase.execute(new BankPayRecMoreObserver(), id);
        }
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class BankPayRecRefreshObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleData((BankPayRecListEntity) data);
        }

        public void handleData(BankPayRecListEntity data) {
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

    class BankPayRecMoreObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleMoreData((BankPayRecListEntity) data);
        }

        /**
         * No loading indicator or error cover is touched here; only the appended data reaches the
         * view.
         */
        public void handleMoreData(BankPayRecListEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.setMoreDataView(data);
            }
        }

        /**
         * An error while paging leaves the error cover alone and only reports the code and
         * message.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            loading = false;
            if (view != null) {
                view.showError(errCode, errMsg);
            }
        }
    }
}

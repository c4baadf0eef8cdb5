/*
 * Loads a bank card overview through BankCardOverviewUseCase and passes the result, or the
 * failure, to a BankCardOverview view. refresh starts one request at a time using the loading flag
 * inherited from Present. The nested observer clears that flag on both success and error, so the
 * next refresh can run. setView should be called before results arrive, and release unsubscribes
 * the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.interactor.BankCardOverview;
import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class BankCardOverviewPresenter extends Present {

    @Inject
    BankCardOverviewUseCase useCase;

    private BankCardOverview view;

    @Inject
    public BankCardOverviewPresenter() {

    }

    public void setView(BankCardOverview view) {
        this.view = view;
    }

    /**
     * A call made while a request is still in flight is dropped, not queued.
     */
    public void refresh() {
        if (!loading) {
            loading = true;
            useCase.execute(new BankCardOverviewObserver());
        }
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class BankCardOverviewObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleData((BankCardOverviewEntity) data);
        }

        public void handleData(BankCardOverviewEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setOverview(data);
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
}

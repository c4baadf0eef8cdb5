/*
 * Runs a withdrawal request and a load of payment info through the use case and reports both to
 * TopCashNumView. repository is field-injected and null until the factory supplies it.
 * loadTopCashNum and loadTopBind share the inherited loading flag, so a call to either is dropped
 * while a request is pending. Each observer clears the flag on success or error.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.interactor.TopCashNumView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * 用户提现
 *
 */
public class TopCashNumPresenter extends Present {

    @Inject
    FxIndexUseCase repository;

    private TopCashNumView view;

    @Inject
    public TopCashNumPresenter() {
    }

    public void setView(TopCashNumView view) {
        this.view = view;
    }

    /**
     * amount goes to fetchStatusByCode unchanged as a string. A failure reaches the view through
     * onWithdrawError, not the generic showError. Call setView before either load method, because
     * showLoading has no null check.
     */
    public void loadTopCashNum(String amount) {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchStatusByCode(new TopCashNumObserver(), amount);
        }
    }

    public void loadTopBind() {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchTopBind(new TopBindObserver());
        }
    }

    /**
     * Inner and non-static, so it updates this presenter's loading flag and view.
     */
    class TopCashNumObserver extends BaseObserver<Object> {
        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if(view !=null){
                view.hideLoading();
                view.onWithdrawStart();
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if(view !=null){
                view.hideLoading();
                view.onWithdrawError(code, msg);
            }
        }
    }

    class TopBindObserver extends BaseObserver {

        @Override
        public void onNext(Object data) {
            // The cast assumes fetchTopBind yields a TopBindResp and throws ClassCastException for
            // any other type.
            handleResponse((TopBindResp) data);
        }

        public void handleResponse(TopBindResp data) {
            super.onNext(data);
            loading = false;
            if(view !=null){
                // Hides the error cover that showError below shows after a failed load.
                view.hideNetErrorCover();
                view.hideLoading();
                view.onPayInfoLoaded(data);
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if(view !=null){
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    public void release() {
        if(repository !=null){
            repository.unsubscribe();
        }
    }


}

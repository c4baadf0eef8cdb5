/*
 * Loads the Alipay binding info for the view. loadBindStatus sets the inherited loading flag,
 * shows loading and asks AliPayBindInfoUseCase to fetch. BindStatusObserver then clears the flag
 * and either hands the BindAliResp to onAliInfoLoaded or shows the error. setView must come first,
 * because loadBindStatus calls the view without a null check.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.interactor.BoolBindAliView;
import com.belrilin.modules.fx.usecase.AliPayBindInfoUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BindAliResp;

import javax.inject.Inject;

public class BindAliStatusPresenter extends Present {

    @Inject
    AliPayBindInfoUseCase useCase;
    private BoolBindAliView view;

    @Inject
    public BindAliStatusPresenter() {

    }

    public void setView(BoolBindAliView view) {
        this.view = view;
    }

    public void loadBindStatus() {
        // A second call made while a fetch is running returns without doing anything; the flag is
        // reset only in the observer.
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        useCase.fetchBindInfo(new BindStatusObserver());
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class BindStatusObserver extends BaseObserver<BindAliResp> {

        @Override
        public void onNext(BindAliResp bindAliResp) {
            super.onNext(bindAliResp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onAliInfoLoaded(bindAliResp);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }
}

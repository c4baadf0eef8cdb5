/*
 * Drives the Alipay account screen: each public action checks and sets the inherited loading flag,
 * shows the view's loading state and hands its own observer to the injected AliPayUseCase. The
 * observers are inner classes so they can clear that same flag and report back to the view; each
 * one hides loading and then either passes the result to a view callback or shows the error code
 * and message. setView must be called before any action, since the actions call view.showLoading()
 * without a null check, while the observers skip the view when it is null.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.interactor.BindAliAccountView;
import com.belrilin.modules.fx.usecase.AliPayUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import java.util.Map;

import javax.inject.Inject;

public class BindAliAccountPresenter extends Present {

    @Inject
    AliPayUseCase interactor;
    private BindAliAccountView view;

    @Inject
    public BindAliAccountPresenter() {

    }

    public void setView(BindAliAccountView view) {
        this.view = view;
    }

    public void loadAccount() {
        // Only one request runs at a time: a call made while loading is true is dropped, not
        // queued, and only an observer's onNext or onError clears the flag.
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // ResultObserver receives the result and passes the whole BaseResp to
        // onBindAliAccountSuccess.
        interactor.removeBinding(new ResultObserver());
    }

    public void bindAccount(Map<String, String> map) {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // The map goes to the use case as given; BindObserver reports success through
        // onAliAccountRefresh, which gets no response data.
        interactor.bindAlipay(new BindObserver(), map);
    }

    public void unbindAccount(Map<String, String> map) {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // AccountObserver reports success as onCaptchaSent, with no response data.
        interactor.unbindAlipay(new AccountObserver(), map);
    }

    public void release() {
        // interactor is null if injection never ran, and in that case release does nothing instead
        // of throwing.
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class ResultObserver extends BaseObserver<BaseResp> {

        @Override
        public void onNext(BaseResp baseResp) {
            super.onNext(baseResp);
            // The flag is cleared before the null check, so a later request is accepted even after
            // the view has been set to null.
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onBindAliAccountSuccess(baseResp);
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

    class BindObserver extends BaseObserver<BaseResp> {

        @Override
        public void onNext(BaseResp baseResp) {
            super.onNext(baseResp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onAliAccountRefresh();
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

    class AccountObserver extends BaseObserver<BaseResp> {

        @Override
        public void onNext(BaseResp baseResp) {
            super.onNext(baseResp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onCaptchaSent();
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

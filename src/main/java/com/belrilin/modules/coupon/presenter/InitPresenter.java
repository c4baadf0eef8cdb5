/*
 * Runs two independent requests through CouponConfigUseCase and forwards their results to an
 * InitView: init fetches an InitResp and loadWebviewConfig fetches a WebviewConfigEntity. Neither
 * call uses the loading flag, so they may run together or be repeated, each with a new observer.
 * release unsubscribes the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.modules.coupon.interactor.InitView;
import com.belrilin.modules.coupon.usecase.CouponConfigUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.InitResp;

import javax.inject.Inject;

public class InitPresenter extends Present {

    @Inject
    CouponConfigUseCase useCase;

    private InitView view;

    @Inject
    public InitPresenter() {

    }

    public void setView(InitView view) {
        this.view = view;
    }

    public void init() {
        useCase.fetchInit(new InitObserver());
    }

    public void loadWebviewConfig() {
        useCase.fetchWebviewConfig(new WebviewConfigObserver());
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class InitObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleInit((InitResp) data);
        }

        public void handleInit(InitResp data) {
            super.onNext(data);
            if (view != null) {
                view.setInitResult(data);
            }
        }

        /**
         * A failed init hands only the message to the view, through setVersionTip rather than a
         * general error method; the error code is dropped.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            if (view != null) {
                view.setVersionTip(errMsg);
            }
        }
    }

    class WebviewConfigObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleWebviewConfig((WebviewConfigEntity) data);
        }

        public void handleWebviewConfig(WebviewConfigEntity data) {
            super.onNext(data);
            if (view != null) {
                view.setWebviewConfig(data);
            }
        }

        /**
         * A failed webview config fetch reaches only the base observer, and the view receives
         * nothing.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
        }
    }
}

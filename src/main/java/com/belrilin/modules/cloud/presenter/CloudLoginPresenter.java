/*
 * Feeds a login screen: loadQrInfo fetches a login QR code and loadUserLogin fetches the current
 * login info, each through CloudUseCase with its own observer. Neither method uses the loading
 * flag or a spinner, so every call starts another request. Observers check the view for null, so
 * late results after setView(null) are dropped. dispose unsubscribes the use case.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudLoginView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class CloudLoginPresenter extends Present {

    private CloudLoginView view;
    @Inject
    CloudUseCase useCase;


    @Inject
    public CloudLoginPresenter() {

    }

    public void setView(CloudLoginView view) {
        this.view = view;
    }

    /**
     * There is no guard here, so each call hands the use case another QrObserver, even while one
     * is pending.
     */
    public void loadQrInfo() {
        useCase.loadQrInfo(new QrObserver());
    }

    public void loadUserLogin() {
        useCase.loadUserLogin(new UserLoginObserver());
    }

    /**
     * A success hides the network error cover before showing the code. A failure shows the cover
     * and then the error.
     */
    class QrObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleQrInfo((QrInfoEntity) o);
        }

        public void handleQrInfo(QrInfoEntity qrInfoEntity) {
            super.onNext(qrInfoEntity);
            if (view != null) {
                view.hideNetErrorCover();
                view.showQrCode(qrInfoEntity);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (view != null) {
                view.showNetErrorCover();
                view.showError(code, msg);
            }
        }
    }

    class UserLoginObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleUserLogin((UserLoginInfoEntity) o);
        }

        public void handleUserLogin(UserLoginInfoEntity userLoginInfoEntity) {
            super.onNext(userLoginInfoEntity);
            if (view != null) {
                view.showLoginInfo(userLoginInfoEntity);
            }
        }

        /**
         * This path gives only msg to showLoginError. The code is dropped, and the error cover is
         * left as it is.
         */
        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (view != null) {
                view.showLoginError(msg);
            }
        }
    }

    public void dispose() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }
}

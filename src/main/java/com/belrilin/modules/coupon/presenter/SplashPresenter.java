/*
 * Fetches launch data through LaunchUseCase for a SplashView and forwards either the LaunchEntity
 * or, on failure, the error message. loadLaunch has no loading guard, so each call starts a new
 * request with its own observer. release unsubscribes the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.LaunchEntity;
import com.belrilin.modules.coupon.interactor.SplashView;
import com.belrilin.modules.coupon.usecase.LaunchUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class SplashPresenter extends Present {

    @Inject
    LaunchUseCase useCase;

    private SplashView view;

    @Inject
    public SplashPresenter() {

    }

    public void setView(SplashView view) {
        this.view = view;
    }

    public void loadLaunch() {
        useCase.fetchLaunch(new SplashLaunchObserver());
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class SplashLaunchObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleLaunch((LaunchEntity) data);
        }

        public void handleLaunch(LaunchEntity data) {
            super.onNext(data);
            if (view != null) {
                view.setLaunchData(data);
            }
        }

        /**
         * On error the message string goes to setLaunchImage and the code is dropped, so the view
         * gets a string instead of launch data.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            if (view != null) {
                view.setLaunchImage(errMsg);
            }
        }
    }
}

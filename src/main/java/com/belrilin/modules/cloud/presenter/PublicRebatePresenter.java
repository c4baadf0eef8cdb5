/*
 * Shows and changes the public rebate settings for a PublicRebateView through CloudUseCase.
 * loadPublicRebate fetches the settings without using the loading indicator or the loading flag,
 * and its observer only toggles the net error cover and delivers the data or the error. saveConfig
 * and switchRebate are gated on the inherited loading flag and show the loading indicator without
 * a null check on the view. Their observers clear the flag and hide the indicator on both
 * outcomes.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.interactor.PublicRebateView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * presenter of public rebate.
 */
public class PublicRebatePresenter extends Present {
    private PublicRebateView view;
    @Inject
    CloudUseCase cloudService;

    @Inject
    public PublicRebatePresenter() {

    }

    public void setView(PublicRebateView view) {
        this.view = view;
    }

    /**
     * Never touches the view directly, so it can run before setView, and a result that arrives
     * while view is null is dropped. It can also overlap a gated save or switch.
     */
    public void loadPublicRebate() {
        cloudService.loadPublicRebate(new PublicRebateInitObserver());
    }

    /**
     * params reaches savePublicConfig as given, and success calls saveConfigSuccess without
     * passing any data.
     */
    public void saveConfig(Map<String, String> params) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.savePublicConfig(new SaveConfigObserver(), params);
        }
    }

    /**
     * switchState and isChecked go to switchPublic unchecked.
     */
    public void switchRebate(int switchState, int isChecked) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.switchPublic(new SwitchRebateObserver(), switchState, isChecked);
        }
    }

    /**
     * Has no hideLoading calls, matching loadPublicRebate, which never shows the indicator.
     * Success removes the net error cover, and failure shows it before reporting the error.
     */
    class PublicRebateInitObserver extends BaseObserver<PublicRebateEntity> {

        @Override
        public void onNext(PublicRebateEntity data) {
            super.onNext(data);
            if (view != null) {
                view.hideNetErrorCover();
                view.setInitData(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            if (view != null) {
                view.showNetErrorCover();
                view.showError(errorCode, errorMsg);
            }
        }
    }

    class SaveConfigObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.saveConfigSuccess();
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }

    /**
     * Like SaveConfigObserver, it ignores the response body and resets loading before the null
     * check on view.
     */
    class SwitchRebateObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.switchRebateSuccess();
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }
}

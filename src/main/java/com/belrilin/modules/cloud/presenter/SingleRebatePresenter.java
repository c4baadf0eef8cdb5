/*
 * Backs a SingleRebateView with user login info and rebate data, and calls CloudUseCase to log out
 * and to switch the rebate. loadUserInfo, checkUserInfo, logout and powerRebate are gated on the
 * inherited loading flag and show the loading indicator without a null check on view. Their
 * observers clear the flag and hide the indicator on both outcomes. loadRebateData runs outside
 * that gate and without the indicator, so it may overlap any of them. Every observer skips the
 * view when it is null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.SingleRebateView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * presenter of single rebate.
 */
public class SingleRebatePresenter extends Present {
    /**
     * Null until setView is called. The gated methods use it directly, so setView must come first.
     */
    private SingleRebateView view;
    @Inject
    CloudUseCase cloudService;

    @Inject
    public SingleRebatePresenter() {

    }

    public void setView(SingleRebateView view) {
        this.view = view;
    }

    /**
     * Ignored while another gated request runs. The result goes to SingleUserInfoObserver, which
     * also toggles the net error cover.
     */
    public void loadUserInfo() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadUserLogin(new SingleUserInfoObserver());
        }
    }

    /**
     * wxId is passed unchanged to logoutWechat. The outcome goes to logoutSuccess or showError.
     */
    public void logout(String wxId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.logoutWechat(new SingleLogoutObserver(), wxId);
        }
    }

    /**
     * Sends the same loadUserLogin request as loadUserInfo but routes the result to
     * setCheckUserInfo, and a failure here does not show the net error cover.
     */
    public void checkUserInfo() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadUserLogin(new SingleCheckUserInfoObserver());
        }
    }

    /**
     * Neither checks nor sets loading and shows no indicator, so it can run during a gated
     * request, and each call starts a new request.
     */
    public void loadRebateData() {
        cloudService.loadRebate(new RebateDataObserver());
    }

    /**
     * autoCallBack, switchState and wxId go to switchRebate unchecked.
     */
    public void powerRebate(int autoCallBack, int switchState, String wxId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.switchRebate(new PowerRebateObserver(), autoCallBack, switchState, wxId);
        }
    }

    /**
     * The null check covers a presenter whose use case was never injected. view and loading stay
     * as they are.
     */
    public void release() {
        if (cloudService != null) {
            cloudService.unsubscribe();
        }
    }

    /**
     * Neither resets loading nor hides the indicator, because loadRebateData set neither. Failures
     * go to showError without the net error cover.
     */
    class RebateDataObserver extends BaseObserver<RebateEntity> {

        @Override
        public void onNext(RebateEntity data) {
            super.onNext(data);
            if (view != null) {
                view.setRebateData(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            if (view != null) {
                view.showError(errorCode, errorMsg);
            }
        }
    }

    /**
     * On success, removes the net error cover, hides the loading indicator and then passes the
     * data. On failure, shows the cover first and then reports the error.
     */
    class SingleUserInfoObserver extends BaseObserver<UserLoginInfoEntity> {

        @Override
        public void onNext(UserLoginInfoEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setUserInfo(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }

    class SingleLogoutObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.logoutSuccess();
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

    class SingleCheckUserInfoObserver extends BaseObserver<UserLoginInfoEntity> {

        @Override
        public void onNext(UserLoginInfoEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setCheckUserInfo(data);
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
     * Receives the result of powerRebate. The response body is ignored, and success is reported
     * through powerRebateSuccess alone.
     */
    class PowerRebateObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.powerRebateSuccess();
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

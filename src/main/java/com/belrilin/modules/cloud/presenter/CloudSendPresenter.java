/*
 * Drives the cloud send screen for a CloudSendView. Each request method shows the view's loading
 * indicator and hands a new observer to the injected CloudUseCase. That observer later hides the
 * indicator and passes the data, or the error code and message, to the view. Every request method
 * except loadCloudInit is gated on the inherited loading flag, so while one gated request is
 * running, any other gated call returns without effect. setView has to run before any request
 * method, because those call the view without a null check; the observers check for null and then
 * skip the view.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudSendView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the cloud send view.
 */
public class CloudSendPresenter extends Present {
    /**
     * Null until setView is called. The request methods use it directly, and the observers use it
     * only after a null check.
     */
    private CloudSendView view;
    /**
     * Set after construction by CloudSendPresenterMembersInjector.injectCloudService, so it is
     * still null inside the constructor and on presenters made through newCloudSendPresenter.
     */
    @Inject
    CloudUseCase cloudService;

    @Inject
    public CloudSendPresenter() {

    }

    public void setView(CloudSendView view) {
        this.view = view;
    }

    /**
     * Neither checks nor sets loading, so it can start while a gated request runs, and each call
     * starts another request. SendInitObserver leaves the flag alone to match.
     */
    public void loadCloudInit() {
        view.showLoading();
        cloudService.loadSendInfo(new SendInitObserver());
    }

    /**
     * A call made while loading is true is dropped rather than queued, and the view is not
     * touched.
     */
    public void loadUserInfo() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadUserLogin(new UserInfoObserver());
        }
    }

    /**
     * Sends the same loadUserLogin request as loadUserInfo. Only the observer differs: it routes
     * success to setCheckUserInfo and leaves the net error cover alone.
     */
    public void checkUserInfo() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadUserLogin(new CheckUserInfoObserver());
        }
    }

    /**
     * params goes to switchWechat as given. On success the response body is ignored and only
     * setSwitchSuccess is called.
     */
    public void switchConfig(Map<String, String> params) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.switchWechat(new SwitchObserver(), params);
        }
    }

    public void loadGroupList() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadGroups(new GroupListObserver());
        }
    }

    public void logout(String wxId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.logoutWechat(new LogoutObserver(), wxId);
        }
    }

    /**
     * wxId and groupId are passed in that order, and success calls delGroupSuccess with no data.
     */
    public void deleteGroup(String wxId, String groupId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.deleteGroup(new DeleteGroupObserver(), wxId, groupId);
        }
    }

    /**
     * The null check covers presenters whose use case was never injected. view and the loading
     * flag are left unchanged.
     */
    public void release() {
        if (cloudService != null) {
            cloudService.unsubscribe();
        }
    }

    /**
     * Hides the loading indicator on both paths but never resets loading, because loadCloudInit
     * never set it.
     */
    class SendInitObserver extends BaseObserver<CloudInitEntity> {

        @Override
        public void onNext(CloudInitEntity data) {
            super.onNext(data);
            if (view != null) {
                view.hideLoading();
                view.sendInitSuccess(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            if (view != null) {
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }

    class GroupListObserver extends BaseObserver<GroupEntity> {

        @Override
        public void onNext(GroupEntity data) {
            super.onNext(data);
            // Gated observers clear loading in both onNext and showError before touching the
            // view, so the flag resets even when the view is gone. Dropping either reset would
            // block every later gated call.
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setGroupList(data);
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
     * Receives the result of loadUserInfo. Success hides the net error cover, and failure shows it
     * before the error is reported.
     */
    class UserInfoObserver extends BaseObserver<UserLoginInfoEntity> {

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

    class CheckUserInfoObserver extends BaseObserver<UserLoginInfoEntity> {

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
     * Typed Object because onNext uses only the arrival of a response, not its content. The same
     * holds for LogoutObserver and DeleteGroupObserver.
     */
    class SwitchObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setSwitchSuccess();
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

    class LogoutObserver extends BaseObserver<Object> {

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

    class DeleteGroupObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.delGroupSuccess();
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

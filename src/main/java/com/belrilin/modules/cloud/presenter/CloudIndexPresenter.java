/*
 * Drives the main cloud screen: each public method hands CloudUseCase a new observer that casts
 * the result and pushes it to the view. Every method except loadRebate shares the inherited
 * loading flag. It starts only when the flag is false, sets it, and shows the spinner; its
 * observer clears the flag and hides the spinner on success and on failure. As a result, one
 * guarded request runs at a time and later calls are silently ignored. Observers skip a null view,
 * but the starting methods call view directly, so setView must come first.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudIndexView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class CloudIndexPresenter extends Present {

    /**
     * Read by every observer after its response arrives. It may be null, in which case the flag is
     * still reset but nothing is shown.
     */
    private CloudIndexView view;
    @Inject
    CloudUseCase useCase;


    @Inject
    public CloudIndexPresenter() {

    }

    public void setView(CloudIndexView view) {
        this.view = view;
    }

    /**
     * For example, if loadGroups is called while loadInit is pending, it returns without doing
     * anything, and loading stays true until InitObserver clears it.
     */
    public void loadInit() {

        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadInit(new InitObserver());
        }
    }

    /**
     * This is the only observer in this class that toggles the network error cover. A failed init
     * leaves the cover up until a later init succeeds.
     */
    class InitObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleInit((CloudInitEntity) o);
        }

        public void handleInit(CloudInitEntity cloudInitEntity) {
            super.onNext(cloudInitEntity);
            // The flag is cleared before the view check, so a detached view cannot leave later
            // requests blocked.
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.showInitData(cloudInitEntity);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    public void loadUser() {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadUserLogin(new UserInfoObserver());
        }
    }

    /**
     * This method shares useCase.loadUserLogin with loadUser, and only the observer differs. Here
     * the result goes to showCheckUserInfo instead of showUserInfo.
     */
    public void loadUserDetails() {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadUserLogin(new UserLoginObserver());
        }
    }

    class UserInfoObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleUserInfo((UserLoginInfoEntity) o);
        }

        public void handleUserInfo(UserLoginInfoEntity userLoginInfoEntity) {
            super.onNext(userLoginInfoEntity);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showUserInfo(userLoginInfoEntity);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * params pass unchanged to repository.switchWechat. The success payload is ignored.
     */
    public void switchWechat(Map<String, String> params) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.switchWechat(new ResultObserver(), params);
        }
    }

    /**
     * This observer is typed to Object, so onNext needs no cast, unlike the raw observers in this
     * class.
     */
    class ResultObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                // A successful switch shows the empty state rather than any returned data.
                view.showEmptyState();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * A success delivers a GroupEntity to showGroupList. A failure only reports the error and
     * leaves whatever list is already shown.
     */
    public void loadGroups() {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadGroups(new GroupObserver());
        }
    }

    class GroupObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleGroups((GroupEntity) o);
        }

        public void handleGroups(GroupEntity response) {
            super.onNext(response);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showGroupList(response);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * wxId passes straight to repository.logoutWechat.
     */
    public void logoutWechat(String wxId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.logoutWechat(new LogoutObserver(), wxId);
        }
    }

    /**
     * Handles logoutWechat. On success the view shows its not-logged-in state.
     */
    class LogoutObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showNotLogin();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * The arguments are forwarded in the order wxId, then groupId. Swapping them at a call site
     * would not be caught, since both are strings.
     */
    public void deleteGroup(String wxId, String groupId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.deleteGroup(new ReloadObserver(), wxId, groupId);
        }
    }

    /**
     * Handles deleteGroup, which runs repository.deleteGroup. On success the view gets
     * onLogoutSuccess.
     */
    class ReloadObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onLogoutSuccess();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * This call skips the loading flag and the spinner, so it can run beside a guarded request
     * without blocking it or being blocked by it.
     */
    public void loadRebate() {
        useCase.loadRebate(new RebateObserver());
    }

    class RebateObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleRebate((RebateEntity) o);
        }

        public void handleRebate(RebateEntity rebateEntity) {
            super.onNext(rebateEntity);
            if (view != null) {
                view.showRebateData(rebateEntity);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (view != null) {
                view.showError(code, msg);
            }
        }
    }

    /**
     * This observer serves loadUserDetails, and its success handler calls showCheckUserInfo.
     */
    class UserLoginObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleUserLogin((UserLoginInfoEntity) o);
        }

        public void handleUserLogin(UserLoginInfoEntity userLoginInfoEntity) {
            super.onNext(userLoginInfoEntity);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showCheckUserInfo(userLoginInfoEntity);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * autoCallBack and switchState are ints passed through without range checks.
     */
    public void switchRebate(final int autoCallBack, final int switchState, final String wxId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.switchRebate(new SubmitObserver(), autoCallBack, switchState, wxId);
        }
    }

    /**
     * Handles switchRebate, which runs repository.switchRebate. On success the view gets
     * showSwitchSuccess.
     */
    class SubmitObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showSwitchSuccess();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * The null check covers a presenter that was constructed but never injected.
     */
    public void dispose() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }
}

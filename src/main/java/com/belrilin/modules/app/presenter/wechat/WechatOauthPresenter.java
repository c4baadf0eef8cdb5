/*
 * Runs WeChat authorization through WechatOauthUseCase and reports to a WechatOauthView.
 * loginWithCode passes a code to login, while login asks the use case to checkLogin without one.
 * Both observers end the same way: on success they hide the loading indicator and call
 * onWechatAuthorized, on failure they call showError. The view cannot tell which path succeeded.
 * Neither method reads or sets Present's loading flag, so repeated calls start parallel requests.
 */
package com.belrilin.modules.app.presenter.wechat;

import com.belrilin.modules.app.domain.wechat.WechatOauthUseCase;
import com.belrilin.modules.app.interactor.wechat.WechatOauthView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import javax.inject.Inject;

public class WechatOauthPresenter extends Present {
    private WechatOauthView view;
    @Inject
    WechatOauthUseCase interactor;
    @Inject
    public WechatOauthPresenter() {
    }

    public void attachView(WechatOauthView view) {
        this.view = view;
    }

    public void loginWithCode(String code) {
        // attachView must come first, because showLoading is called on view without a null check,
        // although the observers do check it.
        view.showLoading();
        interactor.login(new OauthWithCodeObserver(), code);
    }

    public void login() {
        view.showLoading();
        interactor.checkLogin(new OauthObserver());
    }

    public void unsubscribe() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * Observer for the checkLogin path. Its result is cast to BaseResp, and only its arrival is
     * reported to the view.
     */
    class OauthObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onOauthSucceeded((BaseResp) entity);
        }

        public void onOauthSucceeded(BaseResp resp) {
            super.onNext(resp);
            if (view != null) {
                view.hideLoading();
                view.onWechatAuthorized();
            }
        }


        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
            if (view != null) {
                view.hideLoading();
                view.showError(code, result);
            }
        }
    }

    class OauthWithCodeObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onOauthWithCodeSucceeded((BaseResp) entity);
        }

        public void onOauthWithCodeSucceeded(BaseResp resp) {
            super.onNext(resp);
            if (view != null) {
                view.hideLoading();
                view.onWechatAuthorized();
            }
        }


        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
            if (view != null) {
                view.hideLoading();
                view.showError(code, result);
            }
        }
    }
}

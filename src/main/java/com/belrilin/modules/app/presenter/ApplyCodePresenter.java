/*
 * Drives an apply-code screen: it loads the initial invite data, and it submits a user name
 * through either a plain apply call or a double-check call whose reply carries alert text. Each
 * request goes to the injected AppUseCase with an observer. When the reply or the error arrives,
 * that observer hides the spinner and pushes the result or the error to the AppSelfCodeView set by
 * setView. The two submit calls share the inherited loading flag, but the initial load does not
 * use it. setView must come before any request, because each request calls view.showLoading()
 * without a null check, while every observer skips the view when it is null.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.interactor.AppSelfCodeView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import javax.inject.Inject;

public class ApplyCodePresenter extends Present {

    @Inject
    AppUseCase interactor;

    private AppSelfCodeView view;

    @Inject
    public ApplyCodePresenter() {
    }

    public void setView(AppSelfCodeView view) {
        this.view = view;
    }

    /**
     * Not guarded by the loading flag, so each call starts another fetch, and InitObserver leaves
     * the flag untouched.
     */
    public void initApplyCode() {
        view.showLoading();
        interactor.fetchInviteInfo(new InitObserver());
    }

    public void submitCode(String userName) {
        // submitCode and submitAlertCode share the inherited loading flag, so one is ignored while
        // the other is in flight. Only the observers' onNext and showError clear it.
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.applyCode(new SubmitObserver(), userName);
        }
    }

    public void submitAlertCode(String userName) {
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.applyCodeDoubleCheck(new AlertObserver(), userName);
        }
    }

    /**
     * Passes cancellation to the use case; the null check lets this run on an instance built
     * without injection, such as one from newInstance().
     */
    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class SubmitObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showSubmitSuccess();
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.showError(errno,error);
            }
        }
    }

    class AlertObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // The raw reply is cast to BaseResp, so a reply of any other type throws
            // ClassCastException here, before loading is cleared.
            handleResponse((BaseResp) o);
        }

        public void handleResponse(BaseResp baseResp){
            super.onNext(baseResp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                if(baseResp!=null){
                    view.showApplyCodeResult(baseResp.getAlertText());
                }
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.showError(errno,error);
            }
        }
    }

    class InitObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleEntity((ApplyCodeInitEntity) o);
        }

        public void handleEntity(ApplyCodeInitEntity entity){
            super.onNext(entity);
            if (view != null) {
                view.hideLoading();
                view.hideNetErrorCover();
                view.showApplyCodeInit(entity);
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            if(view!=null){
                // On failure the error cover is shown over the screen, the reverse of
                // handleEntity, which hides it.
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(errno,error);
            }

        }
    }

}

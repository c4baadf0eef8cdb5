/*
 * Handles phone-based verification for binding: sendCode requests an SMS captcha with no
 * arguments, and verifyCaptcha submits the phone number with the received code. Both go through
 * the injected AppUseCase with named observers. These observers clear the loading flag, hide the
 * spinner and report onCaptchaSent, onCaptchaVerified or the error to the view, and they skip all
 * view calls when the view is null.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.interactor.BindPhoneByPhoneView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * setView must come before sendCode and verifyCaptcha, which call view.showLoading() without a null
 * check.
 */
public class BindPhoneByPhonePresenter extends Present {

    @Inject
    AppUseCase interactor;

    private BindPhoneByPhoneView view;

    @Inject
    public BindPhoneByPhonePresenter() {
    }

    public void setView(BindPhoneByPhoneView view) {
        this.view = view;
    }

    public void sendCode() {
        // sendCode and verifyCaptcha share the loading flag, so one is dropped while the other is in
        // flight.
        if (!loading) {
            loading = true;
            view.showLoading();
            // Success is reported through SendCodeObserver, which calls onCaptchaSent.
            interactor.fetchUnbindPhoneCaptcha(new SendCodeObserver());
        }
    }

    public void verifyCaptcha(String phone, String sms) {
        if (!loading) {
            loading = true;
            view.showLoading();
            // Success is reported through VerifyCaptchaObserver, which calls onCaptchaVerified.
            interactor.verifyUnbindCaptcha(new VerifyCaptchaObserver(), phone,sms);
        }
    }

    /**
     * Has no effect on an instance without an interactor.
     */
    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * Success and failure both clear loading, but only success moves the view on, through
     * onCaptchaVerified.
     */
    class VerifyCaptchaObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.onCaptchaVerified();
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            // Cleared before the view check, so a null view cannot keep sendCode and verifyCaptcha
            // blocked.
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.showError(errno,error);
            }
        }
    }

    class SendCodeObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.onCaptchaSent();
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

}

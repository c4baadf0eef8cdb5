/*
 * Runs the bind-new-phone flow on a BindNewPhoneView: it sends an SMS captcha, optionally with an
 * image captcha, fetches an image captcha, and binds the phone with the received captcha. Each
 * call hands the request to the injected AppUseCase with an observer whose callbacks clear the
 * shared loading flag, hide the spinner and report success or the error to the view. setView must
 * be called first, since each request calls view.showLoading() without a null check.
 */
package com.belrilin.modules.app.presenter;

import android.text.TextUtils;

import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.interactor.BindNewPhoneView;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class BindNewPhonePresenter extends Present {

    @Inject
    AppUseCase interactor;

    private BindNewPhoneView view;

    @Inject
    public BindNewPhonePresenter() {
    }

    public void setView(BindNewPhoneView view) {
        this.view = view;
    }

    /**
     * isCheckCode and checkCode are passed through unchanged; on failure, checkCode also decides
     * whether the image captcha dialog stays open.
     */
    public void sendCaptcha(String phone, String isCheckCode, String checkCode) {
        // sendCaptcha, requestImageCaptcha and bindNewPhone share one loading flag, so only
        // one of them runs at a time. The others are dropped, not queued.
        if (!loading) {
            loading = true;
            view.showLoading();
            // The anonymous observer captures checkCode from the enclosing call, which is how
            // showError can test it.
            interactor.fetchBindNewPhoneCaptcha(new BaseObserver<Object>() {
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
                        // With a non-empty image captcha and errno 40046 the image captcha dialog
                        // stays open for another try; any other failure closes it. The flag is
                        // reset before the view check, so a null view cannot leave it stuck.
                        if (!TextUtils.isEmpty(checkCode) && errno == 40046) {
                            view.onCaptchaFailed(false);
                        } else {
                            view.onCaptchaFailed(true);
                        }
                        view.hideLoading();
                        view.showError(errno,error);
                    }
                }
            }, phone, isCheckCode, checkCode);
        }
    }

    public void requestImageCaptcha(String phone) {
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.fetchImageCode(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    // The reply is cast to ImageVerifyBean, so any other reply type throws
                    // ClassCastException before loading is cleared.
                    handleImageCaptcha((ImageVerifyBean) o);
                }

                public void handleImageCaptcha(ImageVerifyBean entity){
                    super.onNext(entity);
                    loading = false;
                    if (view != null) {
                        view.hideLoading();
                        view.showImageCaptcha(entity.getImageCaptcha());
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
            }, phone);
        }
    }

    public void bindNewPhone(String phone, String captcha) {
        if (!loading) {
            loading = true;
            view.showLoading();
            // On success, BindNewPhoneObserver reports the bind through onBindSuccess.
            interactor.bindNewPhoneByCaptcha(new BindNewPhoneObserver(), phone, captcha);
        }
    }

    /**
     * Delegates to the use case; the null check covers an instance whose interactor was never
     * injected.
     */
    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * Unlike the captcha observer, its error path only hides the spinner and reports the error,
     * with no captcha-dialog handling.
     */
    class BindNewPhoneObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onBindSuccess();
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            // Cleared before the view check, so a detached view cannot leave later requests
            // blocked.
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.showError(errno,error);
            }
        }
    }

}

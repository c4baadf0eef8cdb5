/*
 * Verifies an Ali account before a phone is bound to it. verifyAliAccount sends the account
 * through the injected AppUseCase, and BindPhoneByAliObserver then clears the loading flag, hides
 * the spinner and calls onAliAccountVerified or showError on the view. Further calls are dropped
 * while a verification is in flight.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.interactor.BindPhoneByAliView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * setView must be called before verifyAliAccount, which shows the spinner without a null check.
 */
public class BindPhoneByAliPresenter extends Present {

    @Inject
    AppUseCase interactor;

    private BindPhoneByAliView view;

    @Inject
    public BindPhoneByAliPresenter() {
    }

    public void setView(BindPhoneByAliView view) {
        this.view = view;
    }

    public void verifyAliAccount(String account) {
        if (!loading) {
            loading = true;
            view.showLoading();
            // The account string is passed on unchanged, with no empty or null check here.
            interactor.verifyUnbindAliAccount(new BindPhoneByAliObserver(),account);
        }
    }

    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class BindPhoneByAliObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.onAliAccountVerified();
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            // Reset before the view check, so a null view cannot leave the flag set and block
            // later verifications.
            loading = false;
            if(view!=null){
                view.hideLoading();
                view.showError(errno,error);
            }
        }
    }

}

/*
 * Loads a certificate detail for a CertificateView. loadCertificate starts the request through the
 * injected CertificateDetailUseCase, and CertificateObserver clears the loading flag, then either
 * hides the error cover and shows the detail, or shows the cover and the error. Repeat calls are
 * dropped while a load is in flight. setView must be called first, since loadCertificate calls
 * view.showLoading() without a null check.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CertificateDetailUseCase;
import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.belrilin.modules.app.interactor.CertificateView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class CertificatePresenter extends Present {

    @Inject
    CertificateDetailUseCase interactor;

    private CertificateView view;

    @Inject
    public CertificatePresenter() {
    }

    public void setView(CertificateView view) {
        this.view = view;
    }

    public void loadCertificate(){
        if(!loading){
            loading = true;
            view.showLoading();
            interactor.loadCertificateDetail(new CertificateObserver());
        }
    }

    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class CertificateObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // Casts to CertificateDetailEntity; any other reply type throws here, before loading
            // is cleared.
            handleDetail((CertificateDetailEntity)o);
        }

        public void handleDetail(CertificateDetailEntity entity){
            super.onNext(entity);
            loading = false;
            if(view!=null){
                view.hideNetErrorCover();
                view.hideLoading();
                view.showCertificateDetail(entity);
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            loading = false;
            if(view!=null){
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(errno,error);
            }

        }
    }

}

/*
 * Requests web-page data for one item through the injected AppUseCase and passes the result to the
 * view to load. It keeps no loading flag, so each call to loadWebReq shows the indicator and
 * starts its own request. Both outcomes hide the indicator and are skipped when the view has been
 * cleared.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.belrilin.modules.app.interactor.ThreePartView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class ThreePartPresent extends Present {
    @Inject
    AppUseCase domain;
    private ThreePartView view;

    @Inject
    public ThreePartPresent() {
    }

    public void setView(ThreePartView view) {
        this.view = view;
    }

    public void loadWebReq(String itemId) {
        // This runs before any null check, so setView must be called first.
        view.showLoading();
        domain.fetchRebateMall(new ThreePartWebObserver(), itemId);
    }

    /**
     * The null check covers an instance built without injection.
     */
    public void unsubscribe() {
        if (domain != null) {
            domain.unsubscribe();
        }
    }

    class ThreePartWebObserver extends BaseObserver<WebReqEntity> {

        @Override
        public void onNext(WebReqEntity value) {
            super.onNext(value);
            if (view != null) {
                view.hideLoading();
                view.loadWebPage(value);
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

}

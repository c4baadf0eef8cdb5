/*
 * Loads the search tabs through the injected SearchCouponUseCase and shows them on an attached
 * SearchTabView. loadSearchTab hands a fresh SearchTabObserver to the use case. A reply hides the
 * network error cover and sets the tabs, and an error shows the cover and the error. No loading
 * flag is checked, so each call starts a request.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.interactor.SearchTabView;
import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class SearchTabPresenter extends Present {

    @Inject
    SearchCouponUseCase model;
    private SearchTabView view;

    @Inject
    public SearchTabPresenter() {
    }

    public void setView(SearchTabView view) {
        this.view = view;
    }

    public void loadSearchTab() {
        model.getSearchTabs(new SearchTabObserver());
    }

    public void cancelRequest() {
        if (model != null) {
            model.unsubscribe();
        }
    }

    class SearchTabObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // The reply is cast to SearchTabEntity, and any other type throws ClassCastException
            // here.
            handleResult((SearchTabEntity) o);
        }

        public void handleResult(SearchTabEntity result) {
            super.onNext(result);
            if (view != null) {
                view.hideNetErrorCover();
                view.setTabs(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            if (view != null) {
                view.showNetErrorCover();
                view.showError(code, errorMsg);
            }
        }
    }
}

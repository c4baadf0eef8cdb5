/*
 * Searches the Wph list through the injected CouponUseCase with a caller-built parameter map and
 * shows the results on a WphSearchView. searchRefresh and searchMore go through fetchWphList with
 * different observers and share the inherited loading flag. A call made while a request is in
 * flight is dropped, and each observer clears the flag on reply or error. A refresh sets the data
 * and handles the loading indicator and error cover, while a further page only appends data or
 * shows the error.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.interactor.WphSearchView;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class WphSearchPresenter extends Present {

    @Inject
    CouponUseCase model;
    private WphSearchView view;

    @Inject
    public WphSearchPresenter() {
    }

    public void setView(WphSearchView view) {
        this.view = view;
    }

    public void searchRefresh(Map<String, String> map) {
        if (!loading) {
            loading = true;
            // view is dereferenced without a null check, so setView must be called before
            // searching.
            view.showLoading();
            model.fetchWphList(new WphSearchObserver(), map);
        }
    }

    public void searchMore(Map<String, String> map) {
        if (!loading) {
            loading = true;
            // No loading indicator is shown for further pages, and the more-observer never hides
            // one.
            model.fetchWphList(new WphSearchMoreObserver(), map);
        }
    }

    public void cancelRequest() {
        if (model != null) {
            model.unsubscribe();
        }
    }

    class WphSearchObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleResult((WphListEntity) o);
        }

        public void handleResult(WphListEntity result) {
            super.onNext(result);
            // Cleared before the view check, so a detached view does not keep later searches
            // blocked.
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setSearchData(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showNetErrorCover();
                view.showError(code, errorMsg);
            }
        }
    }

    class WphSearchMoreObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleMoreResult((WphListEntity) o);
        }

        public void handleMoreResult(WphListEntity result) {
            super.onNext(result);
            loading = false;
            if (view != null) {
                view.addSearchData(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
            if (view != null) {
                view.showError(code, errorMsg);
            }
        }
    }
}

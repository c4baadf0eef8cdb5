/*
 * Fetches a Suning list through the injected CouponUseCase, with the query passed as a map, and
 * feeds the results to a SuningSearchView. searchRefresh and searchMore share the inherited
 * loading flag, so either one is ignored while a request is in flight, and each observer clears
 * the flag on reply or error. A refresh replaces the view's data and manages the loading indicator
 * and error cover, while a further page only appends data or shows the error.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.interactor.SuningSearchView;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class SuningSearchPresenter extends Present {

    @Inject
    CouponUseCase model;
    private SuningSearchView view;

    @Inject
    public SuningSearchPresenter() {
    }

    public void setView(SuningSearchView view) {
        this.view = view;
    }

    public void searchRefresh(Map<String, String> map) {
        if (!loading) {
            loading = true;
            // view is used without a null check here, so setView must run before the first
            // refresh.
            view.showLoading();
            model.fetchSuningList(new SuningSearchObserver(), map);
        }
    }

    public void searchMore(Map<String, String> map) {
        if (!loading) {
            loading = true;
            // Unlike a refresh, no loading indicator is shown and the view is not touched before
            // the reply.
            model.fetchSuningList(new SuningSearchMoreObserver(), map);
        }
    }

    public void cancelRequest() {
        if (model != null) {
            model.unsubscribe();
        }
    }

    class SuningSearchObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleResult((SuningListEntity) o);
        }

        public void handleResult(SuningListEntity result) {
            super.onNext(result);
            // Cleared before the view check, so a detached view cannot leave further searches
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
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, errorMsg);
            }
        }
    }

    class SuningSearchMoreObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleMoreResult((SuningListEntity) o);
        }

        public void handleMoreResult(SuningListEntity result) {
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

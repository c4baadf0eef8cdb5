/*
 * Sends bind requests through the use case, either with one code string or with a parameter map,
 * and reports the outcome to TopCashBindAliView. The repository is field-injected, so it is null
 * until the factory or members injector fills it. Both bind methods share the inherited loading
 * flag, so a call made while either request is pending is dropped. Each observer clears the flag
 * in both its success and error callbacks.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.interactor.TopCashBindAliView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import java.util.Map;

import javax.inject.Inject;

/**
 * 认证支付宝
 *
 */
public class TopCashBindAliPresenter extends Present {

    @Inject
    FxIndexUseCase repository;

    private TopCashBindAliView view;

    @Inject
    public TopCashBindAliPresenter() {

    }

    public void setView(TopCashBindAliView view) {
        this.view = view;
    }

    /**
     * alipay is handed to fetchDayOverviewByCode as is. On success ResultObserver ignores the data
     * and only tells the view that binding started. Call setView first in both bind methods, since
     * showLoading has no null check.
     */
    public void bindAli(String alipay) {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchDayOverviewByCode(new ResultObserver(), alipay);
        }
    }

    public void bindAliByParams(Map<String, String> params) {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchStatusByParams(new BindAliObserver(), params);
        }
    }

    /**
     * A non-static inner class, so it can clear the outer presenter's loading flag and reach its
     * view.
     */
    class ResultObserver extends BaseObserver<Object> {

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.onBindAliStart();
                view.hideLoading();
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    class BindAliObserver extends BaseObserver {

        @Override
        public void onNext(Object data) {
            // The raw observer type delivers Object. The cast assumes fetchStatusByParams yields a
            // BaseResp and throws ClassCastException otherwise.
            handleResponse((BaseResp) data);
        }

        public void handleResponse(BaseResp data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onBindAliSuccess(data);
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    public void release() {
        if (repository != null) {
            repository.unsubscribe();
        }
    }
}

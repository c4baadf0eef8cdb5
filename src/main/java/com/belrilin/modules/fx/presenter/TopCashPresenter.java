/*
 * Handles the cash balance screen through FxIndexUseCase: a first balance load, further balance
 * pages, the bind info and a charge request, each with its own observer. All four load methods
 * share the inherited loading flag, so only one of these requests runs at a time and calls made
 * meanwhile are dropped; each observer clears the flag in onNext or onError. setView must come
 * first, because the methods that show loading call the view without a check.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.interactor.TopCashView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class TopCashPresenter extends Present {

    @Inject
    FxIndexUseCase useCase;
    private TopCashView view;

    @Inject
    public TopCashPresenter() {

    }

    public void setView(TopCashView view) {
        this.view = view;
    }

    public void loadTopCash() {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // Unlike loadCash, this passes a fixed start value instead of one from the caller, and
        // TopCashDetailObserver passes the result to onBalanceLoaded.
        useCase.fetchTopCash(new TopCashDetailObserver(), "");
    }

    public void loadCash(String start) {
        if (loading) {
            return;
        }
        loading = true;
        // Paging request: no loading indicator is shown. TopCashObserver hands the page to
        // onMoreBalanceLoaded, and on error it only shows the message and leaves the net error
        // cover as it was.
        useCase.fetchTopCash(new TopCashObserver(), start);
    }

    public void loadTopBind() {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // TopBindObserver passes the TopBindResp to onPayInfoLoaded; its error path hides loading
        // but does not show the net error cover.
        useCase.fetchTopBind(new TopBindObserver());
    }

    public void loadBindInfo(Map<String, String> map) {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        // The map goes to fetchCharge unchanged, and ChargeOrderObserver passes the resulting
        // ChargeOrderBean to onSignSuccess.
        useCase.fetchCharge(new ChargeOrderObserver(), map);
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class TopCashDetailObserver extends BaseObserver<TopCashEntity> {

        @Override
        public void onNext(TopCashEntity topCashEntity) {
            super.onNext(topCashEntity);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.onBalanceLoaded(topCashEntity);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                // A failed first load shows the net error cover, and the next successful first
                // load hides it again.
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

    class TopCashObserver extends BaseObserver<TopCashEntity> {

        @Override
        public void onNext(TopCashEntity topCashEntity) {
            super.onNext(topCashEntity);
            loading = false;
            if (view != null) {
                view.onMoreBalanceLoaded(topCashEntity);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.showError(code, message);
            }
        }
    }

    class TopBindObserver extends BaseObserver<TopBindResp> {

        @Override
        public void onNext(TopBindResp topBindResp) {
            super.onNext(topBindResp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onPayInfoLoaded(topBindResp);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

    class ChargeOrderObserver extends BaseObserver<ChargeOrderBean> {

        @Override
        public void onNext(ChargeOrderBean chargeOrderBean) {
            super.onNext(chargeOrderBean);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.onSignSuccess(chargeOrderBean);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }
}

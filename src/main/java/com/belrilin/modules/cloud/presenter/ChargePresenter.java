/*
 * Connects a charge screen to CloudUseCase: loadAmount fetches the amount data and createCharge
 * submits an order built from caller-supplied parameters. Each call passes a new inner observer
 * that casts the raw result and forwards it to the view given to setView. The observers check the
 * view for null before touching it, so results that arrive after setView(null) are dropped.
 * dispose asks the use case to unsubscribe.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.interactor.ChargeView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.cloud.GetAmountResp;

import java.util.Map;

import javax.inject.Inject;

public class ChargePresenter extends Present {

    /**
     * Target for every result and error. createCharge calls it directly without a null check, so
     * setView must run before createCharge.
     */
    private ChargeView view;
    @Inject
    CloudUseCase useCase;


    @Inject
    public ChargePresenter() {

    }

    public void setView(ChargeView view) {
        this.view = view;
    }

    /**
     * This call has no loading guard and no spinner. A success goes to showAmount and a failure
     * goes to showError.
     */
    public void loadAmount() {
        useCase.loadAmount(new AmountObserver());
    }

    class AmountObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            // The raw observer receives Object, so the cast fixes the payload type; any other type
            // throws ClassCastException here.
            handleAmount((GetAmountResp) o);
        }

        public void handleAmount(GetAmountResp amountResp) {
            super.onNext(amountResp);
            if (view != null) {
                view.showAmount(amountResp);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (view != null) {
                view.showError(code, msg);
            }
        }
    }

    /**
     * The request starts only while the inherited loading flag is false. params reach
     * repository.payOrder unchanged through CloudUseCase.createCharge.
     */
    public void createCharge(Map<String, String> params) {
        if (!loading) {
            view.showLoading();
            useCase.createCharge(new ChargeObserver(), params);
        }
    }

    class ChargeObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleCharge((ChargeOrderBean) o);
        }

        public void handleCharge(ChargeOrderBean chargeOrderBean) {
            super.onNext(chargeOrderBean);
            // The flag is cleared before the view check, so it resets even when the view has been
            // detached.
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.showChargeOrder(chargeOrderBean);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                // A failure covers the screen with the network error view before reporting code
                // and msg; a later success removes the cover again.
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * The null check covers a presenter built with newInstance, whose useCase was never injected.
     */
    public void dispose() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

}

/*
 * Fetches one income detail record by id and reports it to FxIncomeDetailView through
 * IncomeDetailObserver. Unlike most presenters in this package it does not use the loading flag,
 * so each call starts its own request. On success the net error cover is hidden and the entity is
 * delivered; on error the cover and the message are shown, and the loading state is hidden on
 * error or in onComplete.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.belrilin.modules.fx.interactor.FxIncomeDetailView;
import com.belrilin.modules.fx.usecase.IncomeDetailUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class IncomeDetailPresenter extends Present {

    @Inject
    IncomeDetailUseCase useCase;
    private FxIncomeDetailView view;

    @Inject
    IncomeDetailPresenter() {

    }

    public void setView(FxIncomeDetailView view) {
        this.view = view;
    }

    public void loadIncomeDetail(String id) {
        view.showLoading();
        useCase.fetchIncomeDetail(new IncomeDetailObserver(), id);
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    private class IncomeDetailObserver extends BaseObserver<FxIncomeDetailEntity> {

        @Override
        public void onNext(FxIncomeDetailEntity fxIncomeDetailEntity) {
            // Success does not hide loading here; that is left to onComplete.
            super.onNext(fxIncomeDetailEntity);
            if (view != null) {
                view.hideNetErrorCover();
                view.onIncomeDetailLoaded(fxIncomeDetailEntity);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            if (view != null) {
                view.showNetErrorCover();
                view.showError(code, message);
                // The error path hides loading itself instead of leaving it to onComplete.
                view.hideLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (view != null) {
                view.hideLoading();
            }
        }
    }
}

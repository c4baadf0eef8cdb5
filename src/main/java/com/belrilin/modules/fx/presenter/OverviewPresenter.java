/*
 * Loads the overview data through FxIndexUseCase and passes it to FxOverviewView. OverviewObserver
 * either hides the net error cover and loading before calling onOverviewLoaded, or shows the cover
 * and the error. loadOverview has no loading guard, so each call starts another request, and
 * setView must come first because loadOverview calls the view directly.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.interactor.FxOverviewView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class OverviewPresenter extends Present {

    @Inject
    FxIndexUseCase useCase;
    private FxOverviewView view;

    @Inject
    public OverviewPresenter() {

    }

    public void setView(FxOverviewView view) {
        this.view = view;
    }

    public void loadOverview() {
        view.showLoading();
        useCase.fetchOverview(new OverviewObserver());
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class OverviewObserver extends BaseObserver<OverviewEntity> {

        @Override
        public void onNext(OverviewEntity overviewEntity) {
            super.onNext(overviewEntity);
            if (view != null) {
                view.hideNetErrorCover();
                // Loading is hidden before the data is delivered, so onOverviewLoaded runs with
                // the indicator already gone.
                view.hideLoading();
                view.onOverviewLoaded(overviewEntity);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

}

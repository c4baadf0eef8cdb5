/*
 * Fetches the day and month overview through the use case. On success the view shows the data and
 * hides the network error cover. On failure it shows the error and the cover. It checks no loading
 * flag, so each loadOverview call starts its own request, and nothing shows or hides a loading
 * indicator.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.interactor.OverviewView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * Fx模块Repository-> Presenter 2
 *
 */
public class OverviewPresenter2 extends Present {

    private OverviewView view;
    private FxIndexUseCase repository;


    @Inject
    public OverviewPresenter2(FxIndexUseCase repository) {
        this.repository = repository;
    }

    public void setView(OverviewView view) {
        this.view = view;
    }

    public void loadOverview() {
        repository.fetchDayMonthOverview(new BaseObserver<DayMonthOverViewEntity>() {

            @Override
            public void onNext(DayMonthOverViewEntity data) {
                handleResponse(data);
            }

            public void handleResponse(DayMonthOverViewEntity data) {
                super.onNext(data);
                // With no view set, the response is dropped, and the cover state stays as it was.
                if (view != null) {
                    view.onDayMonthOverviewLoaded(data);
                    view.hideNetErrorCover();
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                if (view != null) {
                    view.showError(code, msg);
                    view.showNetErrorCover();
                }
            }
        });
    }

    public void release() {
        if(repository !=null){
            repository.unsubscribe();
        }
    }
}

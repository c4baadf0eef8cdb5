package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.interactor.OverviewHistoryView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * 收益列表
 *
 */
public class OverviewHistoryPresenter extends Present {
    /**
     * May be null. The callbacks skip the view when it is unset.
     */
    private OverviewHistoryView view;
    private FxIndexUseCase repository;


    @Inject
    public OverviewHistoryPresenter(FxIndexUseCase repository) {
        this.repository = repository;
    }

    public void setView(OverviewHistoryView view) {
        this.view = view;
    }

    /**
     * type and date go to the repository as strings, unchanged. A call made while a request is
     * pending is dropped, so that history is not loaded unless the caller asks again. Call setView
     * first, because showLoading is called without a null check.
     */
    public void loadOverviewHistory(String type, String date) {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchDayMonthHistory(new BaseObserver<DayMonthOverViewHistoryEntity>() {
                @Override
                public void onNext(DayMonthOverViewHistoryEntity data) {
                    handleResponse(data);
                }

                public void handleResponse(DayMonthOverViewHistoryEntity data) {
                    super.onNext(data);
                    // The flag is reset before the view is used, so later pages can load even with
                    // no view attached.
                    loading = false;
                    if(view !=null){
                        view.onOverviewHistoryLoaded(data);
                        view.hideLoading();
                    }
                }

                @Override
                public void showError(int code, String msg) {
                    super.showError(code, msg);
                    loading = false;
                    if(view !=null){
                        view.showError(code, msg);
                        view.hideLoading();
                    }
                }
            }, type, date);
        }
    }


    public void release() {
        if(repository !=null){
            repository.unsubscribe();
        }
    }
}

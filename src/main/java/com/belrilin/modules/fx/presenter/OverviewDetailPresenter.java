/*
 * Loads the earnings detail and a config object through the use case and passes each result or
 * error to the view given by setView. Both load methods share the loading flag inherited from
 * Present. The flag is set before a request and cleared in that request's success or error
 * callback. While either request is pending, a call to either method is dropped, not queued.
 * release asks the use case to unsubscribe.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.interactor.OverviewDetailView;
import com.belrilin.modules.fx.usecase.FxIndexUseCase;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * 收益详情
 */
public class OverviewDetailPresenter extends Present {

    private OverviewDetailView view;
    private FxIndexUseCase repository;


    @Inject
    public OverviewDetailPresenter(FxIndexUseCase repository) {
        this.repository = repository;
    }

    public void setView(OverviewDetailView view) {
        this.view = view;
    }

    /**
     * params is passed to the use case unchanged. Call setView first, because showLoading runs
     * here without a null check. The callbacks do check for null, so a view cleared later only
     * misses the result.
     */
    public void loadOverviewDetail(Map<String, String> params) {
        if (!loading) {
            loading = true;
            view.showLoading();
            repository.fetchDayMonthDetail(new BaseObserver<DayMonthOverViewDetailEntity>() {

                @Override
                public void onNext(DayMonthOverViewDetailEntity data) {
                    handleResponse(data);
                }

                public void handleResponse(DayMonthOverViewDetailEntity data) {
                    super.onNext(data);
                    // The flag is cleared before the view is touched, so even with a null view the
                    // presenter can load again.
                    loading = false;
                    if (view != null) {
                        view.hideLoading();
                        view.onOverviewDetailLoaded(data);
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

            }, params);
        }
    }


    /**
     * Shares the loading flag with loadOverviewDetail, so it returns without a request while a
     * detail load is pending. No loading indicator is shown. Neither callback checks view for
     * null, so the view must stay set until the response arrives.
     */
    public void loadConfig() {
        if (!loading) {
            loading = true;
            repository.fetchConfig(new BaseObserver<ConfigEntity>() {

                @Override
                public void onNext(ConfigEntity data) {
                    handleResponse(data);
                }

                public void handleResponse(ConfigEntity data) {
                    super.onNext(data);
                    loading = false;
                    view.onOverviewConfigLoaded(data);

                }

                @Override
                public void showError(int code, String msg) {
                    super.showError(code, msg);
                    loading = false;
                    view.showError(code, msg);
                }
            });
        }
    }

    public void release() {
        if(repository != null){
            repository.unsubscribe();
        }
    }
}

/*
 * Loads the cloud index data for an IndexView. loadIndex, gated on the inherited loading flag,
 * shows the loading indicator and calls CloudUseCase.loadInit. IndexInitObserver then clears the
 * flag, hides the indicator, and passes the data to showInitData or the error to showError.
 * setView must come before loadIndex, and release unsubscribes the use case when one was injected.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.interactor.IndexView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * presenter of cloud index.
 */
public class IndexPresenter extends Present {
    private IndexView view;
    @Inject
    CloudUseCase cloudService;

    @Inject
    public IndexPresenter() {

    }

    public void setView(IndexView view) {
        this.view = view;
    }

    /**
     * A second call while the first is still in flight returns at once without touching the view.
     */
    public void loadIndex() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadInit(new IndexInitObserver());
        }
    }

    public void release() {
        if (cloudService != null) {
            cloudService.unsubscribe();
        }
    }

    class IndexInitObserver extends BaseObserver<CloudInitEntity> {

        @Override
        public void onNext(CloudInitEntity data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showInitData(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }
}

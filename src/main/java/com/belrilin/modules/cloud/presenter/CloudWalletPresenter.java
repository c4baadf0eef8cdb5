/*
 * Fetches the wallet's bill records for a CloudWalletView through CloudUseCase.loadBill.
 * loadRecordList passes an empty string as the id and delivers the result to setRecordList, while
 * loadMoreRecordList passes the caller's lastId and delivers to setMoreRecordList. Both are gated
 * on the inherited loading flag, which both observers clear on success and on failure. Both call
 * the view without a null check, so setView must come first.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.interactor.CloudWalletView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.cloud.BillResp;

import javax.inject.Inject;

/**
 * presenter of cloud wallet
 */
public class CloudWalletPresenter extends Present {
    private CloudWalletView view;
    @Inject
    CloudUseCase cloudService;

    @Inject
    public CloudWalletPresenter() {

    }

    public void setView(CloudWalletView view) {
        this.view = view;
    }

    public void loadRecordList() {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadBill(new RecordObserver(), "");
        }
    }

    /**
     * Dropped, not queued, while loadRecordList or an earlier call is still running. lastId
     * reaches loadBill unchecked.
     */
    public void loadMoreRecordList(String lastId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            cloudService.loadBill(new MoreRecordObserver(), lastId);
        }
    }

    /**
     * Leaves view and loading unchanged. The null check covers a presenter built without
     * injection.
     */
    public void release() {
        if (cloudService != null) {
            cloudService.unsubscribe();
        }
    }

    /**
     * Only this observer toggles the net error cover. MoreRecordObserver reports failures through
     * showError alone.
     */
    class RecordObserver extends BaseObserver<BillResp> {

        @Override
        public void onNext(BillResp data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setRecordList(data);
            }
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            super.showError(errorCode, errorMsg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(errorCode, errorMsg);
            }
        }
    }

    class MoreRecordObserver extends BaseObserver<BillResp> {

        @Override
        public void onNext(BillResp data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setMoreRecordList(data);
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

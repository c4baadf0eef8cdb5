/*
 * Pages through bill records: loadFirstPage and loadRecords both call useCase.loadBill, differing
 * in the page marker and the observer. They share the inherited loading flag, so a second page
 * request made while one is pending is ignored. The first page goes to showBillList and toggles
 * the network error cover. Later pages go to showMoreBillList, and their failures only report the
 * error, so the list already shown stays visible.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.interactor.CloudRecordView;
import com.belrilin.modules.cloud.service.CloudUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.cloud.BillResp;

import javax.inject.Inject;

public class CloudRecordPresenter extends Present {

    private CloudRecordView view;
    @Inject
    CloudUseCase useCase;


    @Inject
    public CloudRecordPresenter() {

    }

    public void setView(CloudRecordView view) {
        this.view = view;
    }

    public void loadFirstPage() {

        // If loading is still true, for example after a loadRecords call that has not returned,
        // this call does nothing.
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadBill(new FirstPageObserver(), "");
        }
    }

    /**
     * msgIdx passes unchanged to repository.getBills.
     */
    public void loadRecords(String msgIdx) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.loadBill(new NextPageObserver(), msgIdx);
        }
    }

    class NextPageObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleNextPage((BillResp) o);
        }

        public void handleNextPage(BillResp billResp) {
            super.onNext(billResp);
            // The flag is cleared before the view check so paging can continue even when the view
            // was detached meanwhile.
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showMoreBillList(billResp);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    class FirstPageObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleFirstPage((BillResp) o);
        }

        public void handleFirstPage(BillResp billResp) {
            super.onNext(billResp);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.showBillList(billResp);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (view != null) {
                // A failed first page covers the screen, and the next successful first page
                // removes the cover.
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    /**
     * The null check covers a presenter that was constructed without injection.
     */
    public void dispose() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }
}

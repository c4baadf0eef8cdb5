/*
 * Loads a paged detail list for one category: loadList fetches the first page and loadMoreList the
 * page after a given item id, both through the use case's fetchLimitDetails. The inherited loading
 * flag blocks a second request until an observer callback clears it, so a load-more asked for
 * during a first load is dropped rather than queued. The view must be set before loadList, which
 * calls showLoading without a null check.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.interactor.LimitListView;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class LimitListPresenter extends Present {
    private LimitListView limitListView;
    private CouponUseCase limitModel;

    @Inject
    public LimitListPresenter(CouponUseCase lm) {
        this.limitModel = lm;
    }

    public void setLimitListView(LimitListView limitListView) {
        this.limitListView = limitListView;
    }

    public void loadList(int category_id) {
        if (!loading) {
            loading = true;
            limitListView.showLoading();
            // The first page sends an empty string where loadMoreList sends last_id, so no
            // previous item id goes to the use case.
            limitModel.fetchLimitDetails(new LimitListObserver(), category_id, "");
        }
    }


    public void loadMoreList(int category_id, String last_id) {
        if (!loading) {
            loading = true;
            limitModel.fetchLimitDetails(new LimitListMoreObserver(), category_id, last_id);
        }
    }


    public void release() {
        if (limitModel != null) {
            limitModel.unsubscribe();
        }
    }

    class LimitListObserver extends BaseObserver<LimitDetailListEntity> {

        @Override
        public void onNext(LimitDetailListEntity t) {
            super.onNext(t);
            loading = false;
            if (limitListView != null) {
                limitListView.hideLoading();
                limitListView.setListData(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (limitListView != null) {
                limitListView.hideLoading();
                limitListView.showError(code, msg);
            }
        }
    }

    /**
     * Load-more replies never touch the loading indicator or the error cover, matching
     * loadMoreList, which shows no spinner; a failed page leaves the list as it was and only
     * reports the error.
     */
    class LimitListMoreObserver extends BaseObserver<LimitDetailListEntity> {

        @Override
        public void onNext(LimitDetailListEntity t) {
            super.onNext(t);
            loading = false;
            if (limitListView != null) {
                limitListView.setMoreListData(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            loading = false;
            if (limitListView != null) {
                limitListView.showError(code, msg);
            }
        }
    }
}

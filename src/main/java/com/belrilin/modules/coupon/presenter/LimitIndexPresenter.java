/*
 * Fetches the limit categories for an index screen: loadLimitIndex passes a LimitIndexObserver to
 * the use case, which on success clears the error cover and sets the categories, and on failure
 * shows the cover and the error. The use case arrives through the constructor, so it is set from
 * creation on. There is no loading flag or spinner, so repeated calls each start a request;
 * release unsubscribes the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.interactor.LimitIndexView;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class LimitIndexPresenter extends Present {
    private LimitIndexView limitIndexView;
    private CouponUseCase limitModel;

    @Inject
    public LimitIndexPresenter(CouponUseCase lm) {
        this.limitModel = lm;
    }

    public void setLimitIndexView(LimitIndexView limitIndexView) {
        this.limitIndexView = limitIndexView;
    }

    public void loadLimitIndex() {
        limitModel.fetchLimitCategories(new LimitIndexObserver());
    }

    public void release() {
        if (limitModel != null) {
            limitModel.unsubscribe();
        }
    }


    class LimitIndexObserver extends BaseObserver<LimitCategoryEntity> {

        @Override
        public void onNext(LimitCategoryEntity t) {
            super.onNext(t);
            if (limitIndexView != null) {
                limitIndexView.hideNetErrorCover();
                limitIndexView.setCategory(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (limitIndexView != null) {
                limitIndexView.showNetErrorCover();
                limitIndexView.showError(code, msg);
            }
        }
    }

}

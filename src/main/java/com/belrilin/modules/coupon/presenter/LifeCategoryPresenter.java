/*
 * Loads the category list for one screen: loadLifeCategories shows the loading state and asks the
 * use case to fetch, and LifeCategoryObserver turns the reply into either the category data or the
 * error cover. Unlike the paged presenters there is no loading flag here, so each call starts
 * another request. The view must be set before loading because the first step calls it without a
 * null check; release unsubscribes the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.belrilin.modules.coupon.interactor.LifeCategoryView;
import com.belrilin.modules.coupon.usecase.LifeCategoryUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class LifeCategoryPresenter extends Present {

    private LifeCategoryView lifeCategoryView;
    @Inject
    LifeCategoryUseCase lifeCategoryModel;

    @Inject
    public LifeCategoryPresenter() {

    }

    public void setLifeCategoryView(LifeCategoryView lifeCategoryView) {
        this.lifeCategoryView = lifeCategoryView;
    }

    public void loadLifeCategories() {
        lifeCategoryView.showLoading();
        lifeCategoryModel.fetchLifeCategories(new LifeCategoryObserver());
    }

    public void release() {
        if (lifeCategoryModel != null) {
            lifeCategoryModel.unsubscribe();
        }
    }

    /**
     * Both callbacks hide the loading indicator that loadLifeCategories showed.
     */
    class LifeCategoryObserver extends BaseObserver<LifeCategoryResp> {
        @Override
        public void onNext(LifeCategoryResp t) {
            super.onNext(t);
            if (lifeCategoryView != null) {
                lifeCategoryView.hideNetErrorCover();
                lifeCategoryView.hideLoading();
                lifeCategoryView.setCategory(t);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            if (lifeCategoryView != null) {
                lifeCategoryView.showNetErrorCover();
                lifeCategoryView.hideLoading();
                lifeCategoryView.showError(code, msg);
            }
        }
    }

}

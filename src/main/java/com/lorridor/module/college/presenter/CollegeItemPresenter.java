/*
 * Loads the categories of a group for its view and shows a loading indicator during the request.
 * When the request ends, it hides the indicator and shows or hides the network error cover before
 * passing on the result or the error.
 */
package com.lorridor.module.college.presenter;

import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.module.college.bean.CollegeCategoryResp;
import com.lorridor.module.college.contract.CollegeItemContract;

public class CollegeItemPresenter extends BasePresent<CollegeItemContract.Model, CollegeItemContract.View> implements CollegeItemContract.Presenter {

    public CollegeItemPresenter(CollegeItemContract.View view, CollegeItemContract.Model model) {
        super(model, view);
    }

    @Override
    public void loadCategories(String groupId) {
        // The loading indicator is shown only for an accepted request; a call made while one is
        // active returns without touching the view.
        if (!active) {
            view.showLoading();
            active = true;
        } else {
            return;
        }
        subscribe(model.getCategories(groupId), new BaseObserver<CollegeCategoryResp>() {
            @Override
            public void onNext(CollegeCategoryResp resp) {
                super.onNext(resp);
                view.hideLoading();
                view.hideNetErrorCover();
                // active is reset after the cover is hidden but before onCategoriesLoaded, so the
                // view may start another request from that callback.
                CollegeItemPresenter.this.active = false;
                view.onCategoriesLoaded(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                view.hideLoading();
                CollegeItemPresenter.this.active = false;
                view.showNetErrorCover();
                view.showError(errorCode, msg);
            }
        });
    }
}

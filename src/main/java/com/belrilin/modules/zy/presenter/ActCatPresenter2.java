/*
 * Loads the activity category list through the contract's model and hands the result to the view.
 * loadCategories shows the loading state and subscribes an observer to the model's observable. On
 * success the observer clears the net error cover and passes the categories on; on failure it
 * raises the cover and shows the error. There is no loading flag here, so each repeated call
 * starts its own request.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.contract.ActCatContract;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class ActCatPresenter2 extends BasePresent<ActCatContract.Model, ActCatContract.View> implements ActCatContract.Present {

    public ActCatPresenter2(ActCatContract.Model model, ActCatContract.View view) {
        super(model, view);
    }

    @Override
    public void loadCategories() {
        view.showLoading();
        subscribe(model.getActivityCategories(), new BaseObserver<ZyActivityCategotyEntity>() {
            @Override
            public void onNext(ZyActivityCategotyEntity catResultBean) {
                super.onNext(catResultBean);
                view.hideNetErrorCover();
                view.hideLoading();
                view.showCategories(catResultBean);

            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        });
    }
}

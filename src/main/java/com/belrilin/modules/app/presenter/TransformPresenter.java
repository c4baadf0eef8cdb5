/*
 * Sends a code to the model's transform call and shows the TransformResultEntity it returns, with
 * the inherited active flag guarding against overlapping calls. The observer hides the spinner on
 * both paths and reports either the result or the error, with no error cover. View calls have no
 * null checks, so the view given to the constructor must be non-null.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.contract.TransformContract;
import com.belrilin.modules.app.entity.TransformResultEntity;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class TransformPresenter extends BasePresent<TransformContract.Model, TransformContract.View> implements TransformContract.Presenter {

    public TransformPresenter(TransformContract.Model model, TransformContract.View view) {
        super(model, view);
    }

    @Override
    public void transform(String code) {
        // The inherited active flag drops repeat calls until onNext or showError clears it.
        if (!active) {
            active = true;
            view.showLoading();
            subscribe(model.transform(code), new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    // Casts to TransformResultEntity, so another reply type throws before active
                    // is cleared and later transform calls are dropped.
                    handleResult((TransformResultEntity) o);
                }

                public void handleResult(TransformResultEntity entity) {
                    super.onNext(entity);
                    active = false;
                    view.hideLoading();
                    view.showTransformResult(entity);
                }

                @Override
                public void showError(int errno, String error) {
                    super.showError(errno, error);
                    view.showError(errno, error);
                    active = false;
                    view.hideLoading();
                }
            });
        }
    }
}

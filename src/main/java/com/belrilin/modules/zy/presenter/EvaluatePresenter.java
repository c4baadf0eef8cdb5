/*
 * Submits an evaluation through the contract model and reports back to the view. The inherited
 * active flag blocks a second submit while one is running. Success clears the flag and closes the
 * page; an error clears it and shows the message. Model and view reach BasePresent through the
 * constructor.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.contract.EvaluateContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class EvaluatePresenter extends BasePresent<EvaluateContract.Model, EvaluateContract.View> implements EvaluateContract.Presenter {
    public EvaluatePresenter(EvaluateContract.Model model, EvaluateContract.View view) {
        super(model, view);
    }

    @Override
    public void submitEvaluate(String oid, float level, String content) {
        // Drops repeated taps while a submission is pending, so the same evaluation is not sent
        // twice.
        if (!active) {
            active = true;
            subscribe(model.submitEvaluate(oid, level, content), new BaseObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    active = false;
                    view.closePage();
                }

                @Override
                public void showError(int code, String message) {
                    super.showError(code, message);
                    active = false;
                    view.showError(code, message);
                }
            });
        }
    }
}

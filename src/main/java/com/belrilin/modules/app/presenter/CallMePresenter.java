/*
 * Presents a call-me screen through a model/view contract. loadCategories fetches categories for
 * the banners, loadCallMe fetches the current call-me data, and submitCallMe sends a phone number,
 * category and order id, then opens the call state with the reply. Each request goes through the
 * inherited subscribe with an observer that updates the view on success and, on failure, shows the
 * error and the network error cover. loadCallMe and submitCallMe share the inherited active flag,
 * while loadCategories is unguarded and shows no spinner. No view call is null-checked, so the
 * constructor's view must stay non-null.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.contract.CallMeContract;
import com.belrilin.modules.app.entity.CallMeEntity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class CallMePresenter extends BasePresent<CallMeContract.Model, CallMeContract.View> implements CallMeContract.Presenter {
    public CallMePresenter(CallMeContract.Model model, CallMeContract.View view) {
        super(model, view);
    }

    @Override
    public void loadCategories() {
        // A failure here still covers the screen with the network error cover, even though this
        // call shows no spinner.
        subscribe(model.getCategories(), new BaseObserver() {
            @Override
            public void onNext(Object o) {
                handleCategories((SuningCategoryEntity)o);
            }

            public void handleCategories(SuningCategoryEntity entries) {
                super.onNext(entries);
                view.hideNetErrorCover();
                view.showBanners(entries);
            }

            @Override
            public void showError(int errno, String error) {
                super.showError(errno, error);
                view.showError(errno,error);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void loadCallMe() {
        // Checked before the spinner is shown, so a dropped call leaves the view unchanged.
        if (!active) {
            view.showLoading();
            active = true;
            subscribe(model.getCallMe(), new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleCallMe((CallMeEntity)o);
                }

                public void handleCallMe(CallMeEntity entries) {
                    super.onNext(entries);
                    active = false;
                    view.hideLoading();
                    view.hideNetErrorCover();
                    view.showCallInfo(entries);
                }

                @Override
                public void showError(int errno, String error) {
                    super.showError(errno, error);
                    // Cleared on both paths, so the next loadCallMe or submitCallMe can run after
                    // an error.
                    active = false;
                    view.hideLoading();
                    view.showError(errno,error);
                    view.showNetErrorCover();

                }
            });
        }
    }

    @Override
    public void submitCallMe(String cellPhone, String suningCategory, String orderId) {
        if (!active) {
            view.showLoading();
            active = true;
            // The three arguments go to the model unchanged, with no validation here.
            subscribe(model.queryCallMe(cellPhone, suningCategory, orderId), new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleSubmitResult((CallMeEntity)o);
                }

                public void handleSubmitResult(CallMeEntity entity) {
                    super.onNext(entity);
                    active = false;
                    view.hideLoading();
                    view.hideNetErrorCover();
                    view.openCallState(entity);
                }

                @Override
                public void showError(int errno, String error) {
                    super.showError(errno, error);
                    active = false;
                    view.hideLoading();
                    view.showError(errno,error);
                    view.showNetErrorCover();
                }
            });
        }
    }
}

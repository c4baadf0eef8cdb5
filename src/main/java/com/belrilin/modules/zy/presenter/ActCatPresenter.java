/*
 * Shows activity categories for a given URL. loadActCat shows the loading state and asks the use
 * case for categories, and the observer hides loading before showing the data or the error. There
 * is no in-flight guard, so each call starts another request. release unsubscribes the use case.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.interactor.ZyActCatView;
import com.belrilin.modules.zy.interactor2.IndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

/**
 * Loads activity categories from one base URL. useCase arrives through the constructor and stays
 * private.
 */
public class ActCatPresenter extends Present {

    private IndexUseCase useCase;
    private ZyActCatView view;

    @Inject
    public ActCatPresenter(IndexUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(ZyActCatView view) {
        this.view = view;
    }

    public void loadActCat(String url) {

        // Not null-checked, unlike the callbacks below, so setView must run before loadActCat.
        view.showLoading();
        useCase.fetchActivityCategories(new BaseObserver() {
            @Override
            public void onNext(Object o) {
                // The observer is raw, so the payload is cast to ZyActivityCategotyEntity.
                handleActivityCategories((ZyActivityCategotyEntity) o);
            }

            public void handleActivityCategories(ZyActivityCategotyEntity data) {
                super.onNext(data);
                if (view != null) {
                    view.hideLoading();
                    view.showActivityCategories(data);
                }
            }

            @Override
            public void showError(int code, String message) {
                super.showError(code, message);
                if (view != null) {
                    view.hideLoading();
                    view.showError(code, message);
                }
            }
        }, url);
    }

    public void release() {
        if (useCase != null) {
            // Uses unsubscribe here, where ActCatListPresenter uses disposeCurrent.
            useCase.unsubscribe();
        }
    }
}

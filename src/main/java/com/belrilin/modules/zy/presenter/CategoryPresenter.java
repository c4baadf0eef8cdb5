/*
 * Loads a category list into a ZyCategoryView. loadCategories shows loading and fetches categories
 * with a new CategoryObserver. On data the observer hides the error cover and loading and sets the
 * list; on error it shows the cover and the message. The use case is field-injected, and nothing
 * prevents concurrent loads.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.belrilin.modules.zy.interactor.ZyCategoryView;
import com.belrilin.modules.zy.interactor2.IndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class CategoryPresenter extends Present {
    /**
     * Null until CategoryPresenterMembersInjector runs, and loadCategories would throw before
     * then. release checks for this case.
     */
    @Inject
    IndexUseCase useCase;

    private ZyCategoryView view;

    @Inject
    public CategoryPresenter() {
    }

    public void setView(ZyCategoryView view) {
        this.view = view;

    }

    public void loadCategories(String url) {
        // The view must be set first, because only the callbacks check it for null.
        view.showLoading();
        useCase.fetchCategories(new CategoryObserver(), url);
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    /**
     * An inner, non-static class, so it reads the presenter's current view when the response
     * arrives.
     */
    class CategoryObserver extends BaseObserver {
        @Override
        public void onNext(Object o) {
            handleCategoryList((ZyCategoryBeanListEntity) o);
        }

        public void handleCategoryList(ZyCategoryBeanListEntity zyCategoryBeanListEntity) {
            super.onNext(zyCategoryBeanListEntity);
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setCategoryList(zyCategoryBeanListEntity);
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }
}

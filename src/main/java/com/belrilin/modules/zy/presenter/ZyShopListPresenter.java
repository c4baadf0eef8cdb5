/*
 * Drives a shop list view through FilterListUseCase, with a first-page path that replaces the list
 * and a next-page path that appends to it. Both share the inherited loading flag, so a call made
 * while either request is running returns without doing anything. Each observer casts the emitted
 * object to FilterListEntity and clears the flag when it finishes, on success or on error.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.interactor.ZyShopListView;
import com.belrilin.modules.zy.interactor2.FilterListUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class ZyShopListPresenter extends Present {

    @Inject
    FilterListUseCase useCase;
    private ZyShopListView view;

    @Inject
    public ZyShopListPresenter() {

    }

    public void setView(ZyShopListView view) {
        this.view = view;
    }

    /**
     * No loading indicator is shown and the view is not touched until the page arrives, and both
     * observers null-check view, so this path works even before setView.
     */
    public void loadNextPage(String url, String wp) {
        if (loading) {
            return;
        }
        loading = true;
        useCase.loadFilterList(new ZyShopListSilentObserver(), url, wp);
    }

    /**
     * Sends an empty page cursor and replaces the list. view is used here without a null check,
     * so setView must be called first.
     */
    public void loadFirstPage(String url) {
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        useCase.loadFilterList(new ZyShopListObserver(), url, "");
    }

    public void cancel() {
        useCase.unsubscribe();
    }

    class ZyShopListSilentObserver extends BaseObserver {
        @Override
        public void onNext(Object object) {
            onSilentSuccess((FilterListEntity) object);
        }

        public void onSilentSuccess(FilterListEntity result) {
            super.onNext(result);
            if (view != null) {
                view.addShopList(result);
            }
            // Cleared only after addShopList returns, so a load started from inside that callback
            // is dropped; the first-page observer clears the flag before its callbacks.
            loading = false;
        }

        @Override
        public void showError(int code, String msg) {
            // An error here leaves the loaded list on screen and does not show the network error
            // cover.
            super.showError(code, msg);
            if (view != null) {
                view.showError(code, msg);
            }
            loading = false;
        }
    }

    class ZyShopListObserver extends BaseObserver {
        @Override
        public void onNext(Object object) {
            onLoadSuccess((FilterListEntity) object);
        }

        public void onLoadSuccess(FilterListEntity result) {
            super.onNext(result);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setShopList(result);
                view.hideLoading();
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }
}

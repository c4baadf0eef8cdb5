/*
 * Drives a flash-sale list view through FlashSaleListUseCase along two paths that share the
 * inherited loading flag. loadList replaces the list and manages the loading indicator and the
 * network error cover. loadListSilently appends results and touches only the error display. Either
 * call is dropped while a request is in flight, and whichever observer finishes clears the flag.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.belrilin.modules.zy.interactor.ZySeckillListView;
import com.belrilin.modules.zy.interactor2.FlashSaleListUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class ZySeckillListPresenter extends Present {
    
    @Inject
    FlashSaleListUseCase useCase;
    private ZySeckillListView view;

    @Inject
    public ZySeckillListPresenter() {

    }

    public void setView(ZySeckillListView view) {
        this.view = view;
    }

    public void loadList(String url, Map<String, Object> params,boolean isLoading) {
        if (loading) {
            return;
        }
        if (isLoading) {
            // Only this step reads view without a null check; when isLoading is false the
            // indicator is never shown, yet the observer still calls hideLoading.
            view.showLoading();
        }
        loading = true;
        useCase.search(new ZySeckillListObserver(), url, params);
    }

    public void loadListSilently(String url, Map<String, Object> params) {
        if (loading) {
            return;
        }
        loading = true;
        useCase.search(new ZySeckillListSilentObserver(), url, params);
    }

    public void cancel() {
        useCase.unsubscribe();
    }

    class ZySeckillListSilentObserver extends BaseObserver {
        @Override
        public void onNext(Object object) {
            // The cast assumes the use case emits a FlashSaleListEntity; any other type throws
            // ClassCastException.
            onSilentSuccess((FlashSaleListEntity) object);
        }

        public void onSilentSuccess(FlashSaleListEntity result) {
            super.onNext(result);
            // Cleared before the view callback, so a load started from inside addSeckillList is
            // accepted.
            loading = false;
            if (view != null) {
                view.addSeckillList(result);
            }
        }

        @Override
        public void showError(int code, String msg) {
            // BaseObserver's handling runs first; the silent path leaves the list and the error
            // cover as they are.
            super.showError(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, msg);
            }
        }
    }

    class ZySeckillListObserver extends BaseObserver {
        @Override
        public void onNext(Object object) {
            onLoadSuccess((FlashSaleListEntity) object);
        }

        public void onLoadSuccess(FlashSaleListEntity result) {
            super.onNext(result);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setSeckillList(result);
                view.hideLoading();
            }
        }

        @Override
        public void showError(int code, String msg) {
            super.showError(code, msg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showNetErrorCover();
                view.showError(code, msg);
            }
        }
    }
}

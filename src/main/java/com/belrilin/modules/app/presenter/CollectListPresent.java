/*
 * Drives a paged list of collected items. loadCollects fetches the first page with an empty
 * cursor, and loadMoreCollects fetches the page after lastId; both go through the injected use
 * case. A loading flag inherited from Present drops any call made while a request is in flight,
 * and each observer clears it when a result or an error arrives. Refresh results replace the
 * view's data and toggle the network error cover, while load-more results are appended and leave
 * the cover alone.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CollectListUseCase;
import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.interactor.CollectListView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class CollectListPresent extends Present {
    /**
     * Assigned by CollectListPresentMembersInjector.setDomain, which writes this package-private
     * field directly.
     */
    @Inject
    CollectListUseCase domain;

    private CollectListView view;

    @Inject
    public CollectListPresent() {
    }

    public void setView(CollectListView view) {
        this.view = view;
    }

    /**
     * setView must have been called first, since showLoading is invoked on the view without a null
     * check.
     */
    public void loadCollects(int pageSize) {
        if (loading) {
            return;
        }
        view.showLoading();
        loading = true;
        // The empty cursor selects the first page, and CollectRefreshObserver routes the result to
        // setCollectDataView.
        domain.loadCollectList(new CollectRefreshObserver(), pageSize, "");
    }

    public void loadMoreCollects(int pageSize, String lastId) {
        if (loading) {
            return;
        }
        loading = true;
        domain.loadCollectList(new CollectMoreObserver(), pageSize, lastId);
    }

    public void unsubscribe() {
        domain.unsubscribe();
    }

    /**
     * The null checks skip the view if it was cleared with setView(null), but loading is still
     * reset so later loads are not blocked.
     */
    class CollectRefreshObserver extends BaseObserver<CollectListEntity> {

        @Override
        public void onNext(CollectListEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setCollectDataView(value);
                view.hideLoading();
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

    class CollectMoreObserver extends BaseObserver<CollectListEntity> {
        @Override
        public void onNext(CollectListEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.setMoreCollectDataView(value);
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

}

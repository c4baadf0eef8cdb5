/*
 * Loads a top list page by page. loadTopList fetches the first page with TopListObserver, which
 * replaces the list and hides the error cover. loadMoreTopList fetches later pages with
 * AddTopListObserver, which appends. Both share the inherited loading flag: a call made while it
 * is set is ignored, and each observer clears it on data or error.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.interactor.ZyTopListView;
import com.belrilin.modules.zy.interactor2.IndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class TopListPresenter extends Present {
    /**
     * Null until TopListPresenterMembersInjector runs, so the load methods would throw before
     * then. release checks for this case.
     */
    @Inject
    IndexUseCase useCase;

    private ZyTopListView view;

    @Inject
    public TopListPresenter() {
    }

    public void setView(ZyTopListView view) {
        this.view = view;
    }

    public void loadTopList(String cid, String url) {
        // Skips the call while a page is in flight. A dropped call is not retried later.
        if (!loading) {
            loading = true;
            // Argument order is cid, page token, then base URL, which differs from
            // fetchActCatList. The first page uses an empty token.
            useCase.fetchTopList(new TopListObserver(), cid, "", url);
        }
    }

    public void loadMoreTopList(String cid, String nextPage, String url) {
        if (!loading) {
            loading = true;
            useCase.fetchTopList(new AddTopListObserver(), cid, nextPage, url);
        }
    }

    public void release() {
        // Does not reset loading.
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    /**
     * Inner classes read the presenter's current view and loading flag when the callback fires.
     */
    class TopListObserver extends BaseObserver {
        @Override
        public void onNext(Object o) {
            handleTopList((TopListEntity) o);
        }

        public void handleTopList(TopListEntity zyTopListEntity) {
            super.onNext(zyTopListEntity);
            loading = false;
            if (view != null) {
                // Clears any cover left by an earlier failed first load.
                view.hideNetErrorCover();
                view.setTopList(zyTopListEntity);
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            loading = false;
            if (view != null) {
                // Only a failed first page shows the cover. AddTopListObserver shows just the
                // message, so rows already on screen stay visible.
                view.showNetErrorCover();
                view.showError(code, message);
            }
        }
    }

    class AddTopListObserver extends BaseObserver {
        @Override
        public void onNext(Object o) {
            handleMoreTopList((TopListEntity) o);
        }

        public void handleMoreTopList(TopListEntity zyTopListEntity) {
            super.onNext(zyTopListEntity);
            loading = false;
            if (view != null) {
                view.addTopList(zyTopListEntity);
            }
        }

        @Override
        public void showError(int code, String message) {
            super.showError(code, message);
            loading = false;
            if (view != null) {
                view.showError(code, message);
            }
        }
    }
}

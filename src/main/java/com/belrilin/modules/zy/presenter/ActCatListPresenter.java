/*
 * Loads an activity category list in pages. loadActCatList fetches the first page with an empty
 * page token and replaces the view's list. loadMoreActCatList sends a page token and appends
 * through addActList. Both share the inherited loading flag: a call made while it is set is
 * dropped, and each observer clears it on data or error.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.interactor.ZyActCatListView;
import com.belrilin.modules.zy.interactor2.IndexUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class ActCatListPresenter extends Present {

    private IndexUseCase useCase;
    private ZyActCatListView view;

    @Inject
    public ActCatListPresenter(IndexUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(ZyActCatListView view) {
        this.view = view;
    }

    public void loadActCatList(String url, String cid) {
        // Guards against overlapping requests, for example a second scroll event before the first
        // page returns. The call is ignored rather than queued.
        if (!loading) {
            loading = true;
            useCase.fetchActCatList(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    // The observer is raw, so the payload arrives as Object and is cast. A payload
                    // of a different type throws a ClassCastException.
                    handleActCatList((ActCatListEntity)o);
                }

                public void handleActCatList(ActCatListEntity data) {
                    super.onNext(data);
                    // Cleared even when view is null, so a detached view does not block later
                    // loads.
                    loading = false;
                    if (view != null) {
                        view.setActList(data);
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
            }, url, cid, "");
        }
    }

    public void loadMoreActCatList(String url, String cid, String nextPage) {
        if (!loading) {
            loading = true;
            useCase.fetchActCatList(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleActCatList((ActCatListEntity)o);
                }

                public void handleActCatList(ActCatListEntity data) {
                    super.onNext(data);
                    loading = false;
                    if (view != null) {
                        // Adds the page to the current list instead of replacing it as setActList
                        // does.
                        view.addActList(data);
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
            }, url, cid, nextPage);
        }
    }

    public void dispose() {
        // Leaves the loading flag as it is. Use cancel when later loads must be able to start.
        if (useCase != null) {
            useCase.disposeCurrent();
        }
    }

    /**
     * Drops the request in flight (its answer would belong to the previous category) and lets the
     * next load start.
     */
    public void cancel() {
        if (useCase != null) {
            useCase.disposeCurrent();
        }
        loading = false;
    }
}

/*
 * Runs searches for the search result screen through SearchResultUseCase. loadSearch starts a
 * fresh search with a loading indicator, and SearchObserver replaces the results. loadSearchMore
 * fetches further results, which SearchMoreObserver appends. Both requests make the same use case
 * call and differ only in the observer. They share the loading flag from Present, so only one
 * search runs at a time, and each observer clears the flag after updating the view.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor.ZySearchResultView;
import com.belrilin.modules.zy.interactor2.SearchResultUseCase;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class SearchResultPresenter extends Present {

    @Inject
    SearchResultUseCase interactor;
    private ZySearchResultView view;

    @Inject
    public SearchResultPresenter() {

    }

    public void setView(ZySearchResultView view) {

        this.view = view;
    }

    /**
     * Which results come back depends only on the map the caller builds; nothing is added to it
     * here.
     */
    public void loadSearchMore(String url, Map<String, String> map) {

        if (!loading) {
            loading = true;
            interactor.search(new SearchMoreObserver(), url, map);
        }
    }

    public void loadSearch(String url, Map<String, String> map) {

        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.search(new SearchObserver(), url, map);
        }
    }

    /**
     * Uses interactor without a null check, so injection must have happened before release is
     * called.
     */
    public void release() {

        interactor.unsubscribe();
    }

    class SearchObserver extends BaseObserver<IndexItemBean> {

        @Override
        public void onNext(IndexItemBean searchBean) {
            super.onNext(searchBean);

            if (view != null) {
                view.hideNetErrorCover();
                view.setSearchData(searchBean);
                view.hideLoading();
            }
            // Cleared after the view callbacks. A search started from inside setSearchData would
            // therefore be dropped, because the flag is still true at that point.
            loading = false;
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(rcode, msg);
            }
            loading = false;
        }
    }

    class SearchMoreObserver extends BaseObserver<IndexItemBean> {

        @Override
        public void onNext(IndexItemBean searchBean) {
            super.onNext(searchBean);

            if (view != null) {
                view.addSearchData(searchBean);
            }
            loading = false;
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            if (view != null) {
                view.showError(rcode, msg);
            }
            loading = false;
        }
    }
}

/*
 * Pages through a shop list filtered by keyword using FilterUseCase. loadShopList asks for the
 * start of the list with an empty cursor and a loading indicator, and ShopListObserver replaces
 * the list or shows the error cover. loadShopMore passes the caller's cursor, and ShopMoreObserver
 * appends the results. The loading flag from Present allows one request at a time, and every
 * observer path clears it.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.interactor.ZyShopListView;
import com.belrilin.modules.zy.interactor2.FilterUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class ShopListPresenter extends Present {

    @Inject
    FilterUseCase interactor;
    private ZyShopListView view;

    @Inject
    public ShopListPresenter() {

    }

    public void setView(ZyShopListView view) {

        this.view = view;
    }

    public void loadShopMore(String url, String keyword, String cursor) {

        if (!loading) {
            loading = true;
            interactor.fetchFilterList(new ShopMoreObserver(), url, keyword, cursor);
        }
    }

    /**
     * setView must be called first, because showLoading here has no null check.
     */
    public void loadShopList(String url, String keyword) {

        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.fetchFilterList(new ShopListObserver(), url, keyword, "");
        }
    }

    /**
     * Needs the injected interactor, since there is no null check here.
     */
    public void release() {

        interactor.unsubscribe();
    }

    class ShopListObserver extends BaseObserver<FilterListEntity> {

        @Override
        public void onNext(FilterListEntity filterListEntity) {
            super.onNext(filterListEntity);

            // Cleared first, so the flag is reset even when no view is attached.
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setShopList(filterListEntity);
                view.hideLoading();
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(rcode, msg);
            }
        }
    }

    class ShopMoreObserver extends BaseObserver<FilterListEntity> {

        @Override
        public void onNext(FilterListEntity filterListEntity) {
            super.onNext(filterListEntity);

            if (view != null) {
                view.addShopList(filterListEntity);
            }
            // Cleared after addShopList, so a loadShopMore started from inside that callback is
            // ignored.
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

package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.VipShopUseCase;
import com.belrilin.modules.app.entity.VipShopEntity;
import com.belrilin.modules.app.interactor.VipShopView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class VipShopPresenter extends Present {

    @Inject
    VipShopUseCase interactor;
    private VipShopView view;

    @Inject
    public VipShopPresenter() {

    }

    public void setView(VipShopView view) {
        this.view = view;
    }

    /**
     * dialogShow only decides whether the spinner appears; LoadObserver calls hideLoading either
     * way. The plain list is requested with an empty keyword, through the same call searchVipShop
     * makes.
     */
    public void loadVipShop(int page, boolean dialogShow) {
        if (!loading) {
            loading = true;
            if (dialogShow) {
                view.showLoading();
            }
            interactor.getVipShops(new VipShopPresenter.LoadObserver(), "", page);
        }
    }

    public void searchVipShop(String keyword, int page) {
        // Shares the loading flag with loadVipShop, so a search is dropped while a list load is in
        // flight, and the other way round. No spinner is shown here.
        if (!loading) {
            loading = true;
            interactor.getVipShops(new SearchObserver(), keyword, page);
        }
    }

    public void release() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * Results go to showMoreVipShops, not showVipShopList, and errors do not show the net error
     * cover, unlike LoadObserver.
     */
    class SearchObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleSearchResult((VipShopEntity) o);
        }

        public void handleSearchResult(VipShopEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.showMoreVipShops(entity);
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            loading = false;
            if (view != null) {
                view.showError(errno, error);
            }
        }
    }

    class LoadObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleLoadResult((VipShopEntity) o);
        }

        public void handleLoadResult(VipShopEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.showVipShopList(entity);
            }
        }

        @Override
        public void showError(int errno, String error) {
            super.showError(errno, error);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(errno, error);
            }
        }
    }

}

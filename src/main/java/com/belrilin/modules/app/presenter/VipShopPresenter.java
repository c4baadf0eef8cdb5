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
     * way. The first page is requested with an empty cursor, through the same call loadMoreVipShop
     * makes.
     */
    public void loadVipShop(int type, boolean dialogShow) {
        if (!loading) {
            loading = true;
            if (dialogShow) {
                view.showLoading();
            }
            interactor.getVipShops(new VipShopPresenter.LoadObserver(), "", type);
        }
    }

    public void loadMoreVipShop(String wp, int type) {
        // Shares the loading flag with loadVipShop, so a next page is dropped while a list load is
        // in flight, and the other way round. No spinner is shown here.
        if (!loading) {
            loading = true;
            interactor.getVipShops(new MoreObserver(), wp, type);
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
    class MoreObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleMoreResult((VipShopEntity) o);
        }

        public void handleMoreResult(VipShopEntity entity) {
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

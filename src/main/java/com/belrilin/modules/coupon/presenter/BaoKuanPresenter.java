/*
 * Drives a BaoKuanView from CouponUseCase by loading an item detail, sending a praise action,
 * fetching a pop list in two ways and fetching zone share data. Each call creates its own
 * observer, which forwards success to the matching view method. Only loadZoneShare is guarded by
 * the inherited loading flag, so detail, praise and pop list requests can overlap. The detail and
 * zone share calls show the loading indicator up front, and their observers hide it on both
 * outcomes. release unsubscribes the shared use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.belrilin.modules.coupon.interactor.BaoKuanView;
import com.belrilin.modules.coupon.usecase.CouponUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class BaoKuanPresenter extends Present {

    @Inject
    CouponUseCase useCase;

    private BaoKuanView view;

    @Inject
    public BaoKuanPresenter() {
    }

    public void setView(BaoKuanView couponView) {
        this.view = couponView;
    }

    /**
     * showLoading runs before the request, and BaoKuanDetailObserver undoes it on both success and
     * error.
     */
    public void loadDetail(String itemId, String id, String goodSource) {
        view.showLoading();
        useCase.fetchDetail(new BaoKuanDetailObserver(), itemId, id, goodSource);
    }

    /**
     * Praise shows no loading indicator, and on success it only tells the view to showEmpty.
     */
    public void praise(String itemId, String id, String goodSource) {
        useCase.praiseItem(new BaoKuanActionObserver(), itemId, id, goodSource);
    }

    /**
     * loadPopList and loadSecondPopList call the same use case method and differ only in their
     * observer: the first routes results to setPopList, the second to setMorePopList.
     */
    public void loadPopList() {
        useCase.fetchPopList(new BaoKuanPopListRefreshObserver());
    }

    public void loadSecondPopList() {
        useCase.fetchPopList(new BaoKuanPopListObserver());
    }

    /**
     * Repeated calls while a share fetch is pending are ignored, and the observer clears loading
     * in both outcomes.
     */
    public void loadZoneShare(String itemId, String goodSource) {
        if (!loading) {
            loading = true;
            view.showLoading();
            useCase.fetchZoneShare(new BaoKuanZoneShareObserver(), itemId, goodSource);
        }
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
        }
    }

    class BaoKuanPopListObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleSecondPopList((PopListEntity) data);
        }

        public void handleSecondPopList(PopListEntity data) {
            super.onNext(data);
            if (view != null) {
                view.setMorePopList(data);
            }
        }

        /**
         * The error goes only to BaseObserver, so the view gets no callback for a failed pop list;
         * the refresh observer below behaves the same way.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
        }
    }

    class BaoKuanPopListRefreshObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handlePopList((PopListEntity) data);
        }

        public void handlePopList(PopListEntity data) {
            super.onNext(data);
            if (view != null) {
                view.setPopList(data);
            }
        }

        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
        }
    }

    class BaoKuanDetailObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleDetail((BaoKuanDetailEntity) data);
        }

        public void handleDetail(BaoKuanDetailEntity data) {
            super.onNext(data);
            if (view != null) {
                view.hideLoading();
                view.setDetail(data);
            }
        }

        /**
         * A detail failure reaches the view through both showDetailError and showError, after the
         * loading indicator is hidden.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            if (view != null) {
                view.hideLoading();
                view.showDetailError(errCode, errMsg);
                view.showError(errCode, errMsg);
            }
        }
    }

    /**
     * The response is only passed to the base observer; reaching onNext is what triggers
     * showEmpty.
     */
    class BaoKuanActionObserver extends BaseObserver<Object> {
        @Override
        public void onNext(Object data) {
            super.onNext(data);
            if (view != null) {
                view.showEmpty();
            }
        }

        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            if (view != null) {
                view.showError(errCode, errMsg);
            }
        }
    }

    class BaoKuanZoneShareObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleZoneShare((ZoneShareEntity) data);
        }

        public void handleZoneShare(ZoneShareEntity data) {
            super.onNext(data);
            // The flag is cleared before the view null check, so a detached view cannot leave
            // loadZoneShare blocked.
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setShareData(data);
            }
        }

        /**
         * On failure setShareData receives null, so the view's setShareData must accept a null
         * argument as the failure case.
         */
        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setShareData(null);
            }
        }
    }
}

/*
 * Runs five kinds of request through the injected use case: a coupon list page, the categories,
 * share info, a coupon link and the next list page. Each result is forwarded to the view. All five
 * share the inherited loading flag, so only one can be in flight at a time, and a call made during
 * another is dropped rather than queued. Each observer clears the flag in both onNext and
 * showError before touching the view, and skips the view if it is null. Only the list refresh and
 * category observers toggle the network error cover.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.SuningUseCase;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.interactor.SuningCouponView;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class SuningCouponPresent extends Present {
    /**
     * Assigned by SuningCouponPresentMembersInjector.setDomain. It stays null on an instance from
     * SuningCouponPresentFactory.newInstance, which unsubscribe allows for.
     */
    @Inject
    SuningUseCase domain;

    private SuningCouponView view;

    @Inject
    public SuningCouponPresent() {
    }

    public void setView(SuningCouponView view) {
        this.view = view;
    }

    /**
     * The empty cursor requests the first page of cateId. When showLoading is true, setView must
     * have been called first because the view is used without a null check.
     */
    public void loadData(String cateId, boolean showLoading) {
        if (loading) {
            return;
        }
        loading = true;
        if (showLoading) {
            view.showLoading();
        }
        domain.getSuningList(new SuningListRefreshObserver(), cateId, "");
    }

    public void loadCategory(boolean showLoading) {
        if (loading) {
            return;
        }
        loading = true;
        if (showLoading) {
            view.showLoading();
        }
        domain.getCategories(new SuningCategoryObserver());
    }

    /**
     * Requests share info for one item in one shop and delivers it to setShareInfo. An error shows
     * a message but leaves the error cover unchanged.
     */
    public void loadShareInfo(String itemId, String shopId, boolean showLoading) {
        if (loading) {
            return;
        }
        loading = true;
        if (showLoading) {
            view.showLoading();
        }
        domain.getZoneShare(new SuningShareObserver(), itemId, shopId);
    }

    /**
     * No loading indicator is shown here, yet its observer calls hideLoading on both result and
     * error.
     */
    public void loadCouponLink(String itemId, String shopId) {
        if (loading) {
            return;
        }
        loading = true;
        domain.getCouponLink(new SuningCouponLinkObserver(), itemId, shopId);
    }

    /**
     * The use case takes cateId before the cursor, which is the reverse of this method's parameter
     * order. Results go to setMoreDataView, and errors only show a message, with no indicator or
     * cover change.
     */
    public void loadMore(String lastId, String cateId) {
        if (loading) {
            return;
        }
        loading = true;
        domain.getSuningList(new SuningListMoreObserver(), cateId, lastId);
    }

    /**
     * The null check covers an instance whose domain was never injected.
     */
    public void unsubscribe() {
        if (domain != null) {
            domain.unsubscribe();
        }
    }

    class SuningCategoryObserver extends BaseObserver<SuningCategoryEntity> {
        @Override
        public void onNext(SuningCategoryEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setCategoryAndBanners(value);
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

    class SuningShareObserver extends BaseObserver<ZoneShareEntity> {
        @Override
        public void onNext(ZoneShareEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setShareInfo(value);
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

    class SuningListRefreshObserver extends BaseObserver<SuningListEntity> {
        @Override
        public void onNext(SuningListEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setDataView(value);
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


    class SuningCouponLinkObserver extends BaseObserver<SuningCouponLinkEntity> {
        @Override
        public void onNext(SuningCouponLinkEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.setCouponLink(value);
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

    /**
     * Handles appended pages, so neither handler touches the loading indicator or the error cover.
     */
    class SuningListMoreObserver extends BaseObserver<SuningListEntity> {
        @Override
        public void onNext(SuningListEntity value) {
            super.onNext(value);
            loading = false;
            if (view != null) {
                view.setMoreDataView(value);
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

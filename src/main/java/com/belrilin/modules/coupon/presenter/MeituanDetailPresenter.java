/*
 * Requests share information for one item and shop: loadShare shows the loading state and calls
 * the use case's getShareInfo with an anonymous observer, which hides the loading state and passes
 * either the share data or the error to the view. The inherited loading flag turns repeated calls
 * into no-ops until the reply arrives.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.belrilin.modules.coupon.interactor.MeituanDetailView;
import com.belrilin.modules.coupon.usecase.MeituanUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class MeituanDetailPresenter extends Present {
    private MeituanDetailView meituanDetailView;
    private MeituanUseCase meituanModel;

    @Inject
    public MeituanDetailPresenter(MeituanUseCase mm) {
        this.meituanModel = mm;
    }

    public void setMeituanDetailView(MeituanDetailView meituanDetailView) {
        this.meituanDetailView = meituanDetailView;
    }

    public void loadShare(String id, String shopId) {
        if (!loading) {
            loading = true;
            meituanDetailView.showLoading();
            // Both callbacks clear loading before checking the view, so a view detached in the
            // meantime still leaves the presenter able to start the next request.
            meituanModel.getShareInfo(new BaseObserver<ShareResp>() {
                @Override
                public void onNext(ShareResp t) {
                    super.onNext(t);
                    loading = false;
                    if (meituanDetailView != null) {
                        meituanDetailView.hideLoading();
                        meituanDetailView.setShareInfo(t);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    loading = false;
                    if (meituanDetailView != null) {
                        meituanDetailView.hideLoading();
                        meituanDetailView.showError(code, msg);
                    }
                }
            }, id, shopId);
        }
    }
}

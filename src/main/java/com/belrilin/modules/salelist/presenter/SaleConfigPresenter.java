/*
 * Fetches the banner config for a type and forwards its slide banners to the view; loadConfig
 * subscribes to the model's Observable, and the observer reports failures through showError only,
 * with no error cover.
 */
package com.belrilin.modules.salelist.presenter;

import com.belrilin.modules.salelist.contract.SaleConfigContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CategoryConfigResp;

import io.reactivex.Observable;

public class SaleConfigPresenter extends BasePresent<SaleConfigContract.Model, SaleConfigContract.View>
        implements SaleConfigContract.Presenter {

    public SaleConfigPresenter(SaleConfigContract.Model model, SaleConfigContract.View view) {
        super(model, view);
    }

    @Override
    public void loadConfig(String type) {
        Observable<CategoryConfigResp> observable = model.fetchConfig(type);
        subscribe(observable, new BaseObserver() {
            @Override
            public void onNext(Object o) {
                handleResponse((CategoryConfigResp) o);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

                view.showError(code, msg);
            }

            public void handleResponse(CategoryConfigResp resp) {
                super.onNext(resp);

                // A null response becomes showBanners(null); a non-null response passes
                // getSlideBanners() through unchanged, so the view may still receive null or an
                // empty list.
                if (resp != null) {
                    view.showBanners(resp.getSlideBanners());
                } else {
                    view.showBanners(null);
                }
            }
        });
    }

}

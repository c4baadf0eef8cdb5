/*
 * Feeds a city picker: loadHotCities, loadCityList and loadAllCities each start an independent use
 * case request whose anonymous observer forwards the result to its own view setter (setHotCity,
 * setCityList, setMoreCityList) or reports the error. None of them touch the loading flag, the
 * loading indicator or the error cover, so the three requests can run at the same time and can
 * repeat. Each callback checks the view for null, the use case comes from the constructor, and
 * release unsubscribes it.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.interactor.MeituanLocationView;
import com.belrilin.modules.coupon.usecase.MeituanUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class MeituanLocationPresenter extends Present {
    private MeituanLocationView meituanLocationView;
    private MeituanUseCase meituanModel;

    @Inject
    public MeituanLocationPresenter(MeituanUseCase mm) {
        this.meituanModel = mm;
    }

    public void setMeituanLocationView(MeituanLocationView meituanLocationView) {
        this.meituanLocationView = meituanLocationView;
    }

    public void loadHotCities() {
        meituanModel.getHotCityList(new BaseObserver<HotCityResp>() {
            @Override
            public void onNext(HotCityResp t) {
                super.onNext(t);
                if (meituanLocationView != null) {
                    meituanLocationView.setHotCity(t);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (meituanLocationView != null) {
                    meituanLocationView.showError(code, msg);
                }
            }
        });
    }

    /**
     * cityName goes to searchCity unchanged; the results arrive through setCityList while
     * loadAllCities uses setMoreCityList, so a name search and the full list reach the view
     * through different setters.
     */
    public void loadCityList(String cityName) {
        meituanModel.searchCity(new BaseObserver<CityListResp>() {
            @Override
            public void onNext(CityListResp t) {
                super.onNext(t);
                if (meituanLocationView != null) {
                    meituanLocationView.setCityList(t);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (meituanLocationView != null) {
                    meituanLocationView.showError(code, msg);
                }
            }
        }, cityName);
    }

    /**
     * Same getCityList call that MeituanSearchPresenter.loadCities makes, but the result goes to
     * setMoreCityList.
     */
    public void loadAllCities() {
        meituanModel.getCityList(new BaseObserver<CityListResp>() {
            @Override
            public void onNext(CityListResp t) {
                super.onNext(t);
                if (meituanLocationView != null) {
                    meituanLocationView.setMoreCityList(t);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (meituanLocationView != null) {
                    meituanLocationView.showError(code, msg);
                }
            }
        });
    }

    public void release() {
        if (meituanModel != null) {
            meituanModel.unsubscribe();
        }
    }
}

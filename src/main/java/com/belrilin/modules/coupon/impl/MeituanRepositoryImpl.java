/*
 * Exposes city, category, merchant search, shop detail and share requests as RxJava Observables.
 * Unlike the other repositories in this package, it receives Retrofit through the constructor, so
 * an instance keeps the value it was built with and no members injector is involved. Every method
 * gets a MeituanService proxy through getService(), issues one request and maps the reply with
 * ResponseTransformers.extractData().
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.belrilin.modules.coupon.repository.MeituanRepository;
import com.belrilin.modules.coupon.services.MeituanService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MeituanRepositoryImpl implements MeituanRepository {
    /**
     * Private and set only in the constructor; nothing else in the class reassigns it.
     */
    private Retrofit retrofit;

    @Inject
    public MeituanRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<CityListResp> loadCityList() {
        return getService().fetchCityList()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<HotCityResp> loadHotCities() {
        return getService().fetchCityInfo()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CategoryResp> loadCategories(int cityId) {
        // cityId is a primitive int, so a value is always sent and can never be null.
        return getService().fetchCategory(cityId)
                .map(ResponseTransformers.extractData());
    }

    /**
     * Returns CityListResp like loadCityList, but the data comes from searchCity, with the
     * caller's keyword passed through unchanged.
     */
    @Override
    public Observable<CityListResp> loadCityListByName(String keyword) {
        return getService().searchCity(keyword)
                .map(ResponseTransformers.extractData());
    }

    /**
     * Unlike the coupon searches, the param map here is typed Map<String, Object>, so values of
     * any type are passed to fetchMerchantList.
     */
    @Override
    public Observable<MeituanListResp> loadSearchResults(Map<String, Object> params) {
        return getService().fetchMerchantList(params)
                .map(ResponseTransformers.extractData());
    }

    /**
     * fee is a String and is forwarded without parsing.
     */
    @Override
    public Observable<PageDetailResp> loadPageDetail(String id, String shopId, String fee) {
        return getService().fetchShopDetail(id, shopId, fee)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ShareResp> loadShare(String id, String shopId) {
        return getService().fetchShare(id, shopId)
                .map(ResponseTransformers.extractData());
    }

    private MeituanService getService() {
        return retrofit.create(MeituanService.class);
    }
}

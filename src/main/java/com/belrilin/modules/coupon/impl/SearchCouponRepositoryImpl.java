/*
 * Implements SearchCouponRepository by turning each call into a Retrofit request on
 * SearchCouponService and mapping each response with ResponseTransformers.extractData() to the
 * payload type. The Retrofit instance is field-injected, so SearchCouponRepositoryImplFactory or
 * the members injector must set it before any method runs.
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;
import com.belrilin.modules.coupon.services.SearchCouponService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SearchCouponRepositoryImpl implements SearchCouponRepository {

    @Inject
    public SearchCouponRepositoryImpl() {
    }

    /**
     * Package-private so the injector in this package can assign it directly; it is null until
     * then, and any method called earlier throws NullPointerException.
     */
    @Inject
    Retrofit retrofit;

    @Override
    public Observable<CouponItemResp> loadSearchCoupons(Map<String, String> params) {
        // retrofit.create builds a new service proxy on every call, and the returned Observable
        // sends nothing until it is subscribed.
        return retrofit.create(SearchCouponService.class).fetchIndexList(params)
                .map(ResponseTransformers.<CouponItemResp>extractData());
    }

    @Override
    public Observable<CouponItemResp> loadSuperSearchCoupons(Map<String, String> params) {
        return retrofit.create(SearchCouponService.class).superSearch(params)
                .map(ResponseTransformers.<CouponItemResp>extractData());
    }

    @Override
    public Observable<SearchTabEntity> loadSearchTabs() {
        return retrofit.create(SearchCouponService.class).fetchSearchCategories()
                .map(ResponseTransformers.<SearchTabEntity>extractData());
    }

    /**
     * Unlike the other three methods, this one passes wp, keyWordsType and keyWords as separate
     * arguments instead of a map.
     */
    @Override
    public Observable<CouponItemResp> loadCouponsPage(String wp,int keyWordsType,String keyWords) {
        return retrofit.create(SearchCouponService.class).fetchAbList(wp, keyWordsType, keyWords)
                .map(ResponseTransformers.<CouponItemResp>extractData());
    }
}

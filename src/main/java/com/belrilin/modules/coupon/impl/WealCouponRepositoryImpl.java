/*
 * Loads welfare coupon lists and category-plus-banner data and reports share and view actions,
 * creating a WealCouponService proxy from the field-injected Retrofit on each call. The two
 * loaders unwrap their replies with ResponseTransformers.extractData(), while shareWealCoupon and
 * viewWealCoupon use validateStatus() and return only Object.
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.belrilin.modules.coupon.repository.WealCouponRepository;
import com.belrilin.modules.coupon.services.WealCouponService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class WealCouponRepositoryImpl implements WealCouponRepository {
    @Inject
    Retrofit retrofit;

    @Inject
    public WealCouponRepositoryImpl() {

    }

    /**
     * wp and type go to fetchWelfareList in that order; neither is checked here.
     */
    @Override
    public Observable<WealCouponListResp> loadWealCoupons(String wp, String type) {
        return retrofit.create(WealCouponService.class)
                .fetchWelfareList(wp, type)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<WealCouponListEntity> loadWealCouponList() {
        return retrofit.create(WealCouponService.class)
                .fetchCatAndBanner()
                .map(ResponseTransformers.extractData());
    }

    /**
     * The id is sent as given, and the Object result carries no typed entity.
     */
    @Override
    public Observable<Object> shareWealCoupon(String id) {
        return retrofit.create(WealCouponService.class)
                .fetchWelfareShare(id)
                .map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<Object> viewWealCoupon(String id) {
        // Same status-only mapping as shareWealCoupon.
        return retrofit.create(WealCouponService.class)
                .fetchWelfareView(id)
                .map(ResponseTransformers.validateStatus());
    }
}

/*
 * Loads life coupon categories and coupon lists as Observables by creating a LifeCouponService
 * proxy from the injected Retrofit on each call and unwrapping the reply with
 * ResponseTransformers.extractData().
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;
import com.belrilin.modules.coupon.services.LifeCouponService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LifeCouponRepositoryImpl implements LifeCouponRepository {
    @Inject
    Retrofit retrofit;

    /**
     * Package-private constructor: instances are made from this package, as
     * LifeCouponRepositoryImplFactory.newInstance() does, and then receive their Retrofit from the
     * members injector.
     */
    @Inject
    LifeCouponRepositoryImpl() {

    }

    /**
     * 生活频道优惠券分类列表
     */
    @Override
    public Observable<LifeCategoryResp> loadLifeCategories() {
        return retrofit.create(LifeCouponService.class).fetchCouponCategories()
                .map(ResponseTransformers.extractData());
    }

    /**
     * 生活频道优惠券列表
     */
    @Override
    public Observable<CouponItemResp> loadLifeCoupons(String firstCategoryId, String secondCategoryId, String wp) {
        return retrofit.create(LifeCouponService.class).fetchLifeCoupons(firstCategoryId, secondCategoryId, wp)
                .map(ResponseTransformers.extractData());
    }
}

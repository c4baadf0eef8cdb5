/*
 * Implements SuperHotRepository with one method that requests the promote list through a
 * SuperHotService proxy and maps each response with ResponseTransformers.extractData().
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.repository.SuperHotRepository;
import com.belrilin.modules.coupon.services.SuperHotService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SuperHotRepositoryImpl implements SuperHotRepository {

    @Inject
    public SuperHotRepositoryImpl() {
    }

    /**
     * Must be injected before loadSuperHot runs, or the create call throws NullPointerException.
     */
    @Inject
    Retrofit retrofit;

    @Override
    public Observable<CouponItemResp> loadSuperHot(String wp) {
        return retrofit.create(SuperHotService.class).fetchPromoteList(wp)
                .map(ResponseTransformers.<CouponItemResp>extractData());
    }
}

/*
 * Three GET endpoints. callMe sends phone, lat and lng as string query values, and both callMe and
 * fetchBalance deliver CallMeEntity.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.CallMeEntity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能：免费通话
 */
public interface CallMeService {

    /**
     * Banners reuse SuningCategoryEntity as the payload, the same type that
     * SuningCouponService.fetchSuningCategories returns.
     */
    @GET("api/5/telephone/banner")
    Observable<ResponseBody<SuningCategoryEntity>> fetchBanners();

    @GET("api/5/telephone/call")
    Observable<ResponseBody<CallMeEntity>> callMe(@Query("phone") String phone, @Query("lat") String lat, @Query("lng") String lng);

    @GET("api/5/telephone/getBlance")
    Observable<ResponseBody<CallMeEntity>> fetchBalance();
}

/*
 * Retrofit GET that sends four String filters as query parameters. Retrofit leaves any null
 * argument out of the query string.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZyRedService {
    @GET("v1/sqb/coupon/index")
    Observable<ResponseBody<ZyRedListEntity>> getRedList(@Query("isValid") String isValid,
                                                          @Query("activityId") String activityId, @Query("source") String source, @Query("wp") String wp);
}

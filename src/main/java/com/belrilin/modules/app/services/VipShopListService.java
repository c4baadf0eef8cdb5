/*
 * A single Retrofit GET on api/5/vip/list that takes wp and an int type as query values, and
 * VipShopRepository returns its payload unwrapped.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.VipShopEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能：唯品会好货
 */
public interface VipShopListService {

    @GET("api/5/vip/list")
    Observable<ResponseBody<VipShopEntity>> fetchVipShopList(@Query("wp") String wp, @Query("type") int type);
}

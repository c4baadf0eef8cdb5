/*
 * Retrofit GET for the activity name list, which passes wp as its only query parameter and returns
 * a FilterListEntity.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZyShopListService {
    @GET("v1/sqb/activity/nameList")
    Observable<ResponseBody<FilterListEntity>> getShopList(@Query("wp") String wp);
}

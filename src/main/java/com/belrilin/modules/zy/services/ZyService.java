/*
 * Retrofit GET that searches activities, sending keyword and wp as query parameters and dropping
 * either one when it is null.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZyService {
    @GET("v1/sqb/activity/search")
    Observable<ResponseBody<FilterListEntity>> searchActivity(@Query("keyword") String keyword, @Query("wp") String wp);
}

/*
 * Retrofit GET for the flash-sale list. The map values are Objects, so Retrofit writes each one as
 * text through its string converter, which uses toString by default.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ZySeckillListService {
    @GET("v1/sqb/flash-sale/list")
    Observable<ResponseBody<FlashSaleListEntity>> getSeckillList(@QueryMap Map<String, Object> params);
}

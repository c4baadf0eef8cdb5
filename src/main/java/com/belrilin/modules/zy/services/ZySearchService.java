/*
 * Retrofit GET for goods search that sends each entry of the given map as one query parameter.
 */
package com.belrilin.modules.zy.services;

import com.velvovan.bean.IndexItemBean;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ZySearchService {
    @GET("v1/sqb/goods/search")
    Observable<ResponseBody<IndexItemBean>> searchGoods(@QueryMap Map<String, String> params);
}

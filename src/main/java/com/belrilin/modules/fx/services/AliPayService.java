/*
 * Retrofit declarations for four GET endpoints under api/1/fx/fee, each emitting its payload
 * inside a ResponseBody through RxJava. Binding and reapplying send their map entries as query
 * parameters, so those values travel in the URL.
 */
package com.belrilin.modules.fx.services;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.BindAliResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AliPayService {
  @GET("api/1/fx/fee/getAliInfo")
  Observable<ResponseBody<BindAliResp>> getAliInfo();

  @GET("api/1/fx/fee/bindAliAccount")
  Observable<ResponseBody<BaseResp>> bindAliAccount(@QueryMap Map<String, String> params);

  @GET("api/1/fx/fee/getCaptcha")
  Observable<ResponseBody<BaseResp>> getCaptcha();

  @GET("api/1/fx/fee/reApply")
  Observable<ResponseBody<BaseResp>> reApplyAli(@QueryMap Map<String, String> params);
}

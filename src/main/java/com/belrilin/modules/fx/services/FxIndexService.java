/*
 * Retrofit interface for overview, history, balance, payment-sign, pay-info, binding, withdrawal
 * and captcha endpoints, each a GET returning an RxJava Observable. Paths are relative, so
 * Retrofit resolves them against its base URL. API versions differ per call: api/4 and api/6, plus
 * one api/1 captcha path. Most payloads are wrapped in ResponseBody.
 */
package com.belrilin.modules.fx.services;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FxIndexService {

    @GET("api/4/fx/overview/dataV1")
    Observable<ResponseBody<OverviewEntity>> getOverviewData();

    /**
     * A null wp makes Retrofit leave the wp parameter out of the request.
     */
    @GET("api/4/fx/platform/balance")
    Observable<ResponseBody<TopCashEntity>> getTopCashBalance(@Query("wp") String wp);

    /**
     * type and date go out as query strings, and Retrofit drops either one when it is null.
     */
    @GET("api/6/fx/overview/history")
    Observable<ResponseBody<DayMonthOverViewHistoryEntity>> getOverviewHistory(@Query("type") String type,@Query("date") String date);

    /**
     * Every signing parameter in the map goes into the URL query string.
     */
    @GET("api/4/fx/platform/paymentSign")
    Observable<ResponseBody<ChargeOrderBean>> getPaymentSign(@QueryMap Map<String, String> params);

    @GET("api/4/fx/platform/getpayinfo")
    Observable<ResponseBody<TopBindResp>> getPayInfo();

    /**
     * This is wrapped in StatusBody rather than ResponseBody, the same as getCaptchaByPhone
     * below.
     */
    @GET("api/4/fx/platform/withdraw")
    Observable<StatusBody<Object>> withdraw(@Query("num") String num);

    /**
     * Retrofit rejects a null key or value in this map with an IllegalArgumentException before
     * sending.
     */
    @GET("api/4/fx/platform/bindPayInfo")
    Observable<ResponseBody<BaseResp>> bindPayInfo(@QueryMap Map<String, String> params);
    @GET("api/6/fx/overview/index")
    Observable<ResponseBody<DayMonthOverViewEntity>> getOverviewIndex();

    /**
     * Same path as AliPayService.getCaptcha, but this one adds a phone query parameter and expects
     * a StatusBody rather than a ResponseBody.
     */
    @GET("api/1/fx/fee/getCaptcha")
    Observable<StatusBody<Object>> getCaptchaByPhone(@Query("phone") String phone);

    @GET("api/6/fx/overview/detail")
    Observable<ResponseBody<DayMonthOverViewDetailEntity>> getOverviewDetail(@QueryMap Map<String, String> params);

    @GET("api/6/fx/overview/config")
    Observable<ResponseBody<ConfigEntity>> getOverviewConfig();
}

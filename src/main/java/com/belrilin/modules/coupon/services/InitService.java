/*
 * Retrofit endpoints used around app start. They fetch init data, a hotfix record and the
 * web/mini-program configuration, and each result comes wrapped in ResponseBody.
 */
package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.bean.PushInfo;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.InitResp;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * init service
 */
public interface InitService {
    /**
     * Takes no arguments, so every call to this endpoint sends an identical request.
     */
    @GET("api/5/app/initApp")
    Observable<ResponseBody<InitResp>> initApp();

    /**
     * hotfix
     */
    @GET("api/5/app/hotfix")
    Observable<ResponseBody<PushInfo>> fetchHotfix();

    /**
     * 网页小程序相关配置
     */
    @GET("api/5/config/webConfig")
    Observable<ResponseBody<WebviewConfigEntity>> fetchWebConfig();
}

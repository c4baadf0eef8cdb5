/*
 * Declares the HTTP endpoints as a Retrofit interface. Each endpoint is a GET resolved against the
 * base URL set up in YfdServiceProvider, and each returns an RxJava Observable. Calls that yield
 * data are typed ResponseBody<T> and the models unwrap them. Status-only calls return StatusBody
 * and are only checked.
 */
package com.belrilin.modules.yfd;

import com.belrilin.modules.yfd.bean.entity.YfdChargeEntity;
import com.belrilin.modules.yfd.bean.entity.YfdChargeResultEntity;
import com.belrilin.modules.yfd.bean.entity.YfdInitEntity;
import com.belrilin.modules.yfd.bean.entity.YfdInviteEntity;
import com.belrilin.modules.yfd.bean.entity.YfdQrcodeEntity;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Instances come from YfdServiceProvider.getService. Every argument travels as a query parameter,
 * so a null wxId in logoutWx drops that parameter, and each entry of the map given to updateSwitch
 * becomes one parameter.
 */
public interface YfdService {


    /**
     * Returns the same YfdInitEntity shape as getCollectConfig, which lets IndexPresenter handle
     * both replies with one observer.
     */
    @GET("api/2/user/userConfig")
    Observable<ResponseBody<YfdInitEntity>> getUserConfig();

    /**
     * 开关设置
     */
    @GET("api/2/user/switch")
    Observable<StatusBody> updateSwitch(@QueryMap Map<String, String> params);

    /**
     * 收集设置
     */
    @GET("api/2/user/collectConfig")
    Observable<ResponseBody<YfdInitEntity>> getCollectConfig();

    /**
     * 微信登录
     */
    @GET("api/2/wx/login")
    Observable<ResponseBody<YfdQrcodeEntity>> getLoginQrcode(@Query("type") int type);

    /**
     * 微信登出
     */
    @GET("api/2/wx/logout")
    Observable<StatusBody<Object>> logoutWx(@Query("type") int type,@Query("wxId") String wxId);

    /**
     * 微信登录结果(通过查询接口判断)
     */
    @GET("api/2/wx/checkLogin")
    Observable<ResponseBody<BaseResp>> checkLogin(@Query("type") int type);

    /**
     * 充值
     */
    @GET("api/2/user/payOrder")
    Observable<ResponseBody<YfdChargeResultEntity>> createPayOrder(@Query("month") int month,@Query("amount") String amount,@Query("channel") String channel);

    /**
     * 充值列表
     */
    @GET("api/2/user/getChargeList")
    Observable<ResponseBody<YfdChargeEntity>> getChargeList();

    /**
     * 邀请活动配置
     */
    @GET("api/2/user/getActivityConfig")
    Observable<ResponseBody<YfdInviteEntity>> getActivityConfig();

    /**
     * 领取免费时间
     */
    @GET("api/2/user/exchangeTime")
    Observable<StatusBody> exchangeTime();
}

/*
 * Declares Retrofit GET calls that bind the current account to WeChat with an authorization code,
 * or unbind it with no parameters. Each call yields an Observable of a ResponseBody wrapping
 * BaseResp.
 */
package com.belrilin.modules.app.services.wechat;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatOauthService {

    /**
     * 绑定微信
     */
    @GET("api/2/user/bindWechat")
    Observable<ResponseBody<BaseResp>> bindWechat(@Query("code") String code);


    /**
     * 解绑微信
     */
    @GET("api/2/user/unbindWechat")
    Observable<ResponseBody<BaseResp>> unbindWechat();
}

/*
 * Retrofit declarations for account, invite-code, rebate-mall, preferred-item and link-conversion
 * endpoints, each returning an RxJava Observable. Responses come in two envelope types:
 * StatusBody<Object> for the phone-binding and applyCode actions, and ResponseBody<T> where a
 * typed payload comes back. The api path segments carry differing numeric prefixes (1, 3, 5, 6),
 * so each method's version is fixed by its own annotation.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.entity.TransformResultEntity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.bean.ItemInfo;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppService {

    @GET("api/1/user/getUnbindPhoneCaptcha")
    Observable<StatusBody<Object>> fetchUnbindPhoneCaptcha();

    @GET("api/5/user/getImageCode")
    Observable<ResponseBody<ImageVerifyBean>> fetchImageCode(@Query("phone") String phone);

    /**
     * goodsType is the only int parameter in this interface, and the rest are Strings.
     */
    @GET("api/5/preferred/getkl")
    Observable<ResponseBody<ItemInfo>> fetchPreferredItem(@Query("id") String id, @Query("goodsType") int goodsType);

    @GET("api/1/user/unbindPhoneVerifyCaptcha")
    Observable<StatusBody<Object>> verifyUnbindCaptcha(@Query("phone") String phone, @Query("captcha") String captcha);

    @GET("api/1/user/getbindNewPhoneCaptcha")
    Observable<StatusBody<Object>> fetchBindNewPhoneCaptcha(@Query("phone") String phone, @Query("isCheckCode") String isCheckCode, @Query("checkCode") String checkCode);

    @GET("api/6/user/getInviteInfo")
    Observable<ResponseBody<ApplyCodeInitEntity>> fetchInviteInfo();

    @GET("api/1/user/unbindPhoneVerifyAliAccount")
    Observable<StatusBody<Object>> verifyUnbindAliAccount(@Query("account") String account);

    @GET("api/1/user/bindNewPhoneByCaptcha")
    Observable<StatusBody<Object>> bindNewPhoneByCaptcha(@Query("phone") String phone, @Query("captcha") String captcha);

    @POST("api/6/user/applyCode")
    Observable<StatusBody<Object>> applyCode(@Query("code") String code);

    @POST("api/6/user/applyCodeDoubleCheck")
    Observable<ResponseBody<BaseResp>> applyCodeDoubleCheck(@Query("code") String code);

    @GET("api/3/rebatemall/getMall")
    Observable<ResponseBody<WebReqEntity>> fetchRebateMall(@Query("adsId") String adsId);

    @FormUrlEncoded
    @POST("api/5/translink/batchTransLink")
    Observable<ResponseBody<TransformResultEntity>> batchTransLink(@Field("contents") String param);
}

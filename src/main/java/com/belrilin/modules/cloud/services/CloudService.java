/*
 * Retrofit declarations of the cloud HTTP endpoints, all plain GET requests under api/1/user or
 * api/1/wx, with every argument sent as a query parameter. Reads return ResponseBody wrapping an
 * entity, while actions such as deleting a group, logging out, switching or saving return
 * StatusBody. CloudRepository declares the same operations with unwrapped entity or Object
 * results. Each call yields a cold Observable, so no request is made until it is subscribed.
 */
package com.belrilin.modules.cloud.services;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;
import com.lorridor.network.bean.cloud.BillResp;
import com.lorridor.network.bean.cloud.GetAmountResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CloudService {

    @GET("api/1/user/getConfig")
    Observable<ResponseBody<CloudInitEntity>> getCloudConfig();

    @GET("api/1/user/sendInfo")
    Observable<ResponseBody<CloudInitEntity>> getSendInfo();

    /**
     * A null wp leaves the parameter out of the URL entirely, since Retrofit skips null query
     * values.
     */
    @GET("api/1/user/getBills")
    Observable<ResponseBody<BillResp>> getBills(@Query("wp") String wp);

    /**
     * Each map entry becomes one query parameter, so keys must match the server's names exactly;
     * payOrder, switchWechat and savePublicConfig all pass their arguments this way.
     */
    @GET("api/1/user/payOrder")
    Observable<ResponseBody<ChargeOrderBean>> payOrder(@QueryMap Map<String, String> params);

    @GET("api/1/user/rebateInfo")
    Observable<ResponseBody<RebateEntity>> getRebateInfo();

    @GET("api/1/wx/login")
    Observable<ResponseBody<QrInfoEntity>> getLoginQr();

    @GET("api/1/user/getChargeList")
    Observable<ResponseBody<GetAmountResp>> getChargeList();

    @GET("api/1/wx/getInfo")
    Observable<ResponseBody<UserLoginInfoEntity>> getUserInfo();

    @GET("api/1/wx/delQun")
    Observable<StatusBody> deleteGroup(@Query("wxId") String wxId, @Query("groupId") String groupId);

    @GET("api/1/wx/getGroupList")
    Observable<ResponseBody<GroupEntity>> getGroupList();

    @GET("api/1/wx/logout")
    Observable<StatusBody> logoutWechat(@Query("wxId") String wxId);

    @GET("api/1/wx/switch")
    Observable<StatusBody> switchWechat(@QueryMap Map<String, String> params);

    /**
     * switch is a Java keyword, so the argument sent as switch is named switchState.
     */
    @GET("api/1/wx/publicSwitch")
    Observable<StatusBody<Object>> switchPublic(@Query("switch") int switchState, @Query("isChecked") int isChecked);

    /**
     * switchState goes out as switch, as in switchPublic.
     */
    @GET("api/1/wx/rebateSwitch")
    Observable<StatusBody<Object>> switchRebate(@Query("autoCallBack") int autoCallBack,@Query("switch")  int switchState, @Query("wxId") String wxId);

    @GET("api/1/user/publicInfo")
    Observable<ResponseBody<PublicRebateEntity>> getPublicRebateInfo();

    @GET("api/1/wx/savePublicConfig")
    Observable<StatusBody<Object>> savePublicConfig(@QueryMap Map<String, String> params);
}

/*
 * Retrofit interface declaring three card GET requests: the card overview, and the settlement and
 * withdrawal record lists. Both record calls send a caller-supplied "wp" query parameter. Each
 * call returns an RxJava Observable that emits the parsed ResponseBody wrapper.
 */
package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;
import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, and each path is resolved against
 * the configured base URL.
 */
public interface BankCardService {

    /**
     * 获取铂金卡信息
     */
    @GET("api/3/card/getOverview")
    Observable<ResponseBody<BankCardOverviewEntity>> fetchCardOverview();

    /**
     * 获取铂金卡结算记录
     */
    @GET("api/3/card/getSettle")
    Observable<ResponseBody<BankFeeRecListEntity>> fetchSettleRecords(@Query("wp") String wp);

    /**
     * 获取铂金卡提现记录
     */
    @GET("api/3/card/getWithdraw")
    Observable<ResponseBody<BankPayRecListEntity>> fetchWithdrawRecords(@Query("wp") String wp);

}

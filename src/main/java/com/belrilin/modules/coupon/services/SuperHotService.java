package com.belrilin.modules.coupon.services;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 超级爆款列表
 */
public interface SuperHotService {

    /**
     * 超级爆款列表
     */
    @GET("api/1/promoteitem/list")
    Observable<ResponseBody<CouponItemResp>> fetchPromoteList(@Query("wp") String wp);
}

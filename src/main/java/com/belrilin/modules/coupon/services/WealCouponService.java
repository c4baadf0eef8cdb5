package com.belrilin.modules.coupon.services;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 福利券接口
 */
public interface WealCouponService {

    /**
     * 获取分类和banner
     */
    @GET("api/4/welfare/catAndBanner")
    Observable<ResponseBody<WealCouponListEntity>> fetchCatAndBanner();

    /**
     * 福利券查看
     */
    @GET("api/4/welfare/view")
    Observable<StatusBody<Object>> fetchWelfareView(@Query("id") String id);

    /**
     * 福利券分享
     */
    @GET("api/4/welfare/share")
    Observable<StatusBody<Object>> fetchWelfareShare(@Query("id") String id);

    /**
     * 商品列表
     */
    @GET("api/4/welfare/list")
    Observable<ResponseBody<WealCouponListResp>> fetchWelfareList(@Query("wp") String wp,
                                                                   @Query("type") String type);
}

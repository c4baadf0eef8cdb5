/*
 * Retrofit GET declarations behind SuningCouponRepository, each wrapping its payload in
 * ResponseBody. Categories come from an api/3 path while items use api/5, and the share and link
 * calls take the same itemId and shopId query pair.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能：苏宁免单
 */
public interface SuningCouponService {

    @GET("api/3/suning/getMaterial")
    Observable<ResponseBody<SuningCategoryEntity>> fetchSuningCategories();

    /**
     * cid comes before wp here, while the repository method lists wp first.
     */
    @GET("api/5/suning/getItems")
    Observable<ResponseBody<SuningListEntity>> fetchSuningItems(@Query("cid") String cid, @Query("wp") String wp);

    @GET("api/3/suning/share")
    Observable<ResponseBody<ZoneShareEntity>> fetchSuningShare(@Query("itemId") String itemId, @Query("shopId") String shopId);

    @GET("api/3/suning/getLink")
    Observable<ResponseBody<SuningCouponLinkEntity>> fetchSuningCouponLink(@Query("itemId") String itemId, @Query("shopId") String shopId);
}

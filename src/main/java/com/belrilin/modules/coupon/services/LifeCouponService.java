/*
 * Retrofit interface for life-payment coupons, with one call for the category list and one for the
 * coupon list. The list call sends first- and second-level category ids plus a "wp" value as query
 * strings.
 */
package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LifeCouponService {

    /**
     * 查询生活缴费分类
     */
    @GET("api/3/index/getCouponCategory")
    Observable<ResponseBody<LifeCategoryResp>> fetchCouponCategories();

    /**
     * 查询生活缴费列表
     */
    @GET("api/3/index/getLifeCoupon")
    Observable<ResponseBody<CouponItemResp>> fetchLifeCoupons(@Query("firstCategoryId") String firstCategoryId,
                                               @Query("secondCategoryId") String secondCategoryId,
                                               @Query("wp") String wp);

}

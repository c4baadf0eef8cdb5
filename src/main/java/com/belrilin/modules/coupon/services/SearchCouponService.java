/*
 * Retrofit calls for coupon search: the search tab categories, an AB keyword search, the
 * recommended index list and a super search. The last three all return CouponItemResp, so one
 * response type serves every result list. The index and super-search calls take free-form
 * parameter maps.
 */
package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchCouponService {

    /**
     * 搜索分类
     */
    @GET("api/1/index/getSearchCategory")
    Observable<ResponseBody<SearchTabEntity>> fetchSearchCategories();

    /**
     * AB搜索
     */
    @GET("api/1/item/abList")
    Observable<ResponseBody<CouponItemResp>> fetchAbList(@Query("wp") String wp,
                                                          @Query("keyWordsType") int keyWordsType,
                                                          @Query("keyWords") String keyWords);

    /**
     * 推荐列表
     */
    @GET("api/5/index/list")
    Observable<ResponseBody<CouponItemResp>> fetchIndexList(@QueryMap Map<String, String> params);

    /**
     * 超级搜索
     */
    @GET("api/5/search/superSearchV3")
    Observable<ResponseBody<CouponItemResp>> superSearch(@QueryMap Map<String, String> params);
}

/*
 * Retrofit definitions for the category and activity endpoints. Most are GETs that return a
 * ResponseBody, and the comment endpoint is a POST that returns a StatusBody.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.velvovan.bean.ShopListResp;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ZyIndexService {
    @GET("v1/sqb/category/categories")
    Observable<ResponseBody<ZyCategoryBeanListEntity>> getCategories();

    @GET("v1/sqb/category/lists")
    Observable<ResponseBody<ZyCategoryBeanListEntity>> getCategoryLists();

    /**
     * Uses the same path as getCategories, but the reply is decoded into a
     * ZyActivityCategotyEntity instead.
     */
    @GET("v1/sqb/category/categories")
    Observable<ResponseBody<ZyActivityCategotyEntity>> getActivityCategories();

    @GET("v1/sqb/category/goodsList")
    Observable<ResponseBody<TopListEntity>> getGoodsList(@Query("categoryId") String  categoryId, @Query("wp") String wp);

    @GET("v1/sqb/activity/namelist")
    Observable<ResponseBody<ActCatListEntity>> getActivityNameList(@Query("cid") String  categoryId, @Query("wp") String wp);

    /**
     * A POST with only query parameters, so orderNo, score and description all go in the url and
     * the request body stays empty. A score of 4.5f is written as 4.5.
     */
    @POST("v1/sqb/order/comment")
    Observable<StatusBody<Object>> submitComment(@Query("orderNo") String orderNo, @Query("score") float score,
                                                 @Query("description") String description);

    /**
     * The url argument is sent as a query parameter named url and is encoded like any other value.
     */
    @GET("v1/sqb/category/activityList")
    Observable<ResponseBody<ShopListResp>> getActivityList(@Query("url") String url);

}

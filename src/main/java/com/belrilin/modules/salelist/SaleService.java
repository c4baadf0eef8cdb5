package com.belrilin.modules.salelist;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.CategoryConfigResp;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the sale lists. Each response is a ResponseBody wrapper. Retrofit leaves
 * a query parameter out of the URL when its argument is null.
 */
public interface SaleService {
    @GET("api/5/adresource/middleBanner")
    Observable<ResponseBody<CategoryConfigResp>> getMiddleBanner(@Query("resourceSite") String resourceSite);

    /**
     * type and wp are sent as query strings, exactly as given.
     */
    @GET("api/5/index/getPddCouponList")
    Observable<ResponseBody<CouponItemResp>> getPddCouponList(@Query("type") String type,@Query("wp") String wp);

    @GET("api/5/index/list")
    Observable<ResponseBody<CouponItemResp>> getList(@Query("cid") String cid, @Query("type") String type, @Query("wp") String wp);

    @GET("api/5/index/getListCatetory")
    Observable<ResponseBody<CouponItemResp>> getListCategory(@Query("type") String type);

    @GET("api/5/index/getJdList")
    Observable<ResponseBody<CouponItemResp>> getJdList(@Query("type") String type, @Query("wp") String wp);

    @GET("api/5/index/getTbRank")
    Observable<ResponseBody<CouponItemResp>> getTbRank(@Query("wp") String wp);

}

package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 美团接口
 */
public interface MeituanService {

    /**
     * 获取城市列表
     */
    @GET("api/4/meituan/cityList")
    Observable<ResponseBody<CityListResp>> fetchCityList();

    /**
     * 获取分类列表
     */
    @GET("api/4/meituan/category")
    Observable<ResponseBody<CategoryResp>> fetchCategory(@Query("cityId") int cityId);

    /**
     * 搜索城市
     */
    @GET("api/4/meituan/searchCity")
    Observable<ResponseBody<CityListResp>> searchCity(@Query("key") String key);

    /**
     * 获取分享内容
     */
    @GET("api/4/meituan/share")
    Observable<ResponseBody<ShareResp>> fetchShare(@Query("id") String activityId,
                                                    @Query("shopId") String shopId);

    /**
     * 获取详情
     */
    @GET("api/4/meituan/detail")
    Observable<ResponseBody<PageDetailResp>> fetchShopDetail(@Query("id") String activityId,
                                                              @Query("shopId") String shopId,
                                                              @Query("fee") String fee);

    /**
     * 获取商品列表
     */
    @GET("api/4/meituan/list")
    Observable<ResponseBody<MeituanListResp>> fetchMerchantList(@QueryMap Map<String, Object> params);

    /**
     * 获取热门城市
     */
    @GET("api/4/meituan/cityInfo")
    Observable<ResponseBody<HotCityResp>> fetchCityInfo();
}

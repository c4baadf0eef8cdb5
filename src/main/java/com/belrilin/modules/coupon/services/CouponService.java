package com.belrilin.modules.coupon.services;

import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商品(优惠券)相关操作接口
 */
public interface CouponService {

    /**
     * 限时购商品详情
     */
    @GET("api/1/seckill/list")
    Observable<ResponseBody<LimitDetailListEntity>> fetchSeckillList(@Query("id") int id, @Query("wp") String wp);

    /**
     * 大促详情推广内容
     */
    @GET("api/1/promoteitem/downloadContent")
    Observable<ResponseBody<ZoneShareEntity>> fetchDownloadContent(@Query("itemId") String itemId,
                                                                    @Query("goodSource") String goodSource);

    /**
     * 点赞
     *
     * @param itemId   商品id
     * @param id       专题id
     * @param goodSource 商品来源
     */
    @GET("api/1/promoteitem/praise")
    Observable<StatusBody<Object>> praiseItem(@Query("itemId") String itemId,
                                              @Query("id") String id,
                                              @Query("goodSource") String goodSource);

    /**
     * 搜索唯品会
     */
    @GET("api/5/vip/search")
    Observable<ResponseBody<WphListEntity>> searchVip(@QueryMap Map<String, String> params);

    /**
     * 查询限时购分类
     */
    @GET("api/1/seckill/category")
    Observable<ResponseBody<LimitCategoryEntity>> fetchSeckillCategory();

    /**
     * 获取活动信息
     */
    @GET("api/1/promoteitem/detail")
    Observable<ResponseBody<BaoKuanDetailEntity>> fetchDetail(@Query("itemId") String itemId,
                                                               @Query("id") String id,
                                                               @Query("goodSource") String goodSource);

    /**
     * 获取弹幕
     */
    @GET("api/1/promoteitem/detailBarrage")
    Observable<ResponseBody<PopListEntity>> fetchDetailBarrage();

    /**
     * search suning
     */
    @GET("api/3/suning/search")
    Observable<ResponseBody<SuningListEntity>> searchSuning(@QueryMap Map<String, String> params);
}

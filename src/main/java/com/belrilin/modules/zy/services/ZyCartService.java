/*
 * Retrofit definitions for the cart endpoints. Every one is a GET whose arguments travel in the
 * query string and whose reply is wrapped in a ResponseBody. Each relative path resolves against
 * the base url given to the builder.
 */
package com.belrilin.modules.zy.services;

import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.RecommendBean;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ZyCartService {
    @GET("v1/sqb/cart/count")
    Observable<ResponseBody<CountBean>> getCartCount();

    @GET("v1/sqb/cart/list")
    Observable<ResponseBody<CartListEntity>> getCartList(@Query("wp") String wp);

    /**
     * Both ints are always sent, since a primitive cannot be null. For example, cart 12 with count
     * 3 produces cartId=12&count=3.
     */
    @GET("v1/sqb/cart/updateGoods")
    Observable<ResponseBody<CountBean>> updateGoods(@Query("cartId") int cartId, @Query("count") int count);

    /**
     * cartIds holds several ids in one string.
     */
    @GET("v1/sqb/cart/checkSku")
    Observable<ResponseBody<MultiCheckSku>> checkSku(@Query("cartIds") String cartIds, @Query("skipInvalid") int skipInvalid);

    /**
     * Each map entry becomes one query pair, and Retrofit throws if a QueryMap key or value is
     * null.
     */
    @GET("v1/sqb/cart/addGoods")
    Observable<ResponseBody<CountBean>> addGoods(@QueryMap Map<String, String> args);

    @GET("v1/sqb/cart/deleteGoods")
    Observable<ResponseBody<CountBean>> deleteGoods(@Query("cartIds") String cartIds);

    @GET("v1/sqb/cart/recommend")
    Observable<ResponseBody<RecommendBean>> getRecommendList(@Query("cartIds") String cartIds);

    @GET("v1/sqb/cart/flushInvalidGoods")
    Observable<ResponseBody<CountBean>> flushInvalidGoods();

    @GET("v1/sqb/cart/order")
    Observable<ResponseBody<ChargeOrderBean>> getChargeOrder(@QueryMap Map<String, String> map);


}

/*
 * Declares the Retrofit GET endpoints for the fx and team screens, all under the api/6 path. Each
 * returns an RxJava Observable that emits one wrapped response, and each model method calls
 * exactly one of these endpoints.
 */
package com.belrilin.modules.fx.v2;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.bean.entity.TeamListEntity;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.FxOrderList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each endpoint wraps its payload in ResponseBody, which the model classes unwrap with
 * extractData before handing it to a presenter.
 */
public interface FxV2Service {
    @GET("api/6/fx/overview/config")
    Observable<ResponseBody<ConfigEntity>> fetchOverviewConfig();

    /**
     * The argument is sent as the type query parameter; Retrofit leaves the parameter out when it
     * is null.
     */
    @GET("api/6/fx/order/config")
    Observable<ResponseBody<ConfigEntity>> fetchOrderConfig(@Query("type") String type);

    @GET("api/6/team/list")
    Observable<ResponseBody<TeamListEntity>> fetchTeamList(@QueryMap Map<String, Object> map);

    @GET("api/6/team/config")
    Observable<ResponseBody<ConfigEntity>> fetchTeamConfig();

    /**
     * Each map entry becomes one query parameter. The zyorder endpoint below takes the same kind
     * of map and differs only in path.
     */
    @GET("api/6/fx/order/index")
    Observable<ResponseBody<FxOrderList>> fetchOrderList(@QueryMap Map<String, String> map);

    @GET("api/6/fx/zyorder/index")
    Observable<ResponseBody<FxOrderList>> fetchZyOrderList(@QueryMap Map<String, String> map);

    /**
     * Unlike the order lists, this map holds Object values, which Retrofit converts to strings
     * before adding them to the query.
     */
    @GET("api/6/fx/overview/detail")
    Observable<ResponseBody<DayMonthOverViewDetailEntity>> fetchOverviewDetail(@QueryMap Map<String, Object> map);
}

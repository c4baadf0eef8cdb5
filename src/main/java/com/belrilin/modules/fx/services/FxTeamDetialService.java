/*
 * Retrofit GET for the team list, sending each map entry as a query parameter whose value is
 * turned into a string.
 */
package com.belrilin.modules.fx.services;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FxTeamDetialService {
    /**
     * The leading slash makes Retrofit resolve from the host root, dropping any path part of the
     * base URL.
     */
    @GET("/api/5/team/list")
    Observable<ResponseBody<AgentDetialEntity>> getTeamList(@QueryMap Map<String, Object> params);
}

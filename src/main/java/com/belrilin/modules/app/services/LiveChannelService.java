/*
 * A Retrofit GET on an api/7 path whose only query parameter is wp, returning a ResponseBody
 * around LiveChannelBean.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.LiveChannelBean;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能：聚合直播
 */
public interface LiveChannelService {

    @GET("api/7/platformLive/list")
    Observable<ResponseBody<LiveChannelBean>> fetchLiveChannels(@Query("wp") String wp);

}

/*
 * Declares the Retrofit GET calls for the red-packet feature: a page of the list keyed by wp,
 * claiming one item by id, and fetching share and barrage data. Each call returns an RxJava
 * Observable of a ResponseBody wrapper, so no request is sent until a caller subscribes.
 */
package com.belrilin.modules.app.services.nrw;

import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedService {

    /**
     * 获取红包列表
     */
    @GET("api/3/red/list")
    Observable<ResponseBody<IndexRedEntity>> getRedList(@Query("wp") String wp);

    /**
     * 领取红包
     */
    @GET("api/3/red/receive")
    Observable<ResponseBody<BaseResp>> receiveRed(@Query("id") String id);

    /**
     * 获取红包分享
     */
    @GET("api/3/red/share")
    Observable<ResponseBody<ShareEntity>> getShare();

    /**
     * 获取弹幕
     */
    @GET("api/3/red/barrage")
    Observable<ResponseBody<BarrageEntity>> getBarrage();
}

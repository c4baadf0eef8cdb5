/*
 * One Retrofit GET that lists favorites by an int type and a String wp, wrapped in ResponseBody.
 * CollectListRepository exposes it unwrapped as fetchCollectList.
 */
package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.CollectListEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能：收藏宝贝列表接口
 */
public interface CollectListService {

    @GET("api/1/favorites/listFavorite")
    Observable<ResponseBody<CollectListEntity>> listFavorites(@Query("type") int type, @Query("wp") String wp);

}

/*
 * fetchCollectList keeps the int type and String wp parameters of listFavorites and returns the
 * unwrapped CollectListEntity.
 */
package com.belrilin.modules.app.repository;

import com.belrilin.modules.app.entity.CollectListEntity;

import io.reactivex.Observable;

/**
 * 功能：收藏商品列表
 */
public interface CollectListRepository {

    Observable<CollectListEntity> fetchCollectList(int type, String wp);

}

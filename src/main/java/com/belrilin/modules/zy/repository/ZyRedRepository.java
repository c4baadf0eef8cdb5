/*
 * Contract for fetching a ZyRedListEntity from a url with four String filters.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.ZyRedListEntity;

import io.reactivex.Observable;

public interface ZyRedRepository {
    Observable<ZyRedListEntity> getRedList(String url, String isValid, String activityId,String source,String wp);
}

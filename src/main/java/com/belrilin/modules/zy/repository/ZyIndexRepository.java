/*
 * Loads category data and paged lists as RxJava observables from a given url.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;

import io.reactivex.Observable;

public interface ZyIndexRepository {
    Observable<ZyCategoryBeanListEntity> getCategories(String url);

    Observable<ZyActivityCategotyEntity> getActivityCategories(String url);

    /**
     * url comes last here but first in the other methods, so the three String arguments must be
     * passed in this order.
     */
    Observable<TopListEntity> getGoodsList(String categoryId, String wp, String url);

    Observable<ActCatListEntity> getActivityList(String url, String cid, String wp);
}

package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;

import io.reactivex.Observable;

/**
 * Methods taking url first build against that base; the activity ones take wp first instead.
 */
public interface ZyIndexRepository {
    Observable<ZyCategoryBeanListEntity> getCategories(String url);

    Observable<ZyActivityCategotyEntity> getActivityCategories(String wp);

    Observable<TopListEntity> getGoodsList(String url, String categoryId, String src);

    Observable<ActCatListEntity> getActivityList(String wp, String cid, String src);
}

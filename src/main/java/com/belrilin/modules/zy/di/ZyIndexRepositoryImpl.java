/*
 * Serves goods, categories, activity categories and activity lists by building a ZyIndexService
 * proxy for the caller's base URL on each call. Each method sets the URL on the injected builder,
 * creates the service, calls one endpoint and maps the response through
 * ResponseTransformers.extractData() to the entity type. Only the injected builder is held, so it
 * must be set before use.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.belrilin.modules.zy.repository.ZyIndexRepository;
import com.belrilin.modules.zy.services.ZyIndexService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZyIndexRepositoryImpl implements ZyIndexRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZyIndexRepositoryImpl() {

    }

    @Override
    public Observable<TopListEntity> getGoodsList(String categoryId, String wp, String url) {
        return retrofitBuilder.baseUrl(url).build().create(ZyIndexService.class)
                .getGoodsList(categoryId,wp)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ZyCategoryBeanListEntity> getCategories(String url) {
        return retrofitBuilder.baseUrl(url).build().create(ZyIndexService.class)
                .getCategoryLists()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ZyActivityCategotyEntity> getActivityCategories(String url) {
        return retrofitBuilder.baseUrl(url).build().create(ZyIndexService.class)
                .getActivityCategories()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ActCatListEntity> getActivityList(String url, String cid, String wp) {
        // The service method called is getActivityNameList, with cid before wp.
        return retrofitBuilder.baseUrl(url).build().create(ZyIndexService.class)
                .getActivityNameList(cid, wp)
                .map(ResponseTransformers.extractData());
    }
}

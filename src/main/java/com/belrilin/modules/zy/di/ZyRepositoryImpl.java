/*
 * Runs an activity search by building a ZyService proxy for the caller's base URL, passing keyword
 * and wp through, and mapping the reply with ResponseTransformers.extractData() to a
 * FilterListEntity. The injected builder must be set first.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.repository.ZyRepository;
import com.belrilin.modules.zy.services.ZyService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZyRepositoryImpl implements ZyRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZyRepositoryImpl() {

    }

    @Override
    public Observable<FilterListEntity> searchActivity(String url, String keyword, String wp) {
        return retrofitBuilder.baseUrl(url).build().create(ZyService.class)
                .searchActivity(keyword, wp)
                .map(ResponseTransformers.extractData());
    }

}

/*
 * Fetches a red list by building a ZyRedService proxy for the given base URL and mapping its
 * response through ResponseTransformers.extractData(). The injected builder is the only state and
 * must be set first.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.belrilin.modules.zy.repository.ZyRedRepository;
import com.belrilin.modules.zy.services.ZyRedService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZyRedRepositoryImpl implements ZyRedRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZyRedRepositoryImpl() {

    }

    @Override
    public Observable<ZyRedListEntity> getRedList(String url, String isValid,String activityId,String source, String wp) {
        return retrofitBuilder.baseUrl(url).build().create(ZyRedService.class)
                .getRedList(isValid, activityId, source, wp)
                .map(ResponseTransformers.extractData());
    }
    
}

/*
 * Loads the InitResp, PushInfo and WebviewConfigEntity payloads as Observables; each loader
 * creates an InitService proxy from the injected Retrofit, makes one request and unwraps the reply
 * with ResponseTransformers.extractData().
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.modules.coupon.repository.InitRepository;
import com.belrilin.modules.coupon.services.InitService;
import com.lorridor.bean.PushInfo;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.InitResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class InitRepositoryImpl implements InitRepository {
    /**
     * Package-private and null until InitRepositoryImplMembersInjector sets it.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public InitRepositoryImpl() {
    }

    @Override
    public Observable<InitResp> loadInit() {
        return retrofit.create(InitService.class).initApp()
                .map(ResponseTransformers.extractData());
    }

    /**
     * Returns PushInfo, although the request it issues is InitService.fetchHotfix().
     */
    @Override
    public Observable<PushInfo> loadPushInfo() {
        return retrofit.create(InitService.class).fetchHotfix()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<WebviewConfigEntity> loadWebviewConfig() {
        return retrofit.create(InitService.class).fetchWebConfig()
                .map(ResponseTransformers.extractData());
    }
}

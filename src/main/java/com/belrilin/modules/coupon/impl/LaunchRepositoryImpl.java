/*
 * Fetches the LaunchEntity payload through a LaunchService proxy made from the field-injected
 * Retrofit and maps the reply with ResponseTransformers.extractData(). The field is null until
 * LaunchRepositoryImplMembersInjector sets it, so loadLaunch works only on injected instances.
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.LaunchEntity;
import com.belrilin.modules.coupon.repository.LaunchRepository;
import com.belrilin.modules.coupon.services.LaunchService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LaunchRepositoryImpl implements LaunchRepository {

    @Inject
    Retrofit retrofit;

    @Inject
    public LaunchRepositoryImpl() {

    }

    @Override
    public Observable<LaunchEntity> loadLaunch() {
        return retrofit.create(LaunchService.class)
                .fetchLaunchIndex()
                .map(ResponseTransformers.extractData());
    }
}

/*
 * Loads one page of the shop list as a FilterListEntity by building a ZyShopListService proxy for
 * the given base URL and passing wp through. The reply goes through
 * ResponseTransformers.extractData(), and the injected builder must be set first.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.repository.ZyShopListRepository;
import com.belrilin.modules.zy.services.ZyShopListService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZyShopListRepositoryImpl implements ZyShopListRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZyShopListRepositoryImpl() {

    }

    @Override
    public Observable<FilterListEntity> getShopList(String url, String wp) {
        return retrofitBuilder.baseUrl(url).build().create(ZyShopListService.class)
                .getShopList(wp)
                .map(ResponseTransformers.extractData());
    }

}

/*
 * Loads the VIP shop list through VipShopListService, built from the field-injected Retrofit, and
 * maps the response with extractData into a VipShopEntity. The no-argument constructor leaves
 * retrofit null until injection.
 */
package com.belrilin.modules.app.remote;

import com.belrilin.modules.app.entity.VipShopEntity;
import com.belrilin.modules.app.repository.VipShopRepository;
import com.belrilin.modules.app.services.VipShopListService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class VipShopRepositoryImpl implements VipShopRepository {

    @Inject
    Retrofit retrofit;

    @Inject
    public VipShopRepositoryImpl() {
    }

    /**
     * wp and type are forwarded in order, with no checks on either here.
     */
    @Override
    public Observable<VipShopEntity> fetchVipShopList(String wp, int type) {
        // A new service proxy is built on each call and not cached.
        return retrofit
                .create(VipShopListService.class)
                .fetchVipShopList(wp, type)
                .map(ResponseTransformers.<VipShopEntity>extractData());
    }
}

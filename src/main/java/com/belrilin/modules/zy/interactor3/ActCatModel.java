/*
 * Loads activity categories over Retrofit. getActivityCategories builds a ZyIndexService against
 * the default base URL and calls its category endpoint. Each response is mapped through
 * ResponseTransformers.extractData to a ZyActivityCategotyEntity.
 */
package com.belrilin.modules.zy.interactor3;

import com.belrilin.modules.zy.contract.ActCatContract;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.services.ZyIndexService;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class ActCatModel implements ActCatContract.Model {

    @Override
    public Observable<ZyActivityCategotyEntity> getActivityCategories() {
        // The service is built on every call rather than kept in a field.
        return RetrofitManager.getInstance().createServiceWithDefaultUrl(ZyIndexService.class)
                .getActivityCategories()
                .map(ResponseTransformers.<ZyActivityCategotyEntity>extractData());
    }

}

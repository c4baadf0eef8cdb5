/*
 * Sends an original URL to the batchTransLink endpoint and returns an Observable of the
 * TransformResultEntity parsed from the reply; the request runs only once that Observable is
 * subscribed.
 */
package com.belrilin.modules.app.model;

import com.belrilin.modules.app.contract.TransformContract;
import com.belrilin.modules.app.entity.TransformResultEntity;
import com.belrilin.modules.app.services.AppService;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

/**
 * Holds no fields, so one instance can serve any number of transform calls.
 */
public class TransformModel implements TransformContract.Model {
    /**
     * Failures in the request or in extractData reach subscribers through onError rather than
     * being thrown here.
     */
    @Override
    public Observable<TransformResultEntity> transform(String originUrl) {
        // originUrl is passed unchanged to batchTransLink, and extractData maps the response into
        // TransformResultEntity.
        return RetrofitManager.getInstance().createService(AppService.class)
                .batchTransLink(originUrl)
                .map(ResponseTransformers.<TransformResultEntity>extractData());
    }
}

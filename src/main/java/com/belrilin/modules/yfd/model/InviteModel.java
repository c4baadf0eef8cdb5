/*
 * Forwards the invite screen's two calls to YfdService. The activity config is unwrapped to its
 * entity, and the free-time exchange is reduced by validateStatus to a success signal.
 */
package com.belrilin.modules.yfd.model;

import com.belrilin.modules.yfd.YfdServiceProvider;
import com.belrilin.modules.yfd.bean.entity.YfdInviteEntity;
import com.belrilin.modules.yfd.contract.InviteContract;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class InviteModel implements InviteContract.Model {
    @Override
    public Observable<YfdInviteEntity> fetchInviteInfo() {
        return YfdServiceProvider.getInstance()
                .getService()
                .getActivityConfig()
                .map(ResponseTransformers.extractData());
    }

    /**
     * Emits an Object with no data; subscribers act only on whether it arrives or fails.
     */
    @Override
    public Observable<Object> exchangeInvite() {
        return YfdServiceProvider.getInstance()
                .getService()
                .exchangeTime()
                .map(ResponseTransformers.validateStatus());
    }
}

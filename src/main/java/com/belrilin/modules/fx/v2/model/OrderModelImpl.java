/*
 * Fetches order configuration for a single type. It requests the service from RetrofitManager on
 * every call and hands the unwrapped ConfigEntity to OrderPresenter, which passes it to its view.
 */
package com.belrilin.modules.fx.v2.model;

import com.belrilin.modules.fx.v2.FxV2Service;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.OrderContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class OrderModelImpl implements OrderContract.Model {
    @Override
    public Observable<ConfigEntity> fetchConfig(String type) {
        // type is sent as the type query parameter; the observable emits only the unwrapped
        // ConfigEntity.
        return RetrofitManager
                .getInstance()
                .createService(FxV2Service.class)
                .fetchOrderConfig(type)
                .map(ResponseTransformers.<ConfigEntity>extractData());
    }
}

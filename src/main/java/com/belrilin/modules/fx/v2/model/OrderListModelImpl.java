/*
 * Gives OrderListPresenter its two order-list sources. Each method asks RetrofitManager's
 * singleton for an FxV2Service on every call, passes the caller's map through unchanged as query
 * parameters, and maps the result so that only the bare FxOrderList is emitted.
 */
package com.belrilin.modules.fx.v2.model;

import com.belrilin.modules.fx.v2.FxV2Service;
import com.belrilin.modules.fx.v2.contract.OrderListContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.FxOrderList;

import io.reactivex.Observable;

import java.util.Map;

public class OrderListModelImpl implements OrderListContract.Model {
    @Override
    public Observable<FxOrderList> fetchOrderList(Map<String, String> map) {
        return RetrofitManager
                .getInstance()
                .createService(FxV2Service.class)
                .fetchOrderList(map)
                .map(ResponseTransformers.<FxOrderList>extractData());
    }

    // Loads the zy order list.
    @Override
    public Observable<FxOrderList> fetchMoreOrderList(Map<String, String> map) {
        // OrderListPresenter picks this method whenever its fx flag is true, for both a refresh
        // and a load-more.
        return RetrofitManager
                .getInstance()
                .createService(FxV2Service.class)
                .fetchZyOrderList(map)
                .map(ResponseTransformers.<FxOrderList>extractData());
    }
}

/*
 * Implements SaleConfigContract's model by requesting the middle banner for a resourceSite through
 * SaleService and returning the unwrapped CategoryConfigResp. The HTTP call starts on
 * subscription, not when fetchConfig is called.
 */
package com.belrilin.modules.salelist.model;

import com.belrilin.modules.salelist.SaleService;
import com.belrilin.modules.salelist.contract.SaleConfigContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.CategoryConfigResp;

import io.reactivex.Observable;

public class SaleConfigRepository implements SaleConfigContract.Model {
    @Override
    public Observable<CategoryConfigResp> fetchConfig(String resourceSite) {
        // The service comes from the RetrofitManager singleton on every call, so this class holds
        // no fields and no shared state.
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // extractData turns ResponseBody<CategoryConfigResp> into the CategoryConfigResp.
        // Failures there end the stream with onError.
        return service.getMiddleBanner(resourceSite).map(ResponseTransformers.extractData());
    }
}

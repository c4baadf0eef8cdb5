/*
 * Implements the category model of SaleCategoryContract by calling SaleService's getListCategory
 * with the given type and unwrapping the result to a CouponItemResp. The request runs when the
 * returned Observable is subscribed, since Retrofit's RxJava Observables are cold.
 */
package com.belrilin.modules.salelist.model;

import com.belrilin.modules.salelist.SaleService;
import com.belrilin.modules.salelist.contract.SaleCategoryContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public class SaleCategoryRepository implements SaleCategoryContract.Model {
    @Override
    public Observable<CouponItemResp> fetchCategory(String type) {
        // Each call asks the RetrofitManager singleton for a service; the repository keeps no
        // instance or other state of its own.
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // map unwraps ResponseBody to CouponItemResp. Anything thrown inside extractData reaches
        // subscribers as onError.
        return service.getListCategory(type).map(ResponseTransformers.extractData());
    }
}

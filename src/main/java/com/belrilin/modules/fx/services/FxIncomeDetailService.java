/*
 * Retrofit GET for one income detail, sending feeId as a query parameter and wrapping the
 * FxIncomeDetailEntity in a ResponseBody.
 */
package com.belrilin.modules.fx.services;

import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FxIncomeDetailService {

    @GET("api/3/fx/overview/incomeDetail/")
    Observable<ResponseBody<FxIncomeDetailEntity>> getIncomeDetail(@Query("feeId") String feeId);
}

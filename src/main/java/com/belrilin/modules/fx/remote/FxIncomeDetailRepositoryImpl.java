/*
 * Fetches one income detail by feeId. It asks the injected Retrofit for a FxIncomeDetailService
 * proxy and maps the response through ResponseTransformers.extractData() into an
 * FxIncomeDetailEntity.
 */
package com.belrilin.modules.fx.remote;

import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;
import com.belrilin.modules.fx.services.FxIncomeDetailService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class FxIncomeDetailRepositoryImpl implements FxIncomeDetailRepository {

    @Inject
    Retrofit retrofit;

    /**
     * Package-private constructor, so only code in this package, such as
     * FxIncomeDetailRepositoryFactory, can call it directly.
     */
    @Inject
    FxIncomeDetailRepositoryImpl() {

    }

    @Override
    public Observable<FxIncomeDetailEntity> fetchIncomeDetail(String feeId) {

        FxIncomeDetailService fxIncomeDetailService = retrofit.create(FxIncomeDetailService.class);

        // feeId is passed to the service unchanged. Nothing here checks its format.
        return fxIncomeDetailService.getIncomeDetail(feeId).map(ResponseTransformers.<FxIncomeDetailEntity>extractData());
    }
}

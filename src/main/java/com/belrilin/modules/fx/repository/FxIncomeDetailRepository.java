/*
 * Fetches one income detail by its fee id as an RxJava Observable of FxIncomeDetailEntity.
 */
package com.belrilin.modules.fx.repository;

import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;

import io.reactivex.Observable;

public interface FxIncomeDetailRepository {
    Observable<FxIncomeDetailEntity> fetchIncomeDetail(String feeId);
}

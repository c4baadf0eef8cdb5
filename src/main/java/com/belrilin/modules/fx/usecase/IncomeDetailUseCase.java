/*
 * Loads the income detail for a fee id. The id is handed to FxIncomeDetailRepository, and the
 * returned stream runs through the base class's execute with the caller's observer. The repository
 * field is injected after construction, so the call is only valid on an instance that has been
 * injected.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class IncomeDetailUseCase extends MultiUseCase {
    @Inject
    FxIncomeDetailRepository repository;

    @Inject
    public IncomeDetailUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * The fee id is passed unchanged to the repository.
     */
    public void fetchIncomeDetail(DisposableObserver<FxIncomeDetailEntity> observer, String feeId) {
        execute(observer, repository.fetchIncomeDetail(feeId));
    }
}

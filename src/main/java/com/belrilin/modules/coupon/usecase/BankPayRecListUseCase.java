/*
 * Loads the bank payment record list for a wp value and hands the resulting stream, with the
 * caller's observer, to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class BankPayRecListUseCase extends MultiUseCase {

    /**
     * Typed to the concrete BankCardRepositoryImpl rather than an interface, so the dependency
     * graph has to supply that class itself.
     */
    @Inject
    BankCardRepositoryImpl bankPayRecRepository;

    @Inject
    public BankPayRecListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * wp reaches the repository unchanged, with no null or format check here.
     */
    public void execute(DisposableObserver<BankPayRecListEntity> observer, String wp) {
        execute(observer, bankPayRecRepository.loadPayRecords(wp));
    }
}

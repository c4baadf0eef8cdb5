/*
 * Fetches bank fee records. getBankFeeRecords takes the repository's loadFeeRecords stream for wp
 * and hands it, with the observer, to the MultiUseCase base through addSubscription. The
 * repository arrives by field injection after construction, so the method needs a fully injected
 * instance.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;
import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class BankFeeRecUseCase extends MultiUseCase {

    @Inject
    BankCardRepositoryImpl bankFeeRepository;

    @Inject
    public BankFeeRecUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void getBankFeeRecords(DisposableObserver<BankFeeRecListEntity> observer,String wp) {
        addSubscription(observer, bankFeeRepository.loadFeeRecords(wp));
    }
}

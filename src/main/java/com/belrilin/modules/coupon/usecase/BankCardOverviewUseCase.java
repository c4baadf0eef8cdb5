/*
 * Fetches the bank card overview: an injected repository supplies the stream, and the inherited
 * execute runs it against the caller's observer.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.repository.BankCardRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class BankCardOverviewUseCase extends MultiUseCase {

    @Inject
    BankCardRepository repository;

    @Inject
    public BankCardOverviewUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    public void execute(DisposableObserver<BankCardOverviewEntity> observer) {
        // loadOverview() is evaluated before the inherited execute is entered, so a repository
        // left unassigned fails here with NullPointerException.
        execute(observer, repository.loadOverview());
    }
}

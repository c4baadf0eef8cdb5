/*
 * Fetches life coupon categories: the stream from the injected LifeCouponRepository goes with the
 * caller's observer to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class LifeCategoryUseCase extends MultiUseCase {

    @Inject
    LifeCouponRepository repository;

    @Inject
    public LifeCategoryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    public void fetchLifeCategories(DisposableObserver<LifeCategoryResp> observer) {
        // The repository call is evaluated first, so an unassigned repository field throws
        // NullPointerException before execute is reached.
        execute(observer, repository.loadLifeCategories());
    }
}

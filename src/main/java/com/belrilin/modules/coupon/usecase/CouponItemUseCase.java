/*
 * Loads coupon items. getCouponItem subscribes the observer to the repository's loadSuperHot
 * stream through the MultiUseCase base's addSubscription. The repository field is filled by
 * injection after the constructor, so getCouponItem needs a fully injected instance.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.impl.SuperHotRepositoryImpl;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class CouponItemUseCase extends MultiUseCase {
    @Inject
    SuperHotRepositoryImpl repository;

    @Inject
    public CouponItemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * wp goes unchanged to loadSuperHot.
     */
    public void getCouponItem(DisposableObserver<CouponItemResp> observer,String wp) {
        addSubscription(observer, repository.loadSuperHot(wp));
    }
}

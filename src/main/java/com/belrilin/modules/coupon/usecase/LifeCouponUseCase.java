/*
 * Loads life coupon items for a first and second category id plus wp, sending the repository's
 * stream and the caller's observer to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class LifeCouponUseCase extends MultiUseCase {

    @Inject
    LifeCouponRepository repository;

    @Inject
    public LifeCouponUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    /**
     * firstCategoryId, secondCategoryId and wp go to the repository unchanged. Nothing is checked
     * for null or empty here.
     */
    public void fetchCouponItems(DisposableObserver<CouponItemResp> observer, String firstCategoryId, String secondCategoryId, String wp) {
        // The three strings reach loadLifeCoupons in the order first category, second category,
        // wp; because all are Strings, a swapped argument would still compile.
        execute(observer, repository.loadLifeCoupons(firstCategoryId, secondCategoryId, wp));
    }
}

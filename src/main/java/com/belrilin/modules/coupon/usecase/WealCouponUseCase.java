/*
 * Handles weal coupon requests: two list loads, one taking wp and type and one taking no
 * arguments, plus share and view actions keyed by coupon id. Every method passes the matching
 * repository stream and the observer to the MultiUseCase base through addSubscription. The
 * repository is set by field injection after the constructor, so it is null until injection runs.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.belrilin.modules.coupon.repository.WealCouponRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class WealCouponUseCase extends MultiUseCase {

    @Inject
    WealCouponRepository repository;

    @Inject
    public WealCouponUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * wp and type go unchanged to loadWealCoupons.
     */
    public void getWealCoupons(DisposableObserver<WealCouponListResp> observer,String wp,String type) {
        addSubscription(observer, repository.loadWealCoupons(wp,type));
    }

    /**
     * Takes no arguments and yields a WealCouponListEntity from another package, not the
     * WealCouponListResp that getWealCoupons yields.
     */
    public void getWealCouponList(DisposableObserver<WealCouponListEntity> observer) {
        addSubscription(observer, repository.loadWealCouponList());
    }

    /**
     * Calls shareWealCoupon for the coupon; the observer gets an untyped Object.
     */
    public void shareWealCoupon(DisposableObserver<Object> observer,String couponId) {
        addSubscription(observer, repository.shareWealCoupon(couponId));
    }

    /**
     * Calls viewWealCoupon for the coupon; the result is also an untyped Object.
     */
    public void viewWealCoupon(DisposableObserver<Object> observer,String couponId) {
        addSubscription(observer, repository.viewWealCoupon(couponId));
    }

}

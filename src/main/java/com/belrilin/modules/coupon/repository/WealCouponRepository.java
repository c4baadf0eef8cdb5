package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;

import io.reactivex.Observable;

public interface WealCouponRepository {

    Observable<WealCouponListEntity> loadWealCouponList();

    /**
     * Receive and cancel emit Object; only completion or error is meaningful without a cast.
     */
    Observable<Object> receiveWealCoupon(String id);

    Observable<WealCouponListResp> loadWealCoupons(String id,String page);

    Observable<Object> cancelWealCoupon(String id);
}

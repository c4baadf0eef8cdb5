package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.belrilin.modules.coupon.entity.WealCouponListResp;

import io.reactivex.Observable;

public interface WealCouponRepository {

    Observable<WealCouponListEntity> loadWealCouponList();

    /**
     * Share and view emit Object; only completion or error is meaningful without a cast.
     */
    Observable<Object> shareWealCoupon(String id);

    Observable<WealCouponListResp> loadWealCoupons(String wp,String type);

    Observable<Object> viewWealCoupon(String id);
}

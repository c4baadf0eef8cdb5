package com.belrilin.modules.coupon.repository;

import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public interface SuperHotRepository {

    /**
     * wp is the String page cursor, as in loadLimitDetails; empty asks for the first page.
     */
    Observable<CouponItemResp> loadSuperHot(String wp);
}

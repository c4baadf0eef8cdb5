package com.belrilin.modules.coupon.repository;

import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public interface SuperHotRepository {

    /**
     * Page is a String here, unlike the int page in loadLimitDetails and loadCouponsPage.
     */
    Observable<CouponItemResp> loadSuperHot(String page);
}

package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchCouponRepository {

    Observable<SearchTabEntity> loadSearchTabs();

    /**
     * Takes page as int and sort as String; the map-based searches take all parameters as strings.
     */
    Observable<CouponItemResp> loadCouponsPage(String keyword, int page, String sort);

    Observable<CouponItemResp> loadSearchCoupons(Map<String, String> params);

    Observable<CouponItemResp> loadSuperSearchCoupons(Map<String, String> params);
}

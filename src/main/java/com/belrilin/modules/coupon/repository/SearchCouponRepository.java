/*
 * Provides search tabs and three coupon searches, all of which emit the network CouponItemResp
 * through RxJava Observables.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchCouponRepository {

    Observable<SearchTabEntity> loadSearchTabs();

    /**
     * Takes keyWordsType as int; the map-based searches take all parameters as strings.
     */
    Observable<CouponItemResp> loadCouponsPage(String wp, int keyWordsType, String keyWords);

    /**
     * Normal and super search have the same String map signature and result type, so only the
     * method called tells them apart.
     */
    Observable<CouponItemResp> loadSearchCoupons(Map<String, String> params);

    Observable<CouponItemResp> loadSuperSearchCoupons(Map<String, String> params);
}

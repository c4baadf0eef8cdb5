/*
 * Returns life categories, and coupons for a pair of first and second category ids with a page
 * cursor. Its CouponItemResp is the entity type, not the network bean.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.entity.LifeCategoryResp;

import io.reactivex.Observable;

public interface LifeCouponRepository {

    Observable<LifeCategoryResp> loadLifeCategories();

	Observable<CouponItemResp> loadLifeCoupons(String firstCategoryId, String secondCategoryId, String wp);
}

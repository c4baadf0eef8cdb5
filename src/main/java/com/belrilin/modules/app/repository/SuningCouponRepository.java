/*
 * Unwrapped counterparts of the four SuningCouponService calls. Share info and coupon link are
 * both keyed by the same itemId and shopId pair.
 */
package com.belrilin.modules.app.repository;

import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;

import io.reactivex.Observable;

/**
 * 功能：苏宁免单
 */
public interface SuningCouponRepository {

    Observable<SuningCategoryEntity> fetchSuningCategories();

    /**
     * The order here is wp then cid, the reverse of SuningCouponService.fetchSuningItems, so a
     * delegating implementation has to match the arguments by meaning, not by position.
     */
    Observable<SuningListEntity> fetchSuningItems(String wp, String cid);

    Observable<ZoneShareEntity> fetchSuningShare(String itemId, String shopId);

    Observable<SuningCouponLinkEntity> fetchSuningCouponLink(String itemId, String shopId);

}

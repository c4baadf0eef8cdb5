/*
 * Same wp-then-type parameters as VipShopListService.fetchVipShopList, without the ResponseBody
 * wrapper on the result.
 */
package com.belrilin.modules.app.repository;

import com.belrilin.modules.app.entity.VipShopEntity;

import io.reactivex.Observable;

/**
 * 功能：唯品会好货
 */
public interface VipShopRepository {

    Observable<VipShopEntity> fetchVipShopList(String wp, int type);
}

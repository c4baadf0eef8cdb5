/*
 * Contract for fetching a FlashSaleListEntity, with its parameters held in an Object-valued map.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ZySeckillListRepository {
    Observable<FlashSaleListEntity> getSeckillList(String url, Map<String, Object> params);
}

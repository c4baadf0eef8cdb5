/*
 * Contract for loading a FilterListEntity from a url and wp.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.FilterListEntity;

import io.reactivex.Observable;

public interface ZyShopListRepository {
    Observable<FilterListEntity> getShopList(String url, String wp);
}

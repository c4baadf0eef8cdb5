/*
 * Contract for searching activities by keyword and wp against a url.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.FilterListEntity;

import io.reactivex.Observable;

public interface ZyRepository {
    Observable<FilterListEntity> searchActivity(String url, String keyword,String wp);
}

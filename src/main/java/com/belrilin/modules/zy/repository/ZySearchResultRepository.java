/*
 * Contract for a goods search whose parameters arrive as a string map.
 */
package com.belrilin.modules.zy.repository;

import com.velvovan.bean.IndexItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ZySearchResultRepository {
    Observable<IndexItemBean>  searchGoods(String url, Map<String, String> params);
}

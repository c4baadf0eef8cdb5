/*
 * Two RxJava sources: hot keywords, which need no input, and suggestions for the keyword the
 * caller passes.
 */
package com.belrilin.modules.coupon.repository;

import com.lorridor.network.bean.SearchHotWorldsResp;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

import io.reactivex.Observable;

public interface HotKeyRepository {

    Observable<SearchHotWorldsResp> loadHotKeys();

    Observable<SearchSuggestKeyWordsResp> loadSuggestKeys(String keyword);
}

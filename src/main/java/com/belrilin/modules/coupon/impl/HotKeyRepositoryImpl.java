/*
 * Fetches search hot words and keyword suggestions as Observables; each call creates a
 * HotKeyService proxy from the field-injected Retrofit and maps the reply through
 * ResponseTransformers.extractData().
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.repository.HotKeyRepository;
import com.belrilin.modules.coupon.services.HotKeyService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.SearchHotWorldsResp;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class HotKeyRepositoryImpl implements HotKeyRepository {
    /**
     * Set after construction by HotKeyRepositoryImplMembersInjector.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public HotKeyRepositoryImpl() {
    }

    @Override
    public Observable<SearchHotWorldsResp> loadHotKeys() {
        return retrofit.create(HotKeyService.class).fetchHotWords()
                .map(ResponseTransformers.extractData());
    }

    /**
     * keyword is passed straight to fetchSuggestKeywords; empty or null values are not filtered
     * here.
     */
    @Override
    public Observable<SearchSuggestKeyWordsResp> loadSuggestKeys(String keyword) {
        return retrofit.create(HotKeyService.class)
                .fetchSuggestKeywords(keyword)
                .map(ResponseTransformers.extractData());
    }
}

/*
 * Fetches search keyword suggestions. getSuggestKeywords passes keyWords to the repository's
 * loadSuggestKeys and registers the resulting stream with the observer through the MultiUseCase
 * base. The repository is field-injected after construction, so calls must wait until injection
 * has run.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.repository.HotKeyRepository;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class HotKeyUseCase extends MultiUseCase {
    @Inject
    HotKeyRepository repository;

    @Inject
    public HotKeyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void getSuggestKeywords(DisposableObserver<SearchSuggestKeyWordsResp> observer, String keyWords) {
        addSubscription(observer, repository.loadSuggestKeys(keyWords));
    }

}

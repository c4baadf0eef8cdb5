/*
 * Fetches search hot words: the stream from the injected HotKeyRepository's loadHotKeys goes with
 * the caller's observer to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.repository.HotKeyRepository;
import com.lorridor.network.bean.SearchHotWorldsResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class HotKeyUseCase2 extends MultiUseCase {

    @Inject
    HotKeyRepository repository;

    @Inject
    public HotKeyUseCase2(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    public void fetchHotWords(DisposableObserver<SearchHotWorldsResp> observer) {
        // Takes no input; loadHotKeys is invoked before execute is entered, so an unassigned
        // repository fails here.
        execute(observer, repository.loadHotKeys());
    }

}

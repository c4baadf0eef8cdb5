/*
 * Runs a goods search. search passes url and a String-valued map to the injected search result
 * repository. It then hands the resulting observable, with an IndexItemBean observer, to the
 * execute method inherited from MultiUseCase.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.repository.ZySearchResultRepository;
import com.velvovan.bean.IndexItemBean;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class SearchResultUseCase extends MultiUseCase {
    /**
     * Package-private and left null by the constructor. SearchResultUseCaseMembersInjector assigns
     * it, either directly or through SearchResultUseCaseFactory.
     */
    @Inject
    ZySearchResultRepository searchResultRepository;

    @Inject
    public SearchResultUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void search(DisposableObserver<IndexItemBean> observer, String url, Map<String, String> map) {
        // Needs searchResultRepository injected first, otherwise a NullPointerException is thrown.
        // url and map are handed straight to searchGoods.
        execute(observer, searchResultRepository.searchGoods(url, map));
    }
}

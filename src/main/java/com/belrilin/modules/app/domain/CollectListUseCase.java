/*
 * Starts a favourites-list load. The constructor passes the thread executor and post-execution
 * thread up to MultiUseCase. loadCollectList asks the injected repository for its source and hands
 * that source to execute together with the caller's observer.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.repository.CollectListRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * Loads pages of favourites of one goods source. repository is field-injected and stays null until
 * injected.
 */
public class CollectListUseCase extends MultiUseCase {

    /**
     * Package-private so that the generated injector in this package can assign the field
     * directly.
     */
    @Inject
    CollectListRepository repository;

    @Inject
    public CollectListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void loadCollectList(DisposableObserver<CollectListEntity> observer, int type, String wp) {
        // fetchCollectList is called here, before execute runs, so a repository that was never
        // injected throws NullPointerException on this line rather than inside execute.
        execute(observer, repository.fetchCollectList(type, wp));
    }
}

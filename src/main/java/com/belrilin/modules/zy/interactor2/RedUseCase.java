/*
 * Fetches one red list through ZyRedRepository and hands it to the caller's observer via
 * MultiUseCase.execute. The repository arrives by field injection after the constructor has passed
 * the executors on to MultiUseCase.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.belrilin.modules.zy.repository.ZyRedRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class RedUseCase extends MultiUseCase {

    @Inject
    ZyRedRepository repository;

    @Inject
    public RedUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * 超级返现
     */
    public void fetchRedList(DisposableObserver<ZyRedListEntity> observer, String url, String isValid, String activityId, String source, String wp) {
        // All five arguments are Strings and pass through in the same order, base URL first and wp
        // last, so a swapped pair would still compile.
        this.execute(observer, this.repository.getRedList(url, isValid, activityId, source, wp));
    }
}

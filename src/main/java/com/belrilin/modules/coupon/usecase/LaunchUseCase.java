/*
 * Fetches launch data: the injected LaunchRepositoryImpl supplies the stream, which goes with the
 * caller's observer to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.LaunchEntity;
import com.belrilin.modules.coupon.impl.LaunchRepositoryImpl;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class LaunchUseCase extends MultiUseCase {

    @Inject
    LaunchRepositoryImpl launchRepository;

    @Inject
    public LaunchUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    public void fetchLaunch(DisposableObserver<LaunchEntity> observer) {
        // loadLaunch runs before execute is entered, so a use case built without its repository
        // throws NullPointerException on this line.
        execute(observer, launchRepository.loadLaunch());
    }
}

/*
 * Dagger factory that produces RedUseCase instances. get() constructs a RedUseCase from the
 * executor and post-execution thread providers. It then assigns a ZyRedRepository through
 * ZyRedUseCaseMembersInjector before returning it.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyRedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZyRedUseCaseFactory implements Factory<RedUseCase> {
    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    private final Provider<ZyRedRepository> repositoryProvider;

    public ZyRedUseCaseFactory(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZyRedRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RedUseCase get() {
        RedUseCase instance = new RedUseCase(executorProvider.get(), threadProvider.get());
        // The repository is a field, so it can be set only after the constructor has run.
        ZyRedUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static ZyRedUseCaseFactory create(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZyRedRepository> repositoryProvider) {
        return new ZyRedUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Runs the constructor only, leaving the repository field for a later injection.
     */
    public static RedUseCase newInstance(ThreadExecutor executor, PostExecutionThread thread) {
        return new RedUseCase(executor, thread);
    }
}

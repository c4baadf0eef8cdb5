/*
 * Dagger factory for FilterListUseCase. Each get() builds a new use case from the executor and
 * post-execution thread providers. It then sets the repository through
 * FilterListUseCaseMembersInjector, so the returned object is ready for loadFilterList.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyShopListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterListUseCaseFactory implements Factory<FilterListUseCase> {
    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    private final Provider<ZyShopListRepository> repositoryProvider;

    public FilterListUseCaseFactory(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZyShopListRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FilterListUseCase get() {
        FilterListUseCase instance = new FilterListUseCase(executorProvider.get(), threadProvider.get());
        // Must come after construction, because the repository is a field rather than a
        // constructor argument and loadFilterList dereferences it.
        FilterListUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static FilterListUseCaseFactory create(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZyShopListRepository> repositoryProvider) {
        return new FilterListUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Runs only the constructor, so the repository field is still null. The caller must inject it
     * before calling loadFilterList.
     */
    public static FilterListUseCase newInstance(ThreadExecutor executor, PostExecutionThread thread) {
        return new FilterListUseCase(executor, thread);
    }
}

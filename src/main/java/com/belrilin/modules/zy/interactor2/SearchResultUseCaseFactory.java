/*
 * Dagger factory for SearchResultUseCase. get() builds the use case from the executor and
 * post-execution thread providers. It then sets the repository through
 * SearchResultUseCaseMembersInjector, so the instance can search right away.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZySearchResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultUseCaseFactory implements Factory<SearchResultUseCase> {
    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    private final Provider<ZySearchResultRepository> repositoryProvider;

    public SearchResultUseCaseFactory(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZySearchResultRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchResultUseCase get() {
        SearchResultUseCase instance = new SearchResultUseCase(executorProvider.get(), threadProvider.get());
        // Without this step searchResultRepository stays null and search throws.
        SearchResultUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static SearchResultUseCaseFactory create(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZySearchResultRepository> repositoryProvider) {
        return new SearchResultUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Builds an instance without a repository, so the caller must inject one before calling
     * search.
     */
    public static SearchResultUseCase newInstance(ThreadExecutor executor, PostExecutionThread thread) {
        return new SearchResultUseCase(executor, thread);
    }
}

/*
 * Dagger factory for FlashSaleListUseCase. get() constructs the use case from the executor and
 * post-execution thread providers. It then assigns the seckill repository through
 * FlashSaleListUseCaseMembersInjector before returning it.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.di.ZySeckillListRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashSaleListUseCaseFactory implements Factory<FlashSaleListUseCase> {
    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<PostExecutionThread> threadProvider;

    /**
     * Supplies the concrete ZySeckillListRepositoryImpl, which matches the field type in
     * FlashSaleListUseCase.
     */
    private final Provider<ZySeckillListRepositoryImpl> repositoryProvider;

    public FlashSaleListUseCaseFactory(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZySeckillListRepositoryImpl> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FlashSaleListUseCase get() {
        FlashSaleListUseCase instance = new FlashSaleListUseCase(executorProvider.get(), threadProvider.get());
        // Needed before search can run, since the repository is not a constructor argument.
        FlashSaleListUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static FlashSaleListUseCaseFactory create(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<ZySeckillListRepositoryImpl> repositoryProvider) {
        return new FlashSaleListUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Runs the constructor only, so the repository field stays null until something injects it.
     */
    public static FlashSaleListUseCase newInstance(ThreadExecutor executor, PostExecutionThread thread) {
        return new FlashSaleListUseCase(executor, thread);
    }
}

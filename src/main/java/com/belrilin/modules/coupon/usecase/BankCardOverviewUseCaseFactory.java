/*
 * Builds BankCardOverviewUseCase instances for the dependency graph: createUseCase passes the
 * executor and post-execution thread from their providers into the constructor, then assigns the
 * repository through the members injector's static setter. Each get() call constructs a new use
 * case; newInstance stops after the constructor.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.BankCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardOverviewUseCaseFactory implements Factory<BankCardOverviewUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<BankCardRepository> repositoryProvider;

  public BankCardOverviewUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<BankCardRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankCardOverviewUseCase get() {
    // Delegates so that get() and direct createUseCase() calls build objects the same way.
    return createUseCase();
  }

  public BankCardOverviewUseCase createUseCase() {
    BankCardOverviewUseCase instance =
        new BankCardOverviewUseCase(executorProvider.get(), threadProvider.get());
    // Needed after construction because the repository is a field, not a constructor parameter;
    // the providers are thus queried in the order executor, thread, repository.
    BankCardOverviewUseCaseMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BankCardOverviewUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<BankCardRepository> repositoryProvider) {
    return new BankCardOverviewUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link BankCardOverviewUseCase#BankCardOverviewUseCase} constructor. */
  public static BankCardOverviewUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The result has no repository, so assign one before calling execute.
    return new BankCardOverviewUseCase(threadExecutor, postExecutionThread);
  }
}

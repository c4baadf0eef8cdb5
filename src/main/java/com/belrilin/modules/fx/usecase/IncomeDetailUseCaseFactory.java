/*
 * Builds IncomeDetailUseCase objects. The constructor and the static create only store the three
 * providers. get calls the instance newInstance, which reads each provider once per call,
 * constructs the use case with the executors and then injects the repository, so every get returns
 * a distinct, wired object. The static newInstance skips injection.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeDetailUseCaseFactory implements Factory<IncomeDetailUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FxIncomeDetailRepository> repositoryProvider;

  @Override
  public IncomeDetailUseCase get() {
    return newInstance();
  }

  public IncomeDetailUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FxIncomeDetailRepository> repositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;

    this.postExecutionThreadProvider = postExecutionThreadProvider;

    this.repositoryProvider = repositoryProvider;

  }

  public IncomeDetailUseCase newInstance() {
    // The executors are constructor arguments while the repository is not, which is why the
    // repository is injected separately in the next step.
    IncomeDetailUseCase instance = new IncomeDetailUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());

    IncomeDetailUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());

    return instance;
  }

  public static IncomeDetailUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FxIncomeDetailRepository> repositoryProvider) {
      return new IncomeDetailUseCaseFactory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider);
  }

  /**
   * If no injection follows, the returned instance fails in fetchIncomeDetail on its null
   * repository.
   */
  public static IncomeDetailUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new IncomeDetailUseCase(threadExecutor, postExecutionThread);
  }
}

/*
 * Builds AliPayBindInfoUseCase instances from three providers. get delegates to the instance
 * newInstance, which takes fresh values from the executor providers, constructs the use case and
 * then injects the repository, so each call returns a new, fully wired object. The static create
 * only wraps the providers, while the static newInstance constructs the use case and leaves the
 * repository unset.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.fx.repository.AliPayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliPayBindInfoUseCaseFactory implements Factory<AliPayBindInfoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AliPayRepository> repositoryProvider;

  @Override
  public AliPayBindInfoUseCase get() {
    return newInstance();
  }

  public AliPayBindInfoUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AliPayRepository> repositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;

    this.postExecutionThreadProvider = postExecutionThreadProvider;

    this.repositoryProvider = repositoryProvider;

  }

  public AliPayBindInfoUseCase newInstance() {
      // Provider values are read on every call rather than cached here, so whether the executors
      // are shared depends on the providers.
      AliPayBindInfoUseCase instance = new AliPayBindInfoUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());

    // Injection follows construction because the repository is a field, not a constructor
    // argument.
    AliPayBindInfoUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());

    return instance;
  }

  public static AliPayBindInfoUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AliPayRepository> repositoryProvider) {
      return new AliPayBindInfoUseCaseFactory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider);
  }

  public static AliPayBindInfoUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AliPayBindInfoUseCase(threadExecutor, postExecutionThread);
  }
}

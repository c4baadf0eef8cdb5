/*
 * Creates AliPayUseCase objects from providers for the two executors and the repository. get runs
 * the instance newInstance, which constructs the use case with freshly provided executors and then
 * sets its repository field, so every call returns a new, wired instance. The static newInstance
 * only constructs the object, and its result has no repository until it is injected separately.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.fx.repository.AliPayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliPayUseCaseFactory implements Factory<AliPayUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AliPayRepository> repositoryProvider;

  @Override
  public AliPayUseCase get() {
    return newInstance();
  }

  public AliPayUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AliPayRepository> repositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;

    this.postExecutionThreadProvider = postExecutionThreadProvider;

    this.repositoryProvider = repositoryProvider;

  }

  public AliPayUseCase newInstance() {
    AliPayUseCase instance = new AliPayUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());

    // The repository must be set after construction because the constructor does not accept it;
    // skipping this step leaves every use-case method with a null repository.
    AliPayUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());

    return instance;
  }

  public static AliPayUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AliPayRepository> repositoryProvider) {
      return new AliPayUseCaseFactory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider);
  }

  public static AliPayUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AliPayUseCase(threadExecutor, postExecutionThread);
  }
}

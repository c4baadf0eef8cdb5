/*
 * Produces FxIndexUseCase objects from three providers. get goes through the instance newInstance:
 * it pulls the two executors, constructs the use case, then injects the repository from the third
 * provider, so each call yields a separate, ready-to-use object. create only wraps the providers,
 * and the static newInstance builds a use case whose repository stays null until injected.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.fx.repository.FxIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FxIndexUseCaseFactory implements Factory<FxIndexUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FxIndexRepository> repositoryProvider;

  @Override
  public FxIndexUseCase get() {
    return newInstance();
  }

  public FxIndexUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FxIndexRepository> repositoryProvider) {

    this.threadExecutorProvider = threadExecutorProvider;

    this.postExecutionThreadProvider = postExecutionThreadProvider;

    this.repositoryProvider = repositoryProvider;

  }

  public FxIndexUseCase newInstance() {
    FxIndexUseCase instance = new FxIndexUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());

    // Without this step every FxIndexUseCase method would fail on the null repository field.
    FxIndexUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());

    return instance;
  }

  public static FxIndexUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FxIndexRepository> repositoryProvider) {
      return new FxIndexUseCaseFactory(
            threadExecutorProvider,
            postExecutionThreadProvider,
            repositoryProvider);
  }

  public static FxIndexUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FxIndexUseCase(threadExecutor, postExecutionThread);
  }
}

/*
 * Creates CartUseCase objects for Dagger. Each get call builds a new one from the executor and
 * post-execution-thread providers, then sets its ZyCartRepository field through
 * CartUseCase_MembersInjector. create and newInstance are static entry points: create builds the
 * factory itself, and newInstance builds an instance without the repository.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartUseCase_Factory implements Factory<CartUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<ZyCartRepository> repositoryProvider;

  public CartUseCase_Factory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyCartRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartUseCase get() {
    // The repository is only set by the next statement, so the instance is complete only once get
    // returns it.
    CartUseCase instance = newInstance(executorProvider.get(), threadProvider.get());
    CartUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CartUseCase_Factory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyCartRepository> repositoryProvider) {
    return new CartUseCase_Factory(executorProvider, threadProvider, repositoryProvider);
  }

  public static CartUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CartUseCase(threadExecutor, postExecutionThread);
  }
}

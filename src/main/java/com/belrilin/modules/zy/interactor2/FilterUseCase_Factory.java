/*
 * Produces FilterUseCase objects for Dagger. get builds each one from the two executor providers
 * through newInstance, then injects its ZyRepository through FilterUseCase_MembersInjector. Every
 * call therefore returns a separate instance with all dependencies set. The constructor only
 * stores the providers, and they are read only inside get, so nothing is resolved until an
 * instance is requested.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUseCase_Factory implements Factory<FilterUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<ZyRepository> repositoryProvider;

  public FilterUseCase_Factory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterUseCase get() {
    FilterUseCase instance = newInstance(executorProvider.get(), threadProvider.get());
    FilterUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // Returned only after both constructor injection and field injection have run.
    return instance;
  }

  public static FilterUseCase_Factory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyRepository> repositoryProvider) {
    return new FilterUseCase_Factory(executorProvider, threadProvider, repositoryProvider);
  }

  public static FilterUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FilterUseCase(threadExecutor, postExecutionThread);
  }
}

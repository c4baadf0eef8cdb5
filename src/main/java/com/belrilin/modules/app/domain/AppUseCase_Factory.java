/*
 * Builds an AppUseCase in two steps: the constructor takes the thread executor and the
 * post-execution thread, and AppUseCase_MembersInjector then sets the repository field. get()
 * resolves all three providers each time and does no caching, so a new use case object comes back
 * from every call. The repository is injected after construction, so the constructor must not call
 * anything that uses it.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUseCase_Factory implements Factory<AppUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds the field injection, not the constructor; AppUseCase declares repository as an injected
   * field.
   */
  private final Provider<AppRepository> repositoryProvider;

  public AppUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUseCase get() {
    // Executor providers are read first, so an exception there stops the build before the
    // repository provider is asked.
    AppUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Required before return: every AppUseCase method calls repository and would throw
    // NullPointerException without this.
    AppUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AppUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppRepository> repositoryProvider) {
    return new AppUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Returns a use case whose repository is still null; callers must inject it before use.
   */
  public static AppUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AppUseCase(threadExecutor, postExecutionThread);
  }
}

/*
 * Dagger factory that builds a CollectListUseCase in two steps: constructor injection with the two
 * executor providers, then field injection of the repository through the members injector. Each
 * get call creates a new instance and calls each of the three providers once.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.repository.CollectListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectListUseCase_Factory implements Factory<CollectListUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CollectListRepository> repositoryProvider;

  public CollectListUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CollectListRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectListUseCase get() {
    // Constructor arguments come first, because the repository field can only be set once the
    // object exists.
    CollectListUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Without this step the returned use case would keep a null repository and fail on its first
    // loadCollectList call.
    CollectListUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CollectListUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CollectListRepository> repositoryProvider) {
    return new CollectListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the object from constructor arguments alone, so any caller of this method must set the
   * repository itself.
   */
  public static CollectListUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CollectListUseCase(threadExecutor, postExecutionThread);
  }
}

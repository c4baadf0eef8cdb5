/*
 * Produces IndexRedUseCase instances: get() constructs one from the executor and
 * post-execution-thread providers, then sets its repository field through
 * IndexRedUseCaseMembersInjector. A new use case comes back from each get() call, while the
 * injected values are shared only if the providers share them. The static create wraps the three
 * providers and newInstance only runs the constructor.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexRedUseCaseFactory implements Factory<IndexRedUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IndexRedListRepository> repositoryProvider;

  public IndexRedUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IndexRedListRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IndexRedUseCase get() {
    IndexRedUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Done after construction because the field exists only on the built instance; without it
    // every request method would hit a null repository.
    IndexRedUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static IndexRedUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IndexRedListRepository> repositoryProvider) {
    return new IndexRedUseCaseFactory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static IndexRedUseCase newInstance(ThreadExecutor taskExecutor,
      PostExecutionThread uiThread) {
    return new IndexRedUseCase(taskExecutor, uiThread);
  }
}

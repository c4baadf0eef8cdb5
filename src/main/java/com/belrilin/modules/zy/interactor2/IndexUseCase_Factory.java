/*
 * Builds IndexUseCase for Dagger in a fixed order. newInstance runs the constructor with values
 * from the thread-executor and post-execution-thread providers. Then IndexUseCase_MembersInjector
 * sets the ZyIndexRepository field. get repeats both steps on each call and returns a distinct
 * instance every time.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyIndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能描述: 首页相关接口
 */
public final class IndexUseCase_Factory implements Factory<IndexUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<ZyIndexRepository> repositoryProvider;

  public IndexUseCase_Factory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyIndexRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IndexUseCase get() {
    // Until the next statement sets the repository, any fetch on this instance would use a null
    // field.
    IndexUseCase instance = newInstance(executorProvider.get(), threadProvider.get());
    IndexUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static IndexUseCase_Factory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyIndexRepository> repositoryProvider) {
    return new IndexUseCase_Factory(executorProvider, threadProvider, repositoryProvider);
  }

  public static IndexUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new IndexUseCase(threadExecutor, postExecutionThread);
  }
}

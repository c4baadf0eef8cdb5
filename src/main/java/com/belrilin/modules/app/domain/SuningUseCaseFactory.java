/*
 * Builds SuningUseCase objects for Dagger in two steps: get() calls the constructor with the
 * values of the executor and post-execution-thread providers, then fills the repository field
 * through SuningUseCaseMembersInjector. Each get() call creates a new use case, while whether the
 * executor, thread and repository values are shared depends on the providers given to create.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.remote.SuningCouponRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuningUseCaseFactory implements Factory<SuningUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SuningCouponRepositoryImpl> dataSourceProvider;

  public SuningUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SuningCouponRepositoryImpl> dataSourceProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SuningUseCase get() {
    // Construction has to come first, since the repository is a field that can only be written on
    // an existing instance; returning before the next line would leave it null.
    SuningUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    SuningUseCaseMembersInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }

  public static SuningUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SuningCouponRepositoryImpl> dataSourceProvider) {
    return new SuningUseCaseFactory(threadExecutorProvider, postExecutionThreadProvider, dataSourceProvider);
  }

  public static SuningUseCase newInstance(ThreadExecutor taskExecutor,
      PostExecutionThread uiThread) {
    return new SuningUseCase(taskExecutor, uiThread);
  }
}

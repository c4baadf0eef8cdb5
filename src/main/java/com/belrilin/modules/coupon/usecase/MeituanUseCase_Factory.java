/*
 * Supplies MeituanUseCase objects by passing the executor, the post-execution thread and the
 * repository, each fetched from its provider, straight to the constructor. No members injector is
 * involved because the use case takes all three as constructor arguments. create only wraps the
 * three providers in a new factory.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.MeituanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeituanUseCase_Factory implements Factory<MeituanUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<MeituanRepository> repositoryProvider;

  public MeituanUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MeituanRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeituanUseCase get() {
    // Every get() returns a new instance and queries all three providers again.
    return new MeituanUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static MeituanUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MeituanRepository> repositoryProvider) {
    return new MeituanUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}

/*
 * Supplies VipShopUseCase instances: get() first constructs one from the executor and
 * post-execution-thread providers, then sets its repository field through
 * VipShopUseCaseMembersInjector before returning it. The static create wraps the three providers,
 * and newInstance alone yields a use case whose repository is still null. Each get() returns a new
 * object; sharing of the injected values is up to the providers.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.remote.VipShopRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipShopUseCaseFactory implements Factory<VipShopUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VipShopRepositoryImpl> dataSourceProvider;

  public VipShopUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<VipShopRepositoryImpl> dataSourceProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VipShopUseCase get() {
    VipShopUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must follow construction; skipping it would leave getVipShops to dereference a null field.
    VipShopUseCaseMembersInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }

  public static VipShopUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<VipShopRepositoryImpl> dataSourceProvider) {
    return new VipShopUseCaseFactory(threadExecutorProvider, postExecutionThreadProvider, dataSourceProvider);
  }

  public static VipShopUseCase newInstance(ThreadExecutor taskExecutor,
      PostExecutionThread uiThread) {
    return new VipShopUseCase(taskExecutor, uiThread);
  }
}

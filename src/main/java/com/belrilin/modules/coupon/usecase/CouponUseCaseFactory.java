/*
 * Builds CouponUseCase objects: the constructor receives the executor and post-execution thread
 * from their providers, then the CouponRepository is written into the new instance via the members
 * injector's static setter. A new instance comes from each get(), while newInstance stops after
 * construction.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUseCaseFactory implements Factory<CouponUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<CouponRepository> repositoryProvider;

  public CouponUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CouponRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponUseCase get() {
    // Delegation keeps the Dagger entry point and the public createUseCase identical.
    return createUseCase();
  }

  public CouponUseCase createUseCase() {
    CouponUseCase instance = new CouponUseCase(executorProvider.get(), threadProvider.get());
    // Ordered after construction since it needs the instance; skipping it leaves every fetch
    // method with a null repository.
    CouponUseCaseMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CouponUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<CouponRepository> repositoryProvider) {
    return new CouponUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link CouponUseCase#CouponUseCase} constructor. */
  public static CouponUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Callers of this must set the repository themselves.
    return new CouponUseCase(threadExecutor, postExecutionThread);
  }
}

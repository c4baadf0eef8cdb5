/*
 * Creates CouponConfigUseCase objects for the dependency graph: createUseCase feeds the executor
 * and post-execution thread providers into the constructor, then stores the InitRepositoryImpl
 * from the third provider through the members injector's static setter. Every get() yields a fresh
 * use case, and newInstance covers the constructor step only.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.impl.InitRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponConfigUseCaseFactory implements Factory<CouponConfigUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<InitRepositoryImpl> configRepositoryProvider;

  public CouponConfigUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<InitRepositoryImpl> configRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public CouponConfigUseCase get() {
    // Keeps get() and createUseCase() on the same construction path.
    return createUseCase();
  }

  public CouponConfigUseCase createUseCase() {
    CouponConfigUseCase instance =
        new CouponConfigUseCase(executorProvider.get(), threadProvider.get());
    // Has to come after the constructor because it writes into the built instance; without it
    // fetchInit and the other fetches would hit a null repository.
    CouponConfigUseCaseMembersInjector.setRepository(instance, configRepositoryProvider.get());
    return instance;
  }

  public static CouponConfigUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<InitRepositoryImpl> configRepositoryProvider) {
    return new CouponConfigUseCaseFactory(executorProvider, threadProvider, configRepositoryProvider);
  }

  /** Proxies {@link CouponConfigUseCase#CouponConfigUseCase} constructor. */
  public static CouponConfigUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CouponConfigUseCase(threadExecutor, postExecutionThread);
  }
}

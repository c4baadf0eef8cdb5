/*
 * Builds CouponItemUseCase objects. get() constructs one with the executor and post-execution
 * thread taken from its providers, then assigns the SuperHotRepositoryImpl through
 * CouponItemUseCase_MembersInjector before returning it. create only stores the three providers in
 * a new factory. newCouponItemUseCase calls the constructor alone, so an object from it has no
 * repository until something injects one.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.impl.SuperHotRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponItemUseCase_Factory implements Factory<CouponItemUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SuperHotRepositoryImpl> repositoryProvider;

  public CouponItemUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SuperHotRepositoryImpl> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponItemUseCase get() {
    // The field is set only after the constructor returns, so the repository is still null while
    // the constructor runs.
    CouponItemUseCase instance = new CouponItemUseCase(executorProvider.get(), postExecutionThreadProvider.get());
    CouponItemUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CouponItemUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SuperHotRepositoryImpl> repositoryProvider) {
    return new CouponItemUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static CouponItemUseCase newCouponItemUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CouponItemUseCase(threadExecutor, postExecutionThread);
  }
}

/*
 * Creates WealCouponUseCase objects. get() constructs each one from the executor and
 * post-execution thread providers, then sets its WealCouponRepository through
 * WealCouponUseCase_MembersInjector, so callers receive an injected instance. create stores three
 * providers in a new factory. newWealCouponUseCase runs only the constructor and returns an
 * instance with no repository.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.WealCouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WealCouponUseCase_Factory implements Factory<WealCouponUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<WealCouponRepository> repositoryProvider;

  public WealCouponUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<WealCouponRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WealCouponUseCase get() {
    // Each call to get() builds a separate instance; the factory caches nothing.
    WealCouponUseCase instance = new WealCouponUseCase(executorProvider.get(), postExecutionThreadProvider.get());
    WealCouponUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static WealCouponUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<WealCouponRepository> repositoryProvider) {
    return new WealCouponUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static WealCouponUseCase newWealCouponUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new WealCouponUseCase(threadExecutor, postExecutionThread);
  }
}

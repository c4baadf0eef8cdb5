/*
 * Supplies LifeCouponUseCase objects to the dependency graph, one new object per get() call;
 * create wraps the three providers, and newInstance builds an object without any repository.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a wired LifeCouponUseCase: the constructor takes the threading dependencies, and the
 * repository is assigned afterwards.
 */
public final class LifeCouponUseCaseFactory implements Factory<LifeCouponUseCase> {
  /**
   * Queried first, then threadProvider, since both feed the constructor before the repository
   * provider is touched.
   */
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<LifeCouponRepository> repositoryProvider;

  public LifeCouponUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LifeCouponRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LifeCouponUseCase get() {
    // Routes through createUseCase so both entry points assemble the object identically.
    return createUseCase();
  }

  public LifeCouponUseCase createUseCase() {
    LifeCouponUseCase instance =
        new LifeCouponUseCase(executorProvider.get(), threadProvider.get());
    // Runs only after construction, as it needs the finished instance; the repository provider is
    // the last one queried.
    LifeCouponUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LifeCouponUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LifeCouponRepository> repositoryProvider) {
    return new LifeCouponUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link LifeCouponUseCase#LifeCouponUseCase} constructor. */
  public static LifeCouponUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Any object from here has a null repository until something assigns it, so calling
    // fetchCouponItems on it would throw NullPointerException.
    return new LifeCouponUseCase(threadExecutor, postExecutionThread);
  }
}

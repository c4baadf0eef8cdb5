/*
 * Produces LifeCategoryUseCase objects for the dependency graph: the executor and post-execution
 * thread providers supply the constructor, and the LifeCouponRepository is then stored via the
 * members injector's static setter. Every get() yields a new instance; newInstance only runs the
 * constructor.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeCategoryUseCaseFactory implements Factory<LifeCategoryUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<LifeCouponRepository> repositoryProvider;

  public LifeCategoryUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LifeCouponRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LifeCategoryUseCase get() {
    // Keeps get() and createUseCase() building instances the same way.
    return createUseCase();
  }

  public LifeCategoryUseCase createUseCase() {
    LifeCategoryUseCase instance =
        new LifeCategoryUseCase(executorProvider.get(), threadProvider.get());
    // Runs after construction because it targets the finished object; without it
    // fetchLifeCategories would dereference a null repository.
    LifeCategoryUseCaseMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LifeCategoryUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LifeCouponRepository> repositoryProvider) {
    return new LifeCategoryUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link LifeCategoryUseCase#LifeCategoryUseCase} constructor. */
  public static LifeCategoryUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Objects from here need their repository assigned before fetchLifeCategories is called.
    return new LifeCategoryUseCase(threadExecutor, postExecutionThread);
  }
}

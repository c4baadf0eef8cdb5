/*
 * Builds SearchCouponUseCase objects for the dependency graph. get() calls the constructor with
 * the executor and post-execution thread from its providers, then writes the
 * SearchCouponRepository into the instance through SearchCouponUseCase_MembersInjector. create
 * holds the three providers in a new factory. newSearchCouponUseCase runs the constructor only, so
 * its result has no repository until it is injected separately.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCouponUseCase_Factory implements Factory<SearchCouponUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SearchCouponRepository> repositoryProvider;

  public SearchCouponUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SearchCouponRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchCouponUseCase get() {
    // If any provider throws, get() fails before returning, so no partly built instance leaves
    // this method.
    SearchCouponUseCase instance = new SearchCouponUseCase(executorProvider.get(), postExecutionThreadProvider.get());
    SearchCouponUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SearchCouponUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SearchCouponRepository> repositoryProvider) {
    return new SearchCouponUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static SearchCouponUseCase newSearchCouponUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SearchCouponUseCase(threadExecutor, postExecutionThread);
  }
}

/*
 * Supplies HotKeyUseCase objects. get() builds one from the executor and post-execution thread
 * providers, then sets its HotKeyRepository through HotKeyUseCase_MembersInjector, so the instance
 * is usable once returned. create builds the factory from three providers. newHotKeyUseCase skips
 * injection and returns an instance whose repository is still null.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.HotKeyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotKeyUseCase_Factory implements Factory<HotKeyUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<HotKeyRepository> repositoryProvider;

  public HotKeyUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<HotKeyRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotKeyUseCase get() {
    // Every get() asks the providers again, so whether two calls share a repository depends on its
    // provider's scope.
    HotKeyUseCase instance = new HotKeyUseCase(executorProvider.get(), postExecutionThreadProvider.get());
    HotKeyUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HotKeyUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<HotKeyRepository> repositoryProvider) {
    return new HotKeyUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static HotKeyUseCase newHotKeyUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new HotKeyUseCase(threadExecutor, postExecutionThread);
  }
}

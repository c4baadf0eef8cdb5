/*
 * Constructs HotKeyUseCase2 objects for the dependency graph: the executor and post-execution
 * thread providers feed the constructor, and the HotKeyRepository from the third provider is then
 * assigned through the members injector's static setter. get() creates a new object each time;
 * newInstance only constructs.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.repository.HotKeyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotKeyUseCaseFactory implements Factory<HotKeyUseCase2> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<HotKeyRepository> repositoryProvider;

  public HotKeyUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<HotKeyRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotKeyUseCase2 get() {
    // Same path as a direct createUseCase() call.
    return createUseCase();
  }

  public HotKeyUseCase2 createUseCase() {
    HotKeyUseCase2 instance = new HotKeyUseCase2(executorProvider.get(), threadProvider.get());
    // Follows the constructor because it writes to the built object; without it fetchHotWords
    // would throw NullPointerException.
    HotKeyUseCaseMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HotKeyUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<HotKeyRepository> repositoryProvider) {
    return new HotKeyUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link HotKeyUseCase2#HotKeyUseCase2} constructor. */
  public static HotKeyUseCase2 newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The returned object still lacks its repository and needs one before fetchHotWords.
    return new HotKeyUseCase2(threadExecutor, postExecutionThread);
  }
}

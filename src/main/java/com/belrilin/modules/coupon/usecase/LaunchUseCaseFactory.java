/*
 * Makes LaunchUseCase objects: the executor and post-execution thread come from their providers
 * into the constructor, then the LaunchRepositoryImpl is set on the instance through the members
 * injector's static setter. Each get() builds a new object; newInstance does construction only.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.impl.LaunchRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchUseCaseFactory implements Factory<LaunchUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<LaunchRepositoryImpl> launchRepositoryProvider;

  public LaunchUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LaunchRepositoryImpl> launchRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.launchRepositoryProvider = launchRepositoryProvider;
  }

  @Override
  public LaunchUseCase get() {
    // Reuses createUseCase so both ways of obtaining an instance match.
    return createUseCase();
  }

  public LaunchUseCase createUseCase() {
    LaunchUseCase instance = new LaunchUseCase(executorProvider.get(), threadProvider.get());
    // Comes second because it fills a field of the constructed object; leaving it out breaks
    // fetchLaunch with a null repository.
    LaunchUseCaseMembersInjector.setRepository(instance, launchRepositoryProvider.get());
    return instance;
  }

  public static LaunchUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<LaunchRepositoryImpl> launchRepositoryProvider) {
    return new LaunchUseCaseFactory(executorProvider, threadProvider, launchRepositoryProvider);
  }

  /** Proxies {@link LaunchUseCase#LaunchUseCase} constructor. */
  public static LaunchUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The result has no repository until one is assigned.
    return new LaunchUseCase(threadExecutor, postExecutionThread);
  }
}

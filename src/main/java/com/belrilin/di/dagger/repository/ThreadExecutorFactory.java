/*
 * Supplies ThreadExecutor by passing the BackgroundThreadExecutor from the provider through
 * AppModule.provideThreadExecutor, which returns it unchanged, and rejecting null. create() and
 * the static provide method offer the same path without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.di.executor.BackgroundThreadExecutor;
import com.belrilin.di.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  private final Provider<BackgroundThreadExecutor> threadExecutorProvider;

  public ThreadExecutorFactory(AppModule module,
      Provider<BackgroundThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The provider is queried on each get(); since this class keeps no executor, whether every
    // caller shares one depends on that provider.
    return provideThreadExecutor(module, threadExecutorProvider.get());
  }

  public static ThreadExecutorFactory create(AppModule module,
      Provider<BackgroundThreadExecutor> threadExecutorProvider) {
    return new ThreadExecutorFactory(module, threadExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(AppModule module,
      BackgroundThreadExecutor threadExecutor) {
    return Preconditions.checkNotNull(module.provideThreadExecutor(threadExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

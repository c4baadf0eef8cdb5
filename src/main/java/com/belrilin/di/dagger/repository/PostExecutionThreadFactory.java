/*
 * Supplies PostExecutionThread by taking an AndroidPostExecutionThread from the provider and
 * passing it to AppModule.providePostExecutionThread, which returns it unchanged, then rejecting
 * null. The static create() and provide method repeat the path without a factory instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.di.executor.AndroidPostExecutionThread;
import com.belrilin.di.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final AppModule module;

  private final Provider<AndroidPostExecutionThread> postExecutionThreadProvider;

  public PostExecutionThreadFactory(AppModule module,
      Provider<AndroidPostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // Nothing is stored here, so each call fetches from the provider again; whether callers share
    // one instance depends on that provider.
    return providePostExecutionThread(module, postExecutionThreadProvider.get());
  }

  public static PostExecutionThreadFactory create(AppModule module,
      Provider<AndroidPostExecutionThread> postExecutionThreadProvider) {
    return new PostExecutionThreadFactory(module, postExecutionThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(AppModule module,
      AndroidPostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(module.providePostExecutionThread(postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}

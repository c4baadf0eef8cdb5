package com.belrilin.di.executor;

import dagger.internal.Factory;

public final class BackgroundThreadExecutor_Factory implements Factory<BackgroundThreadExecutor> {
  /**
   * create() always returns this one shared factory, but each get() or newExecutor call builds a new
   * executor with its own pool.
   */
  private static final BackgroundThreadExecutor_Factory INSTANCE = new BackgroundThreadExecutor_Factory();

  @Override
  public BackgroundThreadExecutor get() {
    return newExecutor();
  }

  public BackgroundThreadExecutor newExecutor() {
    return new BackgroundThreadExecutor();
  }

  public static BackgroundThreadExecutor_Factory create() {
    return INSTANCE;
  }
}

package com.belrilin.di.executor;

import dagger.internal.Factory;

/**
 * Every call to get(), newInstance or createInstance builds a new object; only create() returns the
 * shared factory.
 */
public final class AndroidPostExecutionThread_Factory implements Factory<AndroidPostExecutionThread> {
  private static final AndroidPostExecutionThread_Factory INSTANCE = new AndroidPostExecutionThread_Factory();

  @Override
  public AndroidPostExecutionThread get() {
    return newInstance();
  }

  public AndroidPostExecutionThread newInstance() {
    return new AndroidPostExecutionThread();
  }

  public static AndroidPostExecutionThread_Factory create() {
    return INSTANCE;
  }

  public static AndroidPostExecutionThread createInstance() {
    return new AndroidPostExecutionThread();
  }
}

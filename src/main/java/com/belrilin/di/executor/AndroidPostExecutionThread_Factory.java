package com.belrilin.di.executor;

import dagger.internal.Factory;

/**
 * Every call to b(), newInstance or createInstance builds a new object; only create() returns the
 * shared factory.
 */
public final class AndroidPostExecutionThread_Factory implements Factory {
  private static final AndroidPostExecutionThread_Factory INSTANCE = new AndroidPostExecutionThread_Factory();

  @Override
  public Object b() {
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

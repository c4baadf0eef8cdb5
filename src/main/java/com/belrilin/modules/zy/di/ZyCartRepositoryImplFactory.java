/*
 * Builds ZyCartRepositoryImpl instances for Dagger. get() creates each instance with the
 * no-argument constructor, then fills its retrofitBuilder field through the members injector's
 * static helper, asking the provider for a builder on every call. The static
 * newZyCartRepositoryImpl skips that step.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyCartRepositoryImplFactory implements Factory<ZyCartRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyCartRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZyCartRepositoryImpl get() {  
    ZyCartRepositoryImpl instance = new ZyCartRepositoryImpl();
    // Injection must follow construction; returning before it would leave retrofitBuilder null.
    ZyCartRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZyCartRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyCartRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZyCartRepositoryImpl#ZyCartRepositoryImpl()}. */
  public static ZyCartRepositoryImpl newZyCartRepositoryImpl() {
    return new ZyCartRepositoryImpl();
  }
}

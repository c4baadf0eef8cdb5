/*
 * Gives Dagger ZyRepositoryImpl instances: get() constructs one and injects retrofitBuilder
 * through ZyRepositoryImplMembersInjector, asking the provider for a builder each time.
 * newZyRepositoryImpl returns an uninjected instance.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyRepositoryImplFactory implements Factory<ZyRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZyRepositoryImpl get() {  
    ZyRepositoryImpl instance = new ZyRepositoryImpl();
    // searchActivity dereferences retrofitBuilder, so this injection has to happen before the
    // instance is handed out.
    ZyRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZyRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZyRepositoryImpl#ZyRepositoryImpl()}. */
  public static ZyRepositoryImpl newZyRepositoryImpl() {
    return new ZyRepositoryImpl();
  }
}

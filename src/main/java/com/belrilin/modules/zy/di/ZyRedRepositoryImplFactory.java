/*
 * Produces ZyRedRepositoryImpl objects for Dagger. Each get() runs the no-argument constructor,
 * then injects retrofitBuilder through ZyRedRepositoryImplMembersInjector with a builder taken
 * from the provider. The static newZyRedRepositoryImpl leaves the field unset.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyRedRepositoryImplFactory implements Factory<ZyRedRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyRedRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZyRedRepositoryImpl get() {  
    ZyRedRepositoryImpl instance = new ZyRedRepositoryImpl();
    // Without this step getRedList would dereference a null builder.
    ZyRedRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZyRedRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyRedRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZyRedRepositoryImpl#ZyRedRepositoryImpl()}. */
  public static ZyRedRepositoryImpl newZyRedRepositoryImpl() {
    return new ZyRedRepositoryImpl();
  }
}

/*
 * Supplies ZyIndexRepositoryImpl instances to Dagger. get() calls the no-argument constructor and
 * then fills retrofitBuilder through ZyIndexRepositoryImplMembersInjector, taking a fresh value
 * from the provider each time; newZyIndexRepositoryImpl returns an instance with that field still
 * null.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyIndexRepositoryImplFactory implements Factory<ZyIndexRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyIndexRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZyIndexRepositoryImpl get() {  
    ZyIndexRepositoryImpl instance = new ZyIndexRepositoryImpl();
    // Must run before the instance is returned, since every repository method dereferences
    // retrofitBuilder.
    ZyIndexRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZyIndexRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyIndexRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZyIndexRepositoryImpl#ZyIndexRepositoryImpl()}. */
  public static ZyIndexRepositoryImpl newZyIndexRepositoryImpl() {
    return new ZyIndexRepositoryImpl();
  }
}

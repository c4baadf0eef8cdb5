/*
 * Creates ZySeckillListRepositoryImpl instances for Dagger. Each get() constructs one with the
 * no-argument constructor and injects retrofitBuilder through
 * ZySeckillListRepositoryImplMembersInjector, taking a new value from the provider every time.
 * newZySeckillListRepositoryImpl skips injection and returns an instance with a null builder.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZySeckillListRepositoryImplFactory implements Factory<ZySeckillListRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZySeckillListRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZySeckillListRepositoryImpl get() {  
    ZySeckillListRepositoryImpl instance = new ZySeckillListRepositoryImpl();
    // getSeckillList dereferences retrofitBuilder, so the instance must not be returned before
    // this assignment.
    ZySeckillListRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZySeckillListRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZySeckillListRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZySeckillListRepositoryImpl#ZySeckillListRepositoryImpl()}. */
  public static ZySeckillListRepositoryImpl newZySeckillListRepositoryImpl() {
    return new ZySeckillListRepositoryImpl();
  }
}

/*
 * Builds ZySearchResultRepositoryImpl instances for Dagger. get() runs the no-argument
 * constructor, then injects retrofitBuilder through ZySearchResultRepositoryImplMembersInjector
 * with a builder freshly taken from the provider on each call. newZySearchResultRepositoryImpl
 * returns an instance whose builder is still null.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZySearchResultRepositoryImplFactory implements Factory<ZySearchResultRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZySearchResultRepositoryImplFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ZySearchResultRepositoryImpl get() {  
    ZySearchResultRepositoryImpl instance = new ZySearchResultRepositoryImpl();
    // searchGoods dereferences retrofitBuilder, so skipping this step would make it throw
    // NullPointerException.
    ZySearchResultRepositoryImplMembersInjector.injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static ZySearchResultRepositoryImplFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZySearchResultRepositoryImplFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link ZySearchResultRepositoryImpl#ZySearchResultRepositoryImpl()}. */
  public static ZySearchResultRepositoryImpl newZySearchResultRepositoryImpl() {
    return new ZySearchResultRepositoryImpl();
  }
}

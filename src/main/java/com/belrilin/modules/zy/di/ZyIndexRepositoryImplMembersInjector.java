/*
 * Sets the retrofitBuilder field of ZyIndexRepositoryImpl for Dagger. injectMembers takes one
 * builder from the provider per call and hands it to the static injectRetrofitBuilder, which
 * ZyIndexRepositoryImplFactory also calls after construction.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyIndexRepositoryImplMembersInjector implements MembersInjector<ZyIndexRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyIndexRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZyIndexRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyIndexRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZyIndexRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZyIndexRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // A second injection replaces the earlier builder rather than keeping it.
    instance.retrofitBuilder = retrofitBuilder;
  }
}

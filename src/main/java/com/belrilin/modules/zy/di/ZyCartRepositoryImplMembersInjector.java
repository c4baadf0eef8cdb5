/*
 * Performs Dagger field injection of the Retrofit.Builder into ZyCartRepositoryImpl. injectMembers
 * pulls a builder from the provider on each call and passes it to the static
 * injectRetrofitBuilder, which the factory also calls directly.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyCartRepositoryImplMembersInjector implements MembersInjector<ZyCartRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyCartRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZyCartRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyCartRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZyCartRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZyCartRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Overwrites any builder already set, so injecting twice keeps the later one.
    instance.retrofitBuilder = retrofitBuilder;
  }
}

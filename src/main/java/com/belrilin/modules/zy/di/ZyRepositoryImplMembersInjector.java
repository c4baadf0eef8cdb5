/*
 * Handles Dagger field injection for ZyRepositoryImpl. injectMembers pulls one Retrofit.Builder
 * from the provider per call and passes it to the static injectRetrofitBuilder, which
 * ZyRepositoryImplFactory also calls directly after construction.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyRepositoryImplMembersInjector implements MembersInjector<ZyRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZyRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZyRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZyRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Any builder set earlier is replaced by this assignment.
    instance.retrofitBuilder = retrofitBuilder;
  }
}

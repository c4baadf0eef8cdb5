/*
 * Performs Dagger field injection for ZySeckillListRepositoryImpl. injectMembers asks the provider
 * for a Retrofit.Builder on every call and hands it to the static injectRetrofitBuilder, the
 * helper ZySeckillListRepositoryImplFactory also uses after construction.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZySeckillListRepositoryImplMembersInjector implements MembersInjector<ZySeckillListRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZySeckillListRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZySeckillListRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZySeckillListRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZySeckillListRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZySeckillListRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Overwrites whatever builder the instance held, so the last injection wins.
    instance.retrofitBuilder = retrofitBuilder;
  }
}
